/*
 * Turns a ready triangulation into an encoder mesh by taking its vertices, edges and triangles as
 * the base mesh. The other methods report the mesh's extent, commit it into a data structure, and
 * write its vertices to the coded file.
 */
package commandline.Encoder;

import commandline.CodingUtils.CodedFile;
import commandline.CodingUtils.CommitDataStructure;
import commandline.CodingUtils.TriangulationToBaseMesh;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.Vertex;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;

import java.awt.Dimension;
import java.util.ArrayList;

public class ComplexEncoderMesh extends EncoderMesh {

    ArrayList<ParametrizedPiercingVertex> vertices;
    ArrayList<EncoderEdge> edges;

    public ComplexEncoderMesh(TriangleImplType triangleImplType, SnijPixelStrategy snij, TriangulationToBaseMesh triangulation, Configuration configuration) {
        super(triangleImplType, snij, configuration);
        vertices=triangulation.getVertices();
        edges=triangulation.getEdges();
        rootTriangles=triangulation.getTriangles();
    }

    /**
     * Returns the largest x and the largest y over all vertices, not those plus one. Vertices
     * spanning 0..99 give 99 by 99, and an empty vertex list gives 0 by 0.
     */
    @Override
    public Dimension getDimension() {
        int maxx=0;
        int maxy=0;
        for(Vertex p: vertices){
            int x = p.getX();
            int y = p.getY();
            maxx=Math.max(x, maxx);
            maxy=Math.max(y, maxy);
        }
        return new Dimension(maxx, maxy);
    }
    
    

    
    @Override
    public void commit(CommitDataStructure dataStructure) {
        // The base-vertex count is set first, then each edge commits itself before the vertices
        // are added.
        dataStructure.setNbrBaseVertices(vertices.size());
        for(EncoderEdge edge: edges){
            edge.commit(dataStructure);
        }
        for(ParametrizedPiercingVertex vertex: vertices){
            dataStructure.addBaseMeshVertex(vertex);
        }
        // Sets the current triangle count from the root triangles, which the constructor took from
        // the triangulation.
        dataStructure.setNumberCurrentTrianglesAsNumberOfRootTriangles();
    }

    /**
     * Writes the vertex count, then one "x y z" entry per vertex in list order.
     */
    @Override
    public void addBaseMeshToEncodedFile(CodedFile encodedFile) {
        encodedFile.addString(vertices.size()+"","aantalpixels");
       for(ParametrizedPiercingVertex ppv: vertices){
            encodedFile.addString(ppv.getX()+" "+ppv.getY()+" "+ppv.getZ(),"Pixel");
        }
         
    }

}
