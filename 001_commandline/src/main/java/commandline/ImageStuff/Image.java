/*
 * Holds a grayscale image as a matrix of Pixels indexed [x][y], plus a static shared instance and
 * its raster. One of the setInstance variants must run before getInstance, or the process exits.
 * The public constructor makes separate images that are independent of that shared instance.
 * Lookups by Loc check that the stored pixel really lies at the requested coordinates. getSobel
 * bounds-checks against this image but reads values from the shared instance.
 */
package commandline.ImageStuff;

import commandline.ImageTools.ImportImage;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.debuggingCode.Debug;

import java.awt.Dimension;
import java.awt.image.WritableRaster;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class Image {

    public int xresolutie;
    public int yresolutie;

    /**
     * Set to 300 only by the private constructor used by setInstance; the public constructor
     * leaves it at 0.
     */
    private int MAXZ;

    protected Pixel[][] pixelmatrix;//matrix[breedte][hoogte]

    //singleton methode, oftwel 1 image object dat in het geheugen komt.
    private static Image instance;
    private static WritableRaster raster;

    /**
     *
     * @return the unique image object, if needed, as determined by the singleton method.
     */
    public static Image getInstance(){
        // A missing instance ends the process with status -1, so the final return is never
        // reached.
        if (instance!=null){ return instance; }
        else {
            Debug.print("eerst beeld zetten alvorens te getten!!");
            System.exit(-1);
        }
        return null;//anders compiler error.
    }


    public static WritableRaster getWritableRaster(){
        return raster;
    }
    private static void setWritableRaster(WritableRaster r){
        raster=r;
    }

    public static void setInstance(String path, Configuration config){
        WritableRaster r;
        try {
            // The file is read and converted to gray; a missing file prints the stack trace and
            // exits.
            r = ImportImage.Kleur_naar_grijs(ImportImage.leesBeeld(path));
            setInstance(r, config);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            System.exit(-1);
        }
    }

    public static void setInstance(WritableRaster r, Configuration cfg){
        setWritableRaster(r);
        int bre = r.getWidth();
        int hoog = r.getHeight();

        Pixel[][] matrix = new Pixel[bre][hoog];
            double[] d = new double[1];

        for (int x = 0; x!=bre;x++){
            for (int y=0; y!=hoog; y++){
                // Only the first band of each raster pixel is read, and the one-element buffer is
                // reused on every call.
                d = r.getPixel(x, y, d);

                Pixel p = new Pixel(x, y, (float) d[0]);
                matrix[x][y] = p;
            }
        }
        instance = new Image(matrix);
    }

    public static void setInstance(Dimension d){
        System.out.println("The resolution of the image you want to load in memory equals " + d.getWidth() + "x" + d.getHeight());
        // Either side above 2500 exits. Otherwise every pixel starts with z 0.
        if (d.getHeight() > 2500 || d.getWidth() > 2500) {
            System.out.println(" and is probably to high due to memory limitations");
            System.out.println("The system will now exit");
            System.exit(-1);
        }

        int bre = (int)d.getWidth();
        int hoog = (int) d.getHeight();
        Pixel[][] mat = new Pixel[bre][hoog];
        for (int x=0; x!=bre;x++){
            for (int y=0; y!=hoog; y++){
                Pixel p = new Pixel(x,y,0);
                mat[x][y]=p;
            }
        }
        instance = new Image(mat);
    }


    private Image(Pixel[][] image){
        this.pixelmatrix=image;
        xresolutie = image.length;
        // image[0] needs at least one column, so an empty matrix throws here.
        yresolutie = image[0].length;

        MAXZ=300;
    }

    public Image(int xresolutie, int yresolutie){
        this.xresolutie=xresolutie;
        this.yresolutie=yresolutie;

        //initialiseren van matrix
        pixelmatrix = new Pixel[xresolutie][yresolutie];
        for (int x =0;x!=pixelmatrix.length;x++){
            for (int y=0;y!=pixelmatrix[0].length;y++){
                pixelmatrix[x][y]=new Pixel(x,y,0);
            }
        }


    }




    /**
     * Geeft aan of een te controleren coordinaat overloopt
     *
     * @param l het punt
     * @return Boolean kan iets met matrix in 1 statement
     */
    public boolean contains(Loc l){
        // Valid coordinates run from 0 to width-1 and from 0 to height-1.
        if (l.x<0|| l.x>getBreedte()-1) return false;
        if (l.y<0|| l.y>getHoogte()-1) return false;
        return true;
    }

    /**
     * Geeft de sobel laplaciaan waarde terug van een pixel.
     * MEestal wordt er verwacht dat dit te gebruiken is op randpunten.
     */
    public float getSobel(Loc loc){

        // Weights the four diagonal neighbours. For values 10, 6, 4, 8 this gives 2.5 - 1.5 - 1 +
        // 2 = 2. If (x-1,y+1) is outside, w1, w3 and w4 are zeroed and only the w2 term is left.
        // Any other missing neighbour simply contributes 0.
        float w1=0.25f, w2=-0.25f, w3=-0.25f, w4=0.25f;
        float v1=0, v2=0, v3=0, v4=0;


        //links boven
        Loc l = new Loc(loc.x-1, loc.y);
        // The coordinates given to the constructor are overwritten right away, so l starts at
        // (x-1,y+1).
        l.setX(loc.x-1); l.setY(loc.y+1);
        if (contains(l)) v1= getInstance().getPuntOpEnty(l).getZ();
        else{
            w1=0;
            w3=0;
            w4=0;

        }
        //rechts boven
        l.setX(loc.x+1); l.setY(loc.y+1);
        if (contains(l))v2= getInstance().getPuntOpEnty(l).getZ();
        //links onder
        l.setX(loc.x-1); l.setY(loc.y-1);
        if (contains(l))v3= getInstance().getPuntOpEnty(l).getZ();
        //rechts onder
        l.setX(loc.x+1); l.setY(loc.y-1);
        if (contains(l))v4= getInstance().getPuntOpEnty(l).getZ();

        float z = w1*v1 + w2*v2 + w3*v3 + w4*v4;
        return z;



    }

    public boolean isOnCorner(Loc l){
        // Checks the four corners: (0,h-1), (w-1,h-1), (0,0) and (w-1,0).
        if (l.getX()==0 && l.getY()==getHoogte()-1) return true;
        if (l.getX()==getBreedte()-1 && l.getY()==getHoogte()-1) return true;
        if (l.getX()==0 && l.getY()==0) return true;
        if (l.getX()==getBreedte()-1 && l.getY()==0 ) return true;
        return false;
    }

    public ArrayList<Pixel> getHoekPunten(){
        // The order is (0,0), (0,h-1), (w-1,0), (w-1,h-1).
        ArrayList<Pixel> vector = new ArrayList<Pixel>(4);
        vector.add(getPuntOpEnty(0,0));
        vector.add(getPuntOpEnty(0,getHoogte()-1));
        vector.add(getPuntOpEnty(getBreedte()-1,0));
        vector.add(getPuntOpEnty(getBreedte()-1,getHoogte()-1));
        return vector;

    }

    public int getMaxZ() {
        return MAXZ;
    }

    public int getBreedte() {
        return xresolutie;
    }

    public int getHoogte() {
        return yresolutie;
    }


    /**
     * Geeft het punt terug op de entry (x,y) zonder controle !!
     */
    public final Pixel getPuntOpEnty(int x, int y){
        return pixelmatrix[x][y];
    }

    /**
     * controle op gelijkheid en dan pas returnen
     */
    public final Pixel getPuntOpEnty(Loc l){
        // Coordinates out of range throw an array exception before this check. A stored pixel
        // whose coordinates differ from l ends the process.
        if (!(this.getPuntOpEnty(l.getX(),l.getY())).isOn(l)){
            Debug.print("Major Error in Image-> getpunt op Entry");
            System.exit(-1);
        }

        return getPuntOpEnty(l.getX(),l.getY());
    }

    public void setValue(Loc l, float newZ){
        // Writes straight into the matrix with no coordinate or isOn check.
        pixelmatrix[l.getX()][l.getY()].setZ(newZ);
    }


}
