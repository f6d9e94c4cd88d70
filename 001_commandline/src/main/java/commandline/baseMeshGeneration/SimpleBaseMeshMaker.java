/*
 * Builds an EncoderMesh from a Rectangle rather than a triangulation, by passing it to a new
 * SimpleEncoderMesh.
 */
package commandline.baseMeshGeneration;

import commandline.Encoder.EncoderMesh;
import commandline.Encoder.SimpleEncoderMesh;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;

import java.awt.Rectangle;

public class SimpleBaseMeshMaker extends BaseMeshMaker {
    SnijPixelStrategy snij;
    Rectangle r;
    Configuration configuration;

    /**
     * Stores the references only; later changes to the Rectangle show up in meshes built
     * afterwards.
     */
    public SimpleBaseMeshMaker(SnijPixelStrategy snij, Rectangle r, Configuration configuration) {
        this.r = r;
        this.snij = snij;
        this.configuration = configuration;
    }

    /**
     * Each call returns a new SimpleEncoderMesh of the given triangle type.
     */
    @Override
    public EncoderMesh getNewEncoderMesh(TriangleImplType type) {

        return new SimpleEncoderMesh(type, snij, r, this.configuration);
    }


}
