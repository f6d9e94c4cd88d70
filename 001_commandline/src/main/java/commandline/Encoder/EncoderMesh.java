/*
 * Serves as the base for meshes used while encoding. It adds the triangle implementation type to
 * the generic mesh and requires subclasses to write their base mesh into a coded file.
 */
package commandline.Encoder;

import commandline.CodingUtils.CodedFile;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.Mesh;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;

import java.awt.Rectangle;

public abstract class EncoderMesh extends Mesh {

    Rectangle rectangle;
    protected TriangleImplType triangleImplType;

    public EncoderMesh(TriangleImplType triangleImplType, SnijPixelStrategy snij,  Configuration configuration) {
        super(snij, configuration);
        this.triangleImplType=triangleImplType;
    }
    
    public abstract void addBaseMeshToEncodedFile(CodedFile encodedFile);
    
}
