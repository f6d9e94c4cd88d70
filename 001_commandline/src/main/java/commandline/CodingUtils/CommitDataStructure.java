/*
 * Collects triangles, vertices, edges and base mesh vertices in plain lists that are filled
 * through the add methods, plus two counters that the caller sets. The getters return the field
 * lists themselves, so a caller that adds to them changes this structure.
 * setNumberCurrentTrianglesAsNumberOfRootTriangles copies the current triangle count, so it must
 * be called when the list holds just the root triangles. getPrintMeta builds a summary that print
 * shows and subclasses extend, and writeStructuresToFiles dumps the three lists as text.
 */
package commandline.CodingUtils;

import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.Vertex;
import commandline.ImageStuff.LeavesCollector;
import commandline.TxTPackage.FileSchrijver;
import commandline.debuggingCode.Debug;

import java.util.ArrayList;

/**
 * Bevat retrieved triangles, vertices en edges.
 * @see Triangle
 */
public class CommitDataStructure {

    private ArrayList<Triangle> triangleList;
    private ArrayList<Vertex> vertexList;
    private ArrayList<GenericEdge> edgeList;
    /**
     * Stays 0 until setNumberCurrentTrianglesAsNumberOfRootTriangles is called. For example, after
     * 4 triangles are added and that method runs, it holds 4, and later additions do not change
     * it.
     */
    private int numberOfRootTriangles;
    /**
     * Not set in the constructor, so it reads 0 until setNbrBaseVertices is called.
     */
    private int nbrBaseVertices;
    private ArrayList<Vertex> basemeshVertices;

    public CommitDataStructure() {
        triangleList = new ArrayList<Triangle>();
        vertexList = new ArrayList<Vertex>();
        edgeList = new ArrayList<GenericEdge>();
        numberOfRootTriangles = 0;
        basemeshVertices = new ArrayList<Vertex>();
    }

    public void addTriangle(Triangle toAdd) {
        triangleList.add(toAdd);
    }

    public void addEdge(GenericEdge toAdd) {
        edgeList.add(toAdd);
    }

    public void addVertex(Vertex toAdd) {
        vertexList.add(toAdd);
    }

    public void addBaseMeshVertex(Vertex toAdd) {
        basemeshVertices.add(toAdd);
    }

    public ArrayList<Triangle> getTriangles() {
        return triangleList;
    }

    public ArrayList<Vertex> getVertexList() {
        return vertexList;
    }

    public ArrayList<GenericEdge> getEdgeList() {
        return edgeList;
    }

    public int getNumberOfRootTriangles() {
        return numberOfRootTriangles;
    }

    public void setNumberCurrentTrianglesAsNumberOfRootTriangles() {
        numberOfRootTriangles = triangleList.size();
    }

    public int getNbrBaseVertices() {
        return nbrBaseVertices;
    }

    public void setNbrBaseVertices(int nbrbasevertices) {
        nbrBaseVertices = nbrbasevertices;
    }

    public ArrayList<Vertex> getBasemeshVertices() {
        return basemeshVertices;
    }

    public void print() {
        Debug.print("=================================");
        Debug.print(getPrintMeta());
        Debug.print("=================================");
    }

    /**
     * Returns a mutable StringBuffer so that a subclass can call this and append more lines, as
     * DataStructure does. The leaf line passes this structure to LeavesCollector on every call.
     */
    public StringBuffer getPrintMeta() {
        StringBuffer b = new StringBuffer();
        b.append("# Edges = " + edgeList.size() + "\n");
        b.append("# Vertices = " + getVertexList().size() + "\n");
        b.append("# node Triangles = " + getTriangles().size() + "\n");
        b.append("# leaf Triangles = " + LeavesCollector.testCountLeavesFromDataStructure(this) + "\n");
        b.append("# root Triangles = " + getNumberOfRootTriangles() + "\n");
        return b;
    }

    /**
     * Each writer gets one block per element, numbered from 1 in list order. All three writers are
     * closed at the end of this method.
     */
    public void writeStructuresToFiles(FileSchrijver schrijververtex, FileSchrijver schrijveredge, FileSchrijver schrijvertriangle) {
        int count = 0;
        for (Vertex v : vertexList) {
            count++;
            schrijververtex.schrijf("--------------------Vertex " + count + "--------------------------------------");
            schrijververtex.nieuweLijn();
            schrijververtex.schrijf("" + v.getX() + " | " + v.getY() + " | " + v.getZ() + " | " + v.getVerticalOffset());
            schrijververtex.nieuweLijn();
        }
        int teller2 = 0;

        for (GenericEdge e : edgeList) {
            teller2++;
            schrijveredge.schrijf("--------------------Edge " + teller2 + "--------------------------------------");
            schrijveredge.nieuweLijn();
            schrijveredge.schrijf(" " + e.getBegin().getX() + " " + e.getBegin().getY() + " " + e.getBegin().getZ() + " ; " + e.getEind().getX() + " " + e.getEind().getY() + " " + e.getEind().getZ() + " vo= " + e.getVerticalOffset() + " no= " + e.getNormalOffset());
            schrijveredge.nieuweLijn();
        }
        // The counter is reset so that triangles are numbered from 1 again, separately from the
        // edges.
        teller2 = 0;
        for (Triangle driehoek : triangleList) {
            teller2++;
            schrijvertriangle.nieuweLijn();
            schrijvertriangle.schrijf("--------------------Triangle " + teller2 + "--------------------------------------");
            // A triangle is written as its three edges, one line each in the form begin x y | end
            // x y, without z or offsets.
            for (int i = 0; i != 3; i++) {
                schrijvertriangle.nieuweLijn();
                schrijvertriangle.schrijf(driehoek.getEdge(i).getBegin().getX() + " " + driehoek.getEdge(i).getBegin().getY() + " | " + driehoek.getEdge(i).getEind().getX() + " " + driehoek.getEdge(i).getEind().getY());
            }
        }

        schrijververtex.sluit();
        schrijveredge.sluit();
        schrijvertriangle.sluit();

    }
}
