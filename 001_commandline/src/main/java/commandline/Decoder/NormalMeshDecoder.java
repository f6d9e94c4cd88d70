/*
 * Decodes a .nob file into image data and saves it. The constructor reads the whole file into
 * memory, reads the configuration header and then the binary feed from the same stream, and sets
 * the image size from the decoded base mesh. perform runs BreathFirstDecoder into a commit
 * structure, wraps the result in a MeshToImageDataFilter and notifies the recoding and progress
 * listeners. save and getTriangleStorage need perform to have run first, since triangleStorage is
 * set only there.
 */
package commandline.Decoder;

import commandline.CodingUtils.CommitDataStructure;
import commandline.Encoder.Events.RecodingEvent;
import commandline.Encoder.Mesh_Save_Type_Enumeration;
import commandline.Encoder.ProgressEvent;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructorTriangleMakerFactory;
import commandline.NormalMeshAlgorithm.CommandLineConfiguration;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.ConfigurationReader;
import commandline.Program;
import commandline.binToFilePackage.BinaryFeed;
import commandline.binToFilePackage.MyDataInPutStream;
import commandline.dataToImage.MeshToImageDataFilter;
import commandline.debuggingCode.Debug;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

public class NormalMeshDecoder extends Program
{
    private CommitDataStructure finalCommitDataStructure;
    private BreathFirstDecoder breathFirstDecoder;

    private Configuration configuration;

    BinaryFeed binaryFeed;

    MeshToImageDataFilter triangleStorage;

    protected EdgeConstructorTriangleMakerFactory edgeConstructorTriangleMakerFactory;

    public NormalMeshDecoder(String pathToFile, EdgeConstructorTriangleMakerFactory edgeConstructorTriangleMakerFactory ) throws FileNotFoundException
    {
        this.edgeConstructorTriangleMakerFactory = edgeConstructorTriangleMakerFactory;

        File f = new File(pathToFile);
        // A missing file fails construction, while a wrong extension only prints a warning and
        // decoding goes on.
        if( ! f.exists() ) throw new FileNotFoundException();

        if( ! pathToFile.endsWith(".nob") )
        {
            System.err.println("path didn't end on .nob " + getClass().getSimpleName());
        }

        finalCommitDataStructure = new CommitDataStructure();

        MyDataInPutStream myDataInPutStream = null;

        try
        {
            myDataInPutStream = new MyDataInPutStream( new ByteArrayInputStream(Files.readAllBytes(f.toPath())) );
        }
        catch (IOException e)
        {
            e.printStackTrace(System.out);
        }


        // The header must be read before the feed: both read from the same stream, and the feed is
        // built with the configuration the header yields.
        ConfigurationReader configurationReader = new ConfigurationReader(myDataInPutStream);
        configurationReader.read();
        configuration = configurationReader.makeConfiguration();

        binaryFeed = new BinaryFeed(edgeConstructorTriangleMakerFactory, myDataInPutStream,configuration );
        binaryFeed.read();

        // The image size is taken from the corner vertices of the decoded base mesh.
        configuration.setImageDimensions(binaryFeed.getDecoderMesh().getDimension());
    }


    public void perform()
    {
        // Building the decoder already commits the base mesh into finalCommitDataStructure; decode
        // then adds every refinement.
        breathFirstDecoder = new BreathFirstDecoder(edgeConstructorTriangleMakerFactory, this.binaryFeed, binaryFeed.getDecoderMesh(), finalCommitDataStructure, configuration);

        breathFirstDecoder.decode();

        triangleStorage = new MeshToImageDataFilter(configuration.getImageDimension());

        triangleStorage.setInput(finalCommitDataStructure);

        updateRecodingListeners();

        // The end is reported as the encoder's run reports it, which turns the start button back.
        ProgressEvent p = new ProgressEvent();
        p.setStop(true);
        p.setProgress(100);
        updateProgressListeners(p);
    }

    private void updateRecodingListeners()
    {
        // Listeners are notified only when one is registered, and the filter is passed as both the
        // second and the third event argument.
        if( recodingListener != null )
        {
            RecodingEvent recodingEvent = new RecodingEvent(null,triangleStorage,triangleStorage);
            recodingListener.update(recodingEvent);
        }
    }

    public Program getNewProgram(Configuration configuration) throws FileNotFoundException
    {
        // Only the path of the given configuration is used; every other setting comes from the new
        // file's header.
        return new NormalMeshDecoder(configuration.getPath(),edgeConstructorTriangleMakerFactory);
    }

    /**
     * Writes the decoded image beside f, as the encoder does: f + ".bmp" (with f + "_tr.bmp") or
     * f + ".m" (with f + ".vtk").
     */
    public void save( Mesh_Save_Type_Enumeration mesh_save_type_enumeration, File f ) throws IOException
    {
        String extension = Mesh_Save_Type_Enumeration.getExtentionFor(mesh_save_type_enumeration);
        Mesh_Save_Type_Enumeration.save(mesh_save_type_enumeration, triangleStorage, new File(f.getPath() + "." + extension));
    }

    @Override
    public Mesh_Save_Type_Enumeration[] getSaveEnumeration()
    {
        // Only these two formats are offered for a decoded mesh.
        return new Mesh_Save_Type_Enumeration[] { Mesh_Save_Type_Enumeration.BMP, Mesh_Save_Type_Enumeration.VTK_AND_M };
    }

    public static void main(String args[]) throws IOException
    {

        Configuration configuration = new CommandLineConfiguration(args);


        NormalMeshDecoder decoder = new NormalMeshDecoder(configuration.getPath(),new GenericEdgeConstructorTriangleMakerFactory());
        decoder.perform();
        // Saves as BMP under the output directory and name from the command line; save appends the
        // extension.
        decoder.save(Mesh_Save_Type_Enumeration.BMP, new File(configuration.getOutputDir() + File.separator + configuration.getOutputName()));
    }

    public MeshToImageDataFilter getTriangleStorage()
    {
        return triangleStorage;
    }

    public BinaryFeed getBinaryFeed()
    {
        return binaryFeed;
    }
}
