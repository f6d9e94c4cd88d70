/*
 * Supplies the geometry shared by the triangle models. When the triangle has three points, the
 * constructor builds three corner pixels whose z includes each vertex's vertical offset, plus two
 * edge vectors from corner 0. Subclasses interpolate values from these. isVertikal tests whether
 * the edge vectors are colinear in the xy-plane. fundamentenwaardeOn works from the raw vertex
 * heights without the offset. Tesselation is handed to a TriangleTesselationSet built from the
 * factory's edge constructor and implementation type.
 */
package commandline.ImageStuff.GeometricObjects.Impl;

import commandline.Algorithms.CoordinateTransform;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.Vertex;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.Loc;
import commandline.ImageStuff.Pixel;
import commandline.ImageStuff.Topology.AbstractTesselation;
import commandline.ImageStuff.Topology.ConnectieCriterium;
import commandline.ImageStuff.Topology.TriangleTesselationSet;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;

public abstract class DefaultTriangleImpl extends TriangleImpl {

    /**
     * Edge vectors pixel_1 - pixel_0 and pixel_2 - pixel_0; they stay null unless the triangle had
     * exactly three points when constructed.
     */
    Loc basisvector_1;
    Loc basisvector_2;

    /**
     * Corner positions with z raised by the vertex's vertical offset, so interpolation uses offset
     * heights.
     */
    Pixel pixel_0;
    Pixel pixel_1;
    Pixel pixel_2;

    public DefaultTriangleImpl(Triangle triangle) {
        super(triangle);
        // With any other point count the basis vectors remain null, which makes isVertikal return
        // true.
        if (triangle.getAantalPunten() == 3) {
            initBasisVectorenVoorVlak();
        }
    }

    @Override
    public AbstractTesselation getBestEncoderTesselation(SnijPixelStrategy snijmethode,
            ConnectieCriterium criterium, EdgeConstructorTriangleMakerFactory factory, Configuration config) {
        // A new tesselation set is built on every call, and the best tesselation under the given
        // criterium is returned.
        return new TriangleTesselationSet(triangle, factory.getEdgeConstructor(), factory.getTriangleImplType(), snijmethode, config)
                .getBesteTesselatie(criterium);
    }

    /**
     * Reads the triangle field, so it must run after the superclass constructor has stored it.
     */
    protected void initBasisVectorenVoorVlak() {
        Vertex vertex;
        vertex = triangle.getVertex(0);
        pixel_0 = new Pixel(vertex.getX(), vertex.getY(), vertex.getZ() + vertex.getVerticalOffset());
        vertex = triangle.getVertex(1);
        pixel_1 = new Pixel(vertex.getX(),vertex.getY(),vertex.getZ()+vertex.getVerticalOffset());
        vertex = triangle.getVertex(2);
        pixel_2 = new Pixel(vertex.getX(), vertex.getY(),vertex.getZ()+vertex.getVerticalOffset());
        basisvector_1 = pixel_1.min(pixel_0);
        basisvector_2 = pixel_2.min(pixel_0);
    }



    /**
     * A zero determinant of the xy parts means the two edges lie on one line seen from above; for
     * example, basis vectors (1,0) and (2,0) give 0, so the method returns true.
     */
    public boolean isVertikal() {
        if (basisvector_1 == null) {
            return true;
        } else {

            return CoordinateTransform.determinant(basisvector_1.getX(),
                    basisvector_2.getX(), basisvector_1.getY(),
                    basisvector_2.getY()) == 0;
        }
    }

    @Override
    public float fundamentenwaardeOn(Loc loc) {
        // Expresses loc relative to vertex 0 in the edge basis and moves from vertex 0's z by each
        // coordinate times that edge's height rise; with z 10, 20, 30 and coordinates (0.5, 0.25)
        // the result is 10 + 5 + 5 = 20.
        Loc loc_p, vector1, vector2;
        loc_p = loc.min(triangle.getVertex(0));
        vector1 = triangle.getVertex(1).min(triangle.getVertex(0));
        vector2 = triangle.getVertex(2).min(triangle.getVertex(0));
        float[] coordinaten;
        coordinaten = CoordinateTransform.nieuwecoordinaten(vector1.getX(), vector2.getX(), vector1.getY(), vector2.getY(), loc_p.getX(), loc_p.getY());
        // Null coordinates mean the edge vectors span no plane, so each corner z is weighted by
        // the inverse of its distance to loc instead.
        if (coordinaten == null) {
            // Each z is multiplied by the distances to the other two corners, which is the inverse
            // weighting with denominators cleared; at vertex 0 that distance is 0, so the result
            // is exactly vertex 0's z.
            return (triangle.getVertex(0).getZ() * loc.distance(triangle.getVertex(1)) * loc.distance(triangle.getVertex(2)) + triangle.getVertex(1).getZ() * loc.distance(triangle.getVertex(0)) * loc.distance(triangle.getVertex(2)) + triangle.getVertex(2).getZ() * loc.distance(triangle.getVertex(0)) * loc.distance(triangle.getVertex(1))) / (loc.distance(triangle.getVertex(1)) * loc.distance(triangle.getVertex(2)) + loc.distance(triangle.getVertex(0)) * loc.distance(triangle.getVertex(2)) + loc.distance(triangle.getVertex(0)) * loc.distance(triangle.getVertex(1)));
        } else {
            return triangle.getVertex(0).getZ() + coordinaten[0] * (triangle.getVertex(1).getZ() - triangle.getVertex(0).getZ()) + coordinaten[1] * (triangle.getVertex(2).getZ() - triangle.getVertex(0).getZ());
        }

    }
}
