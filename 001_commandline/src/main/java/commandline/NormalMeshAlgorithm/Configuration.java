/*
 * Holds every setting of one encode or decode run, with defaults from the constructor and plain
 * getters and setters that the command-line subclass fills in. A few setters do more than store a
 * value. setPath and setOutputDir check the file system and may create a directory or end the
 * process, and the norm setters may also push a norm into the state that ConnectieCriterium
 * shares. hasSameAlgoritmicValuesAs compares only the fields that change the algorithm, ignoring
 * file names and paths.
 */
package commandline.NormalMeshAlgorithm;

import commandline.Encoder.EncoderTypeSelector;
import commandline.Encoder.Iterators.MeshIteratorSelector;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.Topology.ConnectieCriterium;
import commandline.ImageStuff.Topology.ConnectionCriteriumSelector;
import commandline.Norm.NormenMaker;
import commandline.TxTPackage.DirectoryAndFileClass;
import commandline.debuggingCode.Debug;
import commandline.factories.SnijPixelStrategyBuilder;

import java.awt.Dimension;
import java.io.File;
import java.io.PrintStream;
import java.io.Serializable;

public class Configuration implements Serializable {
    /**
     * Resolved once, when the class loads, to an output folder under the working directory of the
     * process.
     */
    public static final String DEFAULT_OUTPUT_PATH = new File("").getAbsolutePath() + File.separator + "output";
    public static final String kernel_version = "0.1";//kernel version
    /**
     * Codes returned by getFileType.
     */
    public static final int NO_FILE = 0;
    public static final int IMAGE_FILE = 1;

    private int snijPixelStrategyType;

    private int compressionType;
    private int iteratorType;
    private float lagrangian;
    private boolean prune;

    private float stopValue;  //value in %compression_rate,error or frames
    private float percentage;

    private int k;//afstand
    private int N;//multiplicity
    private int L;//lengte
    private int DEGREE;//maximal degree


    /**
     * Read through getMaxRico; the constructor sets 12 and the -maxr option overrides it.
     */
    private int max_rico;


    private String image_name;
    private String outputname;

    private int whichNormToUseForTesselation;
    private int whichNormToUseForNextRefinement;
    private ConnectieCriterium connectieCriterium;
    private boolean makeBaseMesh;
    /**
     * Starts true in the constructor; reset and a -vtk value other than true turn it off.
     */
    private boolean writevtk_and_matlabfile;


    //fys image info

    private String path;
    private String outdir;
    private Dimension imageDimension;
    private long filesize;
    private File open_filechooser_path;

    /**
     * Public and mutable, so callers can change it directly as well as through setTRIANGLE.
     */
    public TriangleImplType TRIANGLE = TriangleImplType.INTERPOLOLATING;


    public Configuration() {
        max_rico = 12;
        setStopValue(30);
        setPercentage(0.9f);
        whichNormToUseForTesselation = NormenMaker.L_2;
        whichNormToUseForNextRefinement = NormenMaker.L_1;
        compressionType = EncoderTypeSelector.GENERIC_COMPRESSION;
        snijPixelStrategyType = SnijPixelStrategyBuilder.PIERCING_WAARDE_TYPE;
        // Must follow the line that sets the tessellation norm, since the default criterium is
        // built with that norm.
        initConnectionCriterium(whichNormToUseForTesselation);
        makeBaseMesh = false;

        writevtk_and_matlabfile = true;
        // Goes through setOutputDir, so constructing a Configuration creates the default output
        // folder when it is missing.
        setOutputDir(DEFAULT_OUTPUT_PATH);
        image_name = "image.bmp";
        // Assigned directly instead of through setPath, which would end the process because this
        // default file need not exist.
        path = DEFAULT_OUTPUT_PATH + File.separator + image_name;

        imageDimension = new Dimension(100, 100);
        // Derived from image_name, so it must stay after the assignment above; a later
        // setImageName does not update it.
        outputname = getImageName_WithoutExtension() + ".no";
        iteratorType = MeshIteratorSelector.UNTIL_CERTAIN_MINIMAL_PSNR_REACHED;
        k = 50;
        N = 100;
        L = 75;
        DEGREE = 6;

    }


    /**
     * Returns false at the first differing field among compression type, iterator type, criterium
     * type, base-mesh flag, max_rico, snijPixelStrategyType and the two norms. Paths, names, stop
     * value, percentage, k, N, L, DEGREE, TRIANGLE and the pruning settings are not compared. The
     * criterium check is skipped when the other configuration holds none.
     */
    public boolean hasSameAlgoritmicValuesAs(Configuration config) {

        if (this.compressionType != config.compressionType) {
            return false;
        }
        if (iteratorType != config.iteratorType) return false;

        if (config.connectieCriterium != null && connectieCriterium.getType() != config.connectieCriterium.getType()) return false;

        if (makeBaseMesh != config.makeBaseMesh) return false;

        if (max_rico != config.getMaxRico()) return false;

        if (snijPixelStrategyType != config.snijPixelStrategyType) return false;

        if (whichNormToUseForNextRefinement != config.whichNormToUseForNextRefinement) return false;

        if (whichNormToUseForTesselation != config.whichNormToUseForTesselation) return false;
        return true;
    }

    /**
     * Clears only the vtk and matlab output flag; every other setting keeps its value.
     */
    public void reset() {
        writevtk_and_matlabfile = false;
    }

    /**
     * Exits with status -1 when nothing exists at the path, so the field is only ever set to an
     * existing one.
     */
    public void setPath(String path) {
        if (!(new File(path)).exists()) {
            System.out.println("The path to the input file is incorrect: " + path);
            System.exit(-1);
        }
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * A missing directory is first created through DirectoryAndFileClass. The isDirectory test
     * then exits with -1 if the path is a file or no directory was produced.
     */
    public void setOutputDir(String outdir) {
        if (!(new File(outdir)).exists()) {
            System.out.println("The output directory does not exists: " + outdir);
            DirectoryAndFileClass.makeDir(outdir);
        }
        if (!(new File(outdir)).isDirectory()) {
            System.out.println("The output directory is not a directory:" + outdir);
            System.exit(-1);
        }
        this.outdir = outdir;
    }

    public String getOutputDir() {
        return outdir;
    }


    public String getOutputName() {
        return outputname;
    }

    public void setOutputName(String outputname) {
        this.outputname = outputname;
    }


    public void setMakeBaseMesh(boolean i) {
        makeBaseMesh = i;
    }

    public boolean getMakeBaseMesh() {
        return makeBaseMesh;
    }

    /**
     * The norm shared through ConnectieCriterium is updated only when this configuration already
     * holds a criterium.
     */
    public void setWhichNormToUseForTesselation(int whichNormToUseForTesselation) {
        this.whichNormToUseForTesselation = whichNormToUseForTesselation;
        if (connectieCriterium != null) {
            ConnectieCriterium.setWichNormToUse(whichNormToUseForTesselation);
        }
    }

    public int getWhichNormToUseForTesselation() {
        return whichNormToUseForTesselation;
    }

    /**
     * The suffix test is case-sensitive: x.nob gives NO_FILE, while x.NOB and any other name give
     * IMAGE_FILE.
     */
    public int getFileType() {
        if (getImageName().endsWith(".nob")) {
            return NO_FILE;
        } else
            return IMAGE_FILE;
    }

    public void setImageName(String image_name) {
        this.image_name = image_name;
    }

    public String getImageName() {
        return image_name;
    }

    public String getImageName_WithoutExtension() {
        return Extensions.getFileNameWithoutExtension(getImageName());
    }

    public void initConnectionCriterium(int whichNormToUse) {
        // Always builds the convex criterium; other criterium types come in through
        // setConnectionCriterium.
        connectieCriterium = ConnectionCriteriumSelector.createCriterium(ConnectionCriteriumSelector.CONVEX_CONNECTION_CRITERIUM, whichNormToUse);
    }

    public void setConnectionCriterium(ConnectieCriterium connectieCriterium) {
        this.connectieCriterium = connectieCriterium;
    }

    public ConnectieCriterium getConnectionCriterium() {
        return this.connectieCriterium;
    }


    public void setSnijPixelStrategyTYPE(int type) {
        snijPixelStrategyType = type;
    }

    public int getSnijPixelStrategyTYPE() {
        return snijPixelStrategyType;
    }


    public void setMaxRico(int max_rico) {
        this.max_rico = max_rico;
    }

    public int getMaxRico() {
        return max_rico;
    }


    public void setImageDimensions(Dimension dimension) {
        this.imageDimension = dimension;
    }

    public Dimension getImageDimension() {
        return imageDimension;
    }

    public void setFileSize(Long fsize) {
        filesize = fsize;
    }

    public long getFileSize() {
        return filesize;
    }


    public int getWhichNormToUseForNextRefinement() {
        return whichNormToUseForNextRefinement;
    }

    public void setWhichNormToUseForNextRefinement(int whichNormToUseForRefinement) {
        this.whichNormToUseForNextRefinement = whichNormToUseForRefinement;
        // Unlike the tessellation setter, this writes the refinement norm into the norm
        // ConnectieCriterium shares without checking for a criterium. Whichever norm setter runs
        // last therefore decides that shared value.
        ConnectieCriterium.setWichNormToUse(whichNormToUseForRefinement);
    }

    public int getIteratorType() {
        return iteratorType;
    }

    public void setIteratorType(int iteratorType) {
        this.iteratorType = iteratorType;
    }

    /**
     * Calling getLagrangian here prints a warning to standard error whenever pruning is off. Norm
     * codes that NormenMaker does not know print as null.
     */
    public void print(PrintStream out) {
        out.println("this.getConnectionCriterium()= " + this.getConnectionCriterium());
        out.println("this.getDEGREE()= " + this.getDEGREE());
        out.println("this.getFileSize()= " + this.getFileSize());
        out.println("this.getFileType()= " + this.getFileType());
        out.println("this.getImageDimension()= " + this.getImageDimension());
        out.println("this.getCompressionType() = " + EncoderTypeSelector.getNameForCompressionType(getCompressionType()));
        out.println("this.image_name= " + image_name);
        out.println("this.getImageName_WithoutExtension()= " + this.getImageName_WithoutExtension());
        out.println("this.getIteratorType()= " + this.getIteratorType());
        out.println("this.getk()= " + this.getk());
        out.println("this.getL()= " + this.getL());
        out.println("this.getLagrangion()= " + getLagrangian());
        out.println("this.getMakeBaseMesh()= " + this.getMakeBaseMesh());
        out.println("this.getMaxRico()= " + this.getMaxRico());
        out.println("this.getStopValue= " + this.getStopValue());
        out.println("this.getN()= " + this.getN());
        out.println("this.getOutputDir()= " + this.getOutputDir());
        out.println("this.getOutputName()= " + this.getOutputName());
        out.println("this.getPath()= " + this.getPath());
        out.println("this.getSnijPixelStrategyTYPE()= " + this.getSnijPixelStrategyTYPE());
        out.println("this.getTRIANGLE()= " + this.getTRIANGLE());
        out.println("this.getWhichNormToUseForRefinement()= " + NormenMaker.getNameForNorm(this.getWhichNormToUseForNextRefinement()));
        out.println("this.getWhichNormToUseForTesselation()= " + NormenMaker.getNameForNorm(this.getWhichNormToUseForTesselation()));
    }

    public int getk() {
        return k;
    }

    public void setk(int k) {
        this.k = k;
    }

    public int getN() {
        return N;
    }

    public void setN(int n) {
        N = n;
    }

    public int getDEGREE() {
        return DEGREE;
    }

    public void setDEGREE(int DEGREE) {
        this.DEGREE = DEGREE;
    }

    public int getL() {
        return L;
    }

    public void setL(int l) {
        L = l;
    }

    public int getCompressionType() {
        return compressionType;
    }

    public void setCompressionType(int compressionType) {
        this.compressionType = compressionType;
    }


    public float getStopValue() {
        return stopValue;
    }

    public void setStopValue(float stopValue) {
        this.stopValue = stopValue;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }


    public boolean isWritevtk_and_matlabfile() {
        return writevtk_and_matlabfile;
    }

    public void setWritevtk_and_matlabfile(boolean writevtk_and_matlabfile) {
        this.writevtk_and_matlabfile = writevtk_and_matlabfile;
    }

    public File getOpen_filechooser_path() {
        return open_filechooser_path;
    }

    public void setOpen_filechooser_path(File open_filechooser_path) {
        this.open_filechooser_path = open_filechooser_path;
    }


    public float getLagrangian() {
        // Only warns; the stored value, 0 unless set, is still returned.
        if (!isPrune()) {
            System.err.println("WARNING: Try to get Lagrangian multiplier when" +
                    "prune is false!");
        }
        return lagrangian;
    }

    public void setLagrangian(float lagrangian) {
        this.lagrangian = lagrangian;
    }

    public boolean isPrune() {
        return prune;
    }

    public void setPrune(boolean prune) {
        this.prune = prune;
    }

    public TriangleImplType getTRIANGLE() {
        return TRIANGLE;
    }

    public void setTRIANGLE(TriangleImplType type) {
        this.TRIANGLE = type;
        Debug.print("TRIANGLE= " + TRIANGLE);
    }


}
