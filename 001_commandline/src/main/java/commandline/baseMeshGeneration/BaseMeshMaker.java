package commandline.baseMeshGeneration;

import commandline.Encoder.EncoderMesh;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;

/**
 * Maakt een nieuwe basemesh van het gegeven driehoekstype.
 */
public abstract class BaseMeshMaker {

    /**
     * The subclasses shown build a new mesh on every call.
     */
    public abstract EncoderMesh getNewEncoderMesh(TriangleImplType type);

}
