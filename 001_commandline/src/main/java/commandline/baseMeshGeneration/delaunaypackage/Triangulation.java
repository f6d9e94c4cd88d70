/*
 * Holds the arrays of a triangulation, which are filled for example by QuadraticAlgorithm through
 * setEdge and setFace. Index-based getters read the arrays, and print writes the edges for Matlab.
 * The arrays are kept and returned as they are, not copied, so changes made through getPoints or
 * getEdges show in the triangulation.
 */
package commandline.baseMeshGeneration.delaunaypackage;

import java.io.PrintStream;

/**
 * Points, edges and faces of a triangulation. Edges refer to points and faces to edges by array
 * index. Only triangles are faces: there is no outer face. Before triangulation there are no edges
 * or faces.
 */
public class Triangulation {
    private RealPoint[] points;
    /**
     * These start empty rather than null, so getNEdges, getNFaces and print work before any
     * triangulation.
     */
    private Edge[] edges = new Edge[0];
    private Face[] faces = new Face[0];

    public Triangulation(RealPoint[] points) {
        this.points = points;
    }

    public RealPoint[] getPoints() {
        return points;
    }

    public RealPoint getPoint(int i) {
        return points[i];
    }

    public int getNPoints() {
        return points.length;
    }

    public Edge[] getEdges() {
        return edges;
    }

    public Edge getEdge(int i) {
        return edges[i];
    }

    public int getNEdges() {
        return edges.length;
    }

    public Face[] getFaces() {
        return faces;
    }

    public Face getFace(int i) {
        return faces[i];
    }

    public int getNFaces() {
        return faces.length;
    }

    public void setEdge(Edge[] edges) {
        this.edges = edges;
    }

    public void setFace(Face[] faces) {
        this.faces = faces;
    }

    public void print(PrintStream out) {
        // With the empty title, the variable written is plain "edges".
        print(out, "");
    }

    /**
     * Prints the edges as a matlab matrix titel+"edges", two rows [x y] per edge: begin, then end.
     */
    public void print(PrintStream out, String titel) {
        // Edge i fills rows 2i+1 and 2i+2, counting from 1. With no edges the output is "edges=["
        // followed by "]", an empty matrix.
        out.println(titel + "edges=[");
        for (Edge e : edges) {
            out.println("[" + points[e.getBeginPunt()].x() + " " + points[e.getBeginPunt()].y() + "]");
            out.println("[" + points[e.getEindPunt()].x() + " " + points[e.getEindPunt()].y() + "]");
        }
        out.println("]");
    }
}
