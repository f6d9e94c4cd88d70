/*
 * Fits the plane z = A*x + B*y + C by least squares to the image heights at every triangle
 * location, once, in the constructor. That plane is then evaluated in place of the corner
 * interpolation. When the fit's normal matrix has rank below three, the triangle is flagged
 * degenerate and A, B and C keep their default of zero. The inverse-distance fallback for a basis
 * without coordinates is shared with the parent.
 */
package commandline.ImageStuff.GeometricObjects.Impl;

import Jama.Matrix;

import commandline.Algorithms.CoordinateTransform;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;
import commandline.ImageStuff.Topology.AbstractTesselation;
import commandline.ImageStuff.Topology.ConnectieCriterium;
import commandline.ImageStuff.Topology.TriangleTesselationSet;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.debuggingCode.Debug;

public class LSTriangleImpl extends InterpTriangleImpl {

    /**
     * Plane coefficients, zero until caculateLeastSquaresFit succeeds.
     */
    protected double A, B, C;
    protected boolean degenerated;

    public LSTriangleImpl(Triangle triangle) {
        super(triangle);
        // The fit reads only the triangle's locations and the Image singleton, so it can run right
        // after the superclass constructor.
        caculateLeastSquaresFit();
    }

    @Override
    public TriangleImplType getTriangleImplementationType() {
        return TriangleImplType.LSQUARE;
    }

    @Override
    public AbstractTesselation getBestEncoderTesselation(SnijPixelStrategy snijmethode,
            ConnectieCriterium criterium, EdgeConstructorTriangleMakerFactory factory, Configuration configuration) {
        return new TriangleTesselationSet(triangle, factory.getEdgeConstructor(), factory.getTriangleImplType(), snijmethode, configuration)
                .getBesteTesselatie(criterium);
    }

    /**
     * Rows of g are (x, y, 1) and h holds image z; solving (gᵀg)c = gᵀh gives the coefficients.
     * Locations (0,0), (1,0), (0,1) with z 2, 5, 3 fit exactly with C = 2, A = 3, B = 1.
     */
    protected void caculateLeastSquaresFit() {
        int n = triangle.getLocs().size();
        int k = 3;
        Matrix h = new Matrix(n, 1);
        Matrix g = new Matrix(n, k);

        int index = 0;
        for (Loc loc : triangle.getLocs()) {
            h.set(index, 0, Image.getInstance().getPuntOpEnty(loc).getZ());
            g.set(index, 0, loc.getX());
            g.set(index, 1, loc.getY());
            g.set(index, 2, 1);
            ++index;
        }
        Matrix X = g.transpose().times(g);
        Matrix Y = g.transpose().times(h);

        // Rank drops below 3 with fewer than three locations or when all locations lie on one
        // line, since the x, y and 1 columns are then dependent.
        if (X.rank() < 3) {
            System.out.println("matrix is singular: triangle -> degenerate");
            setDegenerated(true);
            return;
        }
        Matrix coeff = X.solve(Y);
        A = coeff.get(0, 0);
        B = coeff.get(1, 0);
        C = coeff.get(2, 0);
    }

    @Override
    public float getFunctiewaardeOn(Loc loc) {
        Loc loc_p = loc.min(pixel_0);
        float[] coordinaten = CoordinateTransform.nieuwecoordinaten(
                basisvector_1.getX(), basisvector_2.getX(),
                basisvector_1.getY(), basisvector_2.getY(),
                loc_p.getX(), loc_p.getY());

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

    @Override
    protected float getFunctieWaardeNormalSituation(float[] coordinaten, Loc loc) {
        if (isDegenerated()) {
            System.err.println("should not be invoked!");
        }
        return (float) (A * loc.getX() + B * loc.getY() + C);
    }

    private boolean isDegenerated() {
        return degenerated;
    }

    private void setDegenerated(boolean degenerated) {
        this.degenerated = degenerated;
    }
}
