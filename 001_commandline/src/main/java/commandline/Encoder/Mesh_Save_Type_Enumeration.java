/*
 * Lists the output formats for a finished mesh and routes a save request to the matching writer.
 * EPS draws the geometric objects of the encoder tree's leaf nodes. BMP and VTK_AND_M work from
 * the encoder's triangle storage as image data. BIN has no writer here and falls through to the
 * "nothing saved" message. File names derive from the given file: BMP also writes a second _tr.bmp
 * image, and VTK_AND_M writes an m-file plus a .vtk file beside it.
 */
package commandline.Encoder;

import commandline.Encoder.dynamicProg.Node;
import commandline.Encoder.dynamicProg.Tree;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.LeavesCollector;
import commandline.ImageTools.ImageSaver;
import commandline.NormalMeshAlgorithm.Extensions;
import commandline.dataToImage.EpsWriter;
import commandline.dataToImage.MatlabEfficientWriter;
import commandline.dataToImage.MeshToImageDataFilter;
import commandline.dataToImage.VTKWriter;
import commandline.debuggingCode.Debug;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public enum Mesh_Save_Type_Enumeration {

    BMP, VTK_AND_M, EPS, BIN;

    /**
     * EPS is handled here because it needs the tree; every other type goes to the image-data
     * overload.
     */
    public static void save(Mesh_Save_Type_Enumeration type, NormalMeshEncoder encoder, File inputFile) throws IOException {
        switch (type) {
            case EPS:
                saveEPSImage(encoder.getTree(), inputFile);
            break;
            default:
                save(type, encoder.getTriangleStorage(), inputFile);
        }
        
    }

    /**
     * The types that need only the image data: BMP and VTK_AND_M; any other prints "nothing saved".
     */
    public static void save(Mesh_Save_Type_Enumeration type, MeshToImageDataFilter triangleStorage, File inputFile) throws IOException {
        switch (type) {
            case BMP:
                saveBMPImage(triangleStorage, inputFile);
            break;
            case VTK_AND_M:
                saveVTKandMFiles(triangleStorage, inputFile);
            break;
            default:
                System.err.println("nothing saved");
        }
    }

    /**
     * EPS and BIN print "nothing saved" and get null, so callers building file names from this
     * must handle null.
     */
    public static String getExtentionFor(Mesh_Save_Type_Enumeration type) {
        switch (type) {
            case BMP:
                return "bmp";
            case VTK_AND_M:
                return "m";
            default:
                System.err.println("nothing saved");
                return null;
        }
    }

    private static void saveBMPImage(MeshToImageDataFilter t, File inputFile) throws IOException {
        // Writes the gray image to the given path and the triangulation image to the name without
        // extension plus _tr.bmp, so out.bmp also yields out_tr.bmp.
        new ImageSaver().saveBMP(inputFile.getAbsolutePath(), t.getFullGrayImage().getBufferedImage());
        new ImageSaver().saveBMP(Extensions.getFileNameWithoutExtension(inputFile.getAbsolutePath()) + "_tr.bmp", t.getTriangulationImage().getBufferedImage());
    }

    private static void saveEPSImage(Tree tree, File outputFile) {
        Debug.print("Storing the image in the EPS format...");
        // Only leaves are drawn, so objects that were refined further appear through their
        // children alone.
        ArrayList<Node> terminaalNodes = LeavesCollector.getLeavesFromNode(tree.getRootNode());
        ArrayList<GeometricObject> terminaalObjects = new ArrayList<GeometricObject>(terminaalNodes.size());
        for (Node node : terminaalNodes) {
            terminaalObjects.add(node.getGeometricObject());
        }
        String epsFileName = outputFile.getPath();
        EpsWriter epsWriter = new EpsWriter(new File(epsFileName));
        epsWriter.setInput(terminaalObjects);
    }
    
    private static void saveVTKandMFiles(MeshToImageDataFilter t,File inputFile){
        Debug.print("saving VTK and m-file to "+ inputFile.getAbsolutePath());
        // If the m-file cannot be opened, the failure is printed and the VTK file is still
        // written.
        try {
            new MatlabEfficientWriter(t, inputFile).closeWriter();
        } catch (FileNotFoundException ex) {
            System.err.println("unable to write matlab file");
        }
	String tmpName = inputFile.getPath();
        // Drops only the last character of the path and appends vtk, so a name ending in .m, as
        // getExtentionFor gives, becomes .vtk: out.m gives out.vtk.
        String name = tmpName.substring(0, tmpName.length()-1)+"vtk";
        Debug.print("vtk-file:= "+name);
        new VTKWriter().writeTrimesh(new File(name), t.getGeometricObjects());

    }

}
