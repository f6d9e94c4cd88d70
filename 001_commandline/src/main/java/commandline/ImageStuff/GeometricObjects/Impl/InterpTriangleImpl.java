/*
 * Models a triangle as the plane through its three offset corner heights. A location listed on one
 * of the triangle's edges takes that edge's value instead.
 */
package commandline.ImageStuff.GeometricObjects.Impl;

import commandline.Algorithms.CoordinateTransform;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.Loc;
import commandline.debuggingCode.Debug;

public class InterpTriangleImpl extends DefaultTriangleImpl {

    public InterpTriangleImpl(Triangle triangle) {
        super(triangle);
    }

    @Override
    public TriangleImplType getTriangleImplementationType() {
        return TriangleImplType.INTERPOLOLATING;
    }

    @Override
    public float getFunctiewaardeOn(Loc loc) {
        // The first edge whose location list contains loc supplies the value; only locations on no
        // edge reach the plane below.
        for (GenericEdge edge : triangle.getEdges()) {
            if (edge.getLocs().contains(loc)) {
                return edge.getFunctiewaardeOn(loc);
            }
        }
        // Relies on pixel_0 and the basis vectors set up by the DefaultTriangleImpl constructor.
        Loc loc_p = loc.min(pixel_0);

        float[] coordinaten = CoordinateTransform.nieuwecoordinaten(
                basisvector_1.getX(), basisvector_2.getX(),
                basisvector_1.getY(), basisvector_2.getY(),
                loc_p.getX(), loc_p.getY());

        // Inverse-distance-weighted fallback using the offset corner heights. If two distances
        // are zero the result is NaN, which is only logged.
        if (coordinaten == null) {
            float functiewaarde = (pixel_0.getZ() * loc.distance(pixel_1) * loc.distance(pixel_2)
                    + pixel_1.getZ() * loc.distance(pixel_0) * loc.distance(pixel_2) + pixel_2.getZ() * loc.distance(pixel_0) * loc.distance(pixel_1))
                    / (loc.distance(pixel_1) * loc.distance(pixel_2) + loc.distance(pixel_0) * loc.distance(pixel_2) + loc.distance(pixel_0) * loc.distance(pixel_1));
            if (Float.isNaN(functiewaarde)) {
                Debug.print("functiewaarde = NAN");
            }
            return functiewaarde;
        } else {
            float functiewaarde = getFunctieWaardeNormalSituation(coordinaten, loc);
            if (Float.isNaN(functiewaarde)) {
                Debug.print("functiewaarde = NAN");
            }
            return functiewaarde;
        }
    }

    /**
     * Hook overridden by LSTriangleImpl; here it is the plane through the offset corners, e.g. z
     * 0, 4, 8 with coordinates (0.25, 0.5) gives 0 + 1 + 4 = 5.
     */
    protected float getFunctieWaardeNormalSituation(float[] coordinaten, Loc loc) {
        return pixel_0.getZ() + coordinaten[0] * (pixel_1.getZ() - pixel_0.getZ()) +
                coordinaten[1] * (pixel_2.getZ() - pixel_0.getZ());
    }
}
