/*
 * Builds the base mesh the decoder refines. Four corner vertices A, B, C and D give five edges:
 * A-B, B-C, C-A, A-D and D-C. Triangle T is made from the first three and triangle S from C-A, A-D
 * and D-C, so edge C-A is shared. The constructor sets the Image instance to the corners' bounding
 * size, then builds edges, triangles and links in that order, since each step uses what the one
 * before made. commit records this base mesh into a commit structure.
 */
package commandline.Decoder;

import commandline.CodingUtils.CommitDataStructure;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.Image;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.Mesh;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;

import java.awt.Dimension;

public class DecoderMesh extends Mesh
{
    protected ParametrizedPiercingVertex vertexA;
    protected ParametrizedPiercingVertex vertexB;
    protected ParametrizedPiercingVertex vertexC;
    protected ParametrizedPiercingVertex vertexD;

    /**
     * een through vijf are A-B, B-C, C-A, A-D and D-C in that order; drie is the diagonal shared
     * by both triangles.
     */
    protected GenericEdge een, twee, drie, vier, vijf;

    protected Triangle triangleT, triangleS;

    protected  TriangleImplType triangleMaker;


    public DecoderMesh(TriangleImplType triangleMaker, SnijPixelStrategy snijPixelStrategy, ParametrizedPiercingVertex vertexA, ParametrizedPiercingVertex vertexB, ParametrizedPiercingVertex vertexC, ParametrizedPiercingVertex vertexD, Configuration config )
    {
        super(snijPixelStrategy, config);
        this.vertexA = vertexA;
        this.vertexB = vertexB;
        this.vertexC = vertexC;
        this.vertexD = vertexD;
        this.triangleMaker = triangleMaker;

        // Must follow the vertex assignments, because getDimension reads all four vertices.
        Image.setInstance(getDimension());

        perform();
    }


    protected void perform()
    {
        aanmaakBasisEdges();
        makeDriehoeken();
        linkEdgesMetDriehoeken();
    }


    private void makeDriehoeken()
    {
        triangleT = new Triangle(een, twee, drie,triangleMaker);
        triangleS = new Triangle(drie, vier, vijf,triangleMaker);

        // S is added before T, so the root triangle list holds S first.
        rootTriangles.add(triangleS);
        rootTriangles.add(triangleT);
    }


    private void linkEdgesMetDriehoeken()
    {
        een.setTriangle(triangleT);
        twee.setTriangle(triangleT);
        drie.setTriangle(triangleT);

        // drie is set a second time because it is also an edge of S.
        drie.setTriangle(triangleS);
        vier.setTriangle(triangleS);
        vijf.setTriangle(triangleS);
    }


    /**
     * Adds one to the largest coordinates to turn a maximum pixel index into a size: corners
     * reaching x 511 and y 255 give 512 by 256.
     */
    public Dimension getDimension()
    {
        int xMax = Math.max(vertexA.getX(), vertexB.getX());
        xMax = Math.max(xMax, vertexC.getX());
        xMax = Math.max(xMax, vertexD.getX());

        int yMax = Math.max(vertexA.getY(), vertexB.getY());
        yMax = Math.max(yMax, vertexC.getY());
        yMax = Math.max(yMax, vertexD.getY());

        return new Dimension(xMax + 1, yMax + 1);
    }


    public void commit(CommitDataStructure commitDataStructure )
    {
        // Records four base vertices, then the five edges in the order een to vijf, and finally
        // takes the number of root triangles, two here, as the current triangle count.
        commitDataStructure.setNbrBaseVertices(4);
        een.commit(commitDataStructure);
        twee.commit(commitDataStructure);
        drie.commit(commitDataStructure);
        vier.commit(commitDataStructure);
        vijf.commit(commitDataStructure);
        commitDataStructure.setNumberCurrentTrianglesAsNumberOfRootTriangles();
    }




    protected void aanmaakBasisEdges()
    {
        een = new GenericEdge(vertexA, vertexB,configuration.getMaxRico() );
        twee = new GenericEdge(vertexB, vertexC,configuration.getMaxRico() );
        drie = new GenericEdge(vertexC, vertexA,configuration.getMaxRico());
        vier = new GenericEdge(vertexA, vertexD,configuration.getMaxRico());
        vijf = new GenericEdge(vertexD, vertexC,configuration.getMaxRico());
    }

}
