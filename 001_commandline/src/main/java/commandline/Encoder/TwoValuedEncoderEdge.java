/*
 * An encoder edge whose two ends are two-valued vertices. It computes heights along the edge by
 * interpolating between the vertices each end picks for this edge.
 */
package commandline.Encoder;

import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.TwoValuedParametrizedPiercingVertex;
import commandline.ImageStuff.Image;

public class TwoValuedEncoderEdge extends EncoderEdge {

    public TwoValuedEncoderEdge(ParametrizedPiercingVertex begin, ParametrizedPiercingVertex eind, int maxRico)	{
        super(begin,eind,maxRico);
    }

    public TwoValuedEncoderEdge(
            ParametrizedPiercingVertex begin,
            ParametrizedPiercingVertex eind,
            Image image,
            int[][] derivatives, int maxRico)	{
        super(begin,eind,image,derivatives,maxRico);
    }

    @Override
    protected float getFunctiewaardeOn(int index) {
        System.out.println("two valued function value");
        // Both casts need the ends to be TwoValuedParametrizedPiercingVertex instances; any other
        // vertex type throws a ClassCastException here.
        TwoValuedParametrizedPiercingVertex begin = (TwoValuedParametrizedPiercingVertex) this.begin;
        TwoValuedParametrizedPiercingVertex eind =(TwoValuedParametrizedPiercingVertex) this.eind;
        ParametrizedPiercingVertex v0 = begin.getSuitablePiercingVertexForNormalAndInterpolating( this);
        ParametrizedPiercingVertex v1 =  eind.getSuitablePiercingVertexForNormalAndInterpolating( this);
        // Each end's height includes that vertex's vertical offset.
        float v0Z=v0.getZ()+ v0.getVerticalOffset();
        float v1Z=v1.getZ()+ v1.getVerticalOffset();
        // linear interpolation by relative distance from v0.
        float distance = v0.distance(v1);
        // For example, ends 10 apart with heights 2 and 6, and a point 2.5 from v0, give a
        // fraction of 0.25 and so a height of 0.75 × 2 + 0.25 × 6 = 3.
        float distanceToV0 = v0.distance( getLoc(index));
        // If v0 and v1 coincide the distance is 0, and v0's value is taken.
        float linParValue = distance == 0 ? 0 : distanceToV0 / distance;
        return (1-linParValue)*v0Z +linParValue*v1Z ;
    }

}
