/*
 * Builds an EncoderMesh by passing the stored Triangulation, SnijPixelStrategy and Configuration
 * to a new TriangulationToBaseMesh for the requested triangle type.
 */
package commandline.baseMeshGeneration;

import commandline.CodingUtils.TriangulationToBaseMesh;
import commandline.Encoder.EncoderMesh;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.baseMeshGeneration.delaunaypackage.Triangulation;

public class ComplexBaseMeshMaker extends BaseMeshMaker {
    Triangulation triangulation;
    SnijPixelStrategy snij;
    Configuration configuration;

    /**
     * Stores the references only; every call to getNewEncoderMesh uses this same triangulation.
     */
    public ComplexBaseMeshMaker(Triangulation triangulation, SnijPixelStrategy snij, Configuration configuration) {
        this.triangulation = triangulation;
        this.snij = snij;
        this.configuration = configuration;
    }

    /**
     * Each call makes a new TriangulationToBaseMesh, so no converter state carries over from one
     * call to the next.
     */
    @Override
    public EncoderMesh getNewEncoderMesh(TriangleImplType type) {

        return new TriangulationToBaseMesh().generateMeshFrom(type,
                triangulation, this.snij, configuration);
    }
}
