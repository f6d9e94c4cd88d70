/*
 * Builds a base mesh from a triangulation in a fixed order. Points become vertices, index pairs
 * become edges, faces become triangles over those edges, and each edge is then linked to its
 * triangles. Each step looks up entries by position in the list built by the step before, so the
 * order in generateMeshFrom matters. This object, holding the three lists, is handed to
 * ComplexEncoderMesh, and the getters return those lists directly.
 */
package commandline.CodingUtils;

import commandline.Encoder.ComplexEncoderMesh;
import commandline.Encoder.EncoderEdge;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.Image;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.baseMeshGeneration.delaunaypackage.Edge;
import commandline.baseMeshGeneration.delaunaypackage.Face;
import commandline.baseMeshGeneration.delaunaypackage.RealPoint;
import commandline.baseMeshGeneration.delaunaypackage.Triangulation;

import java.util.ArrayList;

/**
 * Zet een triangulatie om in een basis mesh.
 */
public class TriangulationToBaseMesh {

    ArrayList<ParametrizedPiercingVertex> vertices;
    ArrayList<EncoderEdge> edges;
    ArrayList<Triangle> triangles;
    Triangulation triangulation;
    Configuration configuration;

    public TriangulationToBaseMesh() {
        vertices = new ArrayList<ParametrizedPiercingVertex>();
        edges = new ArrayList<EncoderEdge>();
        triangles = new ArrayList<Triangle>();
    }

    /**
     * Stores the triangulation and configuration in fields first, because makeEdges and
     * makeTriangles read the counts and getMaxRico from them. The lists are never cleared, so a
     * second call on the same instance appends to them.
     */
    public ComplexEncoderMesh generateMeshFrom(TriangleImplType implType,
            Triangulation triangulation, SnijPixelStrategy whichone_strat,
            Configuration configuration) {
        this.configuration = configuration;
        this.triangulation = triangulation;
        makeVertices(triangulation.getPoints());
        makeEdges(triangulation.getEdges());
        makeTriangles(triangulation.getFaces(), implType);

        //link ale driehoeken met edges
        linkDriehoekenMetEdges(triangulation.getFaces());
        // Vul de complexe mesh object, schotel het terug naar de algoritme
        return new ComplexEncoderMesh(implType, whichone_strat, this,
                configuration);
    }

    /**
     * Coordinates are floored. For example, a point at (12.7, 3.2) becomes a vertex at (12, 3)
     * with z read from the image at (12, 3), and 12.7 and 3.2 are also passed on. Vertex i comes
     * from point i, which makeEdges relies on.
     */
    private void makeVertices(RealPoint[] points) {
        for (RealPoint p : points) {
            ParametrizedPiercingVertex v = new ParametrizedPiercingVertex(
                    (int) Math.floor(p.x()), (int) Math.floor(p.y()),
                    Image.getInstance().getPuntOpEnty((int) Math.floor(p.x()),
                            (int) Math.floor(p.y())).getZ(), 0, 0,
                    p.x(), p.y());
            vertices.add(v);
        }
    }

    /**
     * Loops up to triangulation.getNEdges() rather than the array length, so only that many
     * entries are used. The begin and end point indices pick vertices by position.
     */
    private void makeEdges(Edge[] edges_triang) {

        for (int i = 0; i != triangulation.getNEdges(); i++) {
            Edge edge = edges_triang[i];
            EncoderEdge e = new EncoderEdge(vertices.get(edge.getBeginPunt()),
                    vertices.get(edge.getEindPunt()), configuration
                    .getMaxRico());
            edges.add(e);
        }
    }

    /**
     * A face's edge indices are positions in the edge list, so triangle i is built from face i's
     * three edges and sits at index i.
     */
    private void makeTriangles(Face[] faces_triang, TriangleImplType type) {
        for (int i = 0; i != triangulation.getNFaces(); i++) {
            Face f = faces_triang[i];
            GenericEdge e1 = edges.get(f.getEdge_index(0));
            GenericEdge e2 = edges.get(f.getEdge_index(1));
            GenericEdge e3 = edges.get(f.getEdge_index(2));
            Triangle t = new Triangle(e1, e2, e3, type);
            triangles.add(t);
        }
    }

    /**
     * Reads faces through triangulation.getFace(i) instead of the array passed in. An edge shared
     * by several faces receives setTriangle once per face, in face order.
     */
    private void linkDriehoekenMetEdges(Face[] faces_triang) {
        for (int i = 0; i != triangulation.getNFaces(); i++) {// driehoeken aflopen
            Face f = triangulation.getFace(i);
            for (int t = 0; t != 3; t++) {//3 edges
                EncoderEdge e = edges.get(f.getEdge_index(t));
                //edge spreekt driehoek aan
                e.setTriangle(triangles.get(i));
            }
        }
    }

    public static void main(String[] args) {

    }

    public ArrayList<ParametrizedPiercingVertex> getVertices() {
        return vertices;
    }

    public ArrayList<EncoderEdge> getEdges() {
        return edges;
    }

    public ArrayList<Triangle> getTriangles() {
        return triangles;
    }
}
