/*
 * Plots a one-dimensional test signal and the edge approximation NormalMesh1D builds over it,
 * using a Ptolemy Plot. init builds the mesh, refines it three times and sets the axes from the
 * image width and 0 to 255. run first draws the original function as dataset 2. It then steps
 * through the levels from 0 to getDepth()-1, drawing edges in dataset 1 and normal segments in
 * dataset 20, with a one-second pause per level. main runs the same steps in a PlotApplication
 * window without a browser.
 */
package commandline.NormalMeshAlgorithm;

import commandline.ImageStuff.BreathFirstVisitor;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.LSEncoderEdgeConstructor;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.util.ArrayList;

import ptolemy.plot.Plot;
import ptolemy.plot.PlotApplet;
import ptolemy.plot.PlotApplication;

/**
 * deze klasse roept resp op een plotapplet
 * zal de foto ploten en zal de eerste niveaus plaatsen
 * steunt op NormalMesh1D
 * 
 *
 */
public class Normal1DApplet extends PlotApplet
                            implements Runnable {
    protected NormalMesh1D normalMesh1D;
    Plot plot;
    Thread animatorThread;
	boolean DRAWNORMAL=true;

    public void init() {
        super.init();
        // The NormalMesh1D constructor sets up the Image singleton, so it must run before the x
        // range below reads the image width.
        normalMesh1D = new NormalMesh1D(new LSEncoderEdgeConstructor());
        // drie verfijningsniveaus om te tonen
        for (int i = 0; i != 3; i++) normalMesh1D.refine();

        plot = new Plot();
        plot.setGrid(false);
        setPlot(plot);
// x spans the image width; y from 0 to 255 covers the sine values between 75 and 125 that
// NormalMesh1D writes.
plot.setXRange(0,Image.getInstance().getBreedte());
plot.setYRange(0, 255);
plot.repaint();
System.out.println(plot.getXRange()[0]+"-- "+plot.getXRange()[1]);
    }

    public void start() {
        // The thread is created once; Thread.start may be called only once per thread, so start is
        // meant to run a single time.
        if (animatorThread == null) {
            animatorThread = new Thread(this);
        }

        animatorThread.start();
    }


    public void run() {
        plotFunction();
        for(int i=0; i!= normalMesh1D.getDepth();i++){
            // From the second level on, edge dataset 1 and normal dataset 20 are emptied so only
            // the current levels show; dataset 2 with the original function stays.
            if(i>=1){
                plot.clear(1);//functie clear
                plot.clear(20);//functie clear
            }
        plotLevels(i);
            try (FileOutputStream out = new FileOutputStream(new File("plot"+i +".eps"))) {
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            try {
                // The one-second sleep is the animation step between levels.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }


    protected void plotFunction(){

        Image image=Image.getInstance();
        int breedte = image.getBreedte();

        int dataset=2;
        normalMesh1D.getDepth();

        for(int x=0;x!=breedte; x++){
            // Dataset 2 gets one connected point per pixel of row 0, using the pixel's x and z.
            plot.addPoint(dataset, image.getPuntOpEnty(x,0).getX(), image.getPuntOpEnty(x,0).getZ(),true);
        }

        plot.addLegend(dataset,"original function");
    }
    protected void plotLevels(int i){
        // Visits the whole edge tree breadth first from the root, reporting each edge's level.
        BreathFirstVisitor bfv = new BreathFirstVisitor(normalMesh1D.getEdge(), new ArrayList());

        int MAXDEPTH =normalMesh1D.getDepth();
        plot.addLegend(MAXDEPTH-i,"level "+i);

        while(bfv.hasNext()){
            GenericEdge edge=(GenericEdge) bfv.next();
            int currentlevel = bfv.getCurrentlevel();
            int dataset=1;
            // && binds before ||, so this is (i==currentlevel && DRAWNORMAL) || i==currentlevel-1:
            // with i=1, level-1 edges are drawn while DRAWNORMAL is true and level-2 edges always.
            if(i==currentlevel&&DRAWNORMAL||i==currentlevel-1){
                ParametrizedPiercingVertex begin = edge.getBegin();
                ParametrizedPiercingVertex eind = edge.getEind();
                // false on the first point starts a new segment and true on the second joins it,
                // so each edge is drawn as a separate line.
                plot.addPoint(dataset,begin.getX(), edge.getFunctiewaardeOn(begin),false);
                plot.addPoint(dataset,eind.getX(), edge.getFunctiewaardeOn(eind),true);
                System.out.println("Drawing");
            }
            if(i==currentlevel&&DRAWNORMAL){

                drawnormal(20,plot,edge);
            }

        }
    }
    private void drawnormal(int dataset,final Plot plot,final GenericEdge edge){

        // Edges without children have no piercing point, so no normal is drawn for them.
        if(edge.hasChildren()){
        // By default the piercing point is the end of the begin child; if the begin child starts
        // on neither end of the parent, that start is the piercing point instead.
        ParametrizedPiercingVertex piercing = edge.getBeginChild().getEind();
        if(!edge.getBeginChild().getBegin().isOn(edge.getBegin())&&!edge.getBeginChild().getBegin().isOn(edge.getEind()))
                piercing=edge.getBeginChild().getBegin();
                    plot.setMarksStyle("none");//don't draw marks for points.
                    System.out.println("edge.getMidLoc().getX()");
        System.out.println(edge.getMidLoc().getX());
        System.out.println("(int)(edge.getBegin().getZ()+edge.getEind().getZ())/2");
        System.out.println((int)(edge.getBegin().getZ()+edge.getEind().getZ())/2);
        System.out.println("piercing.getZ()");
        System.out.println(piercing.getZ());
         System.out.println("piercing.getX()");
        System.out.println(piercing.getX());
        // The segment runs from the parent's value at its midpoint to the begin child's value at
        // the piercing point, which draws the normal.
        plot.addPoint(dataset, edge.getMidLoc().getX(), edge.getFunctiewaardeOn(edge.getMidLoc()),false);
        plot.addPoint(dataset, piercing.getX(), edge.getBeginChild().getFunctiewaardeOn(piercing),true);

        plot.setMarksStyle("none");//don't draw marks for points.
    }
    }

    /**
     * Runs the applet as a desktop program: init, open a window, then run on the calling thread.
     */
    public static void main(String[] args) {
        Normal1DApplet normal1DApplet = new Normal1DApplet();
        normal1DApplet.init();

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        double width = screenSize.getWidth();
        int windowWidth = (int)(screenSize.height*1.1);
        int height = screenSize.height;
        // With a 1920x1080 screen, windowWidth is 1188 and posX is 960-594=366; posY is always 0
        // because height equals the screen height.
        int posX = (int)(width/2-windowWidth/2);
        int posY = screenSize.height/2-height/2;
        Point loc = new Point(posX, posY);

        try {
            // The frame size comes from the -width and -height arguments; windowWidth is used only
            // for the position.
            PlotApplication f =
                    new PlotApplication(normal1DApplet.plot(), new String[] {"-width", "1100", "-height", "1000"});
            f.setLocation(loc);

        } catch (Exception e) {
            e.printStackTrace();

        }
        // run is called directly, so plotting happens on the main thread and start is never used.
        normal1DApplet.run();

    }
}
