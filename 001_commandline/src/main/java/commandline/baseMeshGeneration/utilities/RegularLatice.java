/*
 * Builds a fixed set of edges that covers the image as a grid of cells, with each cell split by a
 * diagonal, to serve as a starting mesh. The constructor stores its arguments and runs make once,
 * so the edge list is complete when construction returns, and getEncoderEgdes hands out that same
 * list. Grid size comes from the singleton Image's dimensions and from k, which acts as the target
 * cell size in pixels. Each end point is a ParametrizedPiercingVertex built from the pixel at a
 * grid corner with zero parameters, and every edge gets configuration.getMaxRico().
 */
package commandline.baseMeshGeneration.utilities;

import commandline.Encoder.EncoderEdge;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;
import commandline.ImageStuff.Pixel;
import commandline.NormalMeshAlgorithm.Configuration;

import java.io.PrintStream;
import java.util.ArrayList;

public class RegularLatice {

    /**
     * Filled only by make: three edges per cell, plus one per row for the right border and one per
     * column for the bottom border, giving 3*rows*cols+rows+cols edges in all.
     */
    ArrayList<EncoderEdge> edges;
    int k;
    private Image image;
    protected Configuration configuration;

    public RegularLatice(Image image,int k,Configuration configuration) {
        this.configuration=configuration;
        float oos = Image.getInstance().getBreedte();
        float lengteDerkant = Image.getInstance().getHoogte();

        this.k=k;
        this.image=image;
        edges = new ArrayList<EncoderEdge>(k);
        make();
    }

    private void make() {
        float cellSize=k;

        // Adding one after the floor keeps cells no larger than k. For example, height 100 with k
        // 10 gives rows 11 and cellHeight floor(100/11)=9, so rows start at 0, 9, ..., 90.
        int rows=(int) java.lang.Math.floor(Image.getInstance().getHoogte()/cellSize)+1;
        int cols=(int) java.lang.Math.floor(Image.getInstance().getBreedte()/cellSize)+1;
        float cellHeight=(float)java.lang.Math.floor((float)Image.getInstance().getHoogte()/(float)rows);
        float cellWidth=(float)java.lang.Math.floor((float)Image.getInstance().getBreedte()/(float)cols);
        System.out.println("RegularLatice produces "+rows*cols+" points");
        //first do an internal raster. This rasters starts at 0,0 and is cellwidth x cellheight.
        //the raster top corners start at p(0,0),p(0,k),... and end at p(n,m)
        for (int i=0; i!=rows;i++) {
             for (int j=0;j!=cols;j++) {
                 int topX=(int)(j*cellWidth);
                 int topY=(int)(i*cellHeight);

                 int bottomY=(int) ((i+1)*cellHeight);
                 int bottomX=(int) ((j+1)*cellWidth);

                 // With the numbers above, the last row runs from 90 to yresolutie-1 rather than
                 // to 99, so the grid reaches the image edge whatever the rounding left over.
                 if (j==cols-1) //special case the last line might not have width cellwidth
                     bottomX=Image.getInstance().xresolutie-1;
                 if (i==rows-1) //special case the last line might not have height cellheight
                     bottomY=Image.getInstance().yresolutie-1;


                Pixel topLeftPixel=Image.getInstance().getPuntOpEnty(topX,topY);
                Pixel bottomLeftPixel =Image.getInstance().getPuntOpEnty(topX,bottomY);
                Pixel bottomRightPixel =Image.getInstance().getPuntOpEnty(bottomX,bottomY);
                 //create the edges. it's a triangulation of the quad;

                Loc maxLoc = new Loc(255,255);
                Loc minLoc = new Loc(0,0);

                if (bottomRightPixel.isOn(maxLoc)) {
                    int i1 = 0;
                }
                 if (topLeftPixel.isOn(minLoc)) {
                    int i1 = 0;
                }
                 if (bottomRightPixel.getY()==255) {
                     int i1 = 0;
                 }
                if (topLeftPixel.getY()==0) {
                     int i1 = 0;
                 }

                if (bottomRightPixel.getX()==255) {
                    int i1 = 0;
                }
                if (topLeftPixel.getX()==0) {
                    int i1 = 0;
                }

                 // Each cell adds only its left side, its bottom side and the diagonal from
                 // top-left to bottom-right. Its top-right corner pixel is never looked up, and
                 // its top and right sides are not added in this loop.
                 EncoderEdge e1= new EncoderEdge(new ParametrizedPiercingVertex(topLeftPixel,0,0),new ParametrizedPiercingVertex(bottomLeftPixel,0,0),configuration.getMaxRico());
                 EncoderEdge e2= new EncoderEdge(new ParametrizedPiercingVertex(bottomLeftPixel,0,0),new ParametrizedPiercingVertex(bottomRightPixel,0,0),configuration.getMaxRico());
                 EncoderEdge e3= new EncoderEdge(new ParametrizedPiercingVertex(topLeftPixel,0,0),new ParametrizedPiercingVertex(bottomRightPixel,0,0),configuration.getMaxRico());
                 edges.add(e1);
                 edges.add(e2);
                 edges.add(e3);
            }
        }
        //fill the right side

        for (int i=0; i!=rows;i++) {

            int bottomY=(int) ((i+1)*cellHeight);

            if (i==rows-1) //special case the last line might not have height cellheight
                bottomY=Image.getInstance().yresolutie-1;

            int rechts=image.getBreedte()-1;
            int top=(int) (i*cellHeight);

            Pixel topRight=Image.getInstance().getPuntOpEnty(rechts,top);
            Pixel bottomRight =Image.getInstance().getPuntOpEnty(rechts,bottomY);

            ParametrizedPiercingVertex pp1 = new ParametrizedPiercingVertex(topRight,0,0);
            ParametrizedPiercingVertex pp2 = new ParametrizedPiercingVertex(bottomRight,0,0);
            EncoderEdge e3= new EncoderEdge(pp1,pp2,configuration.getMaxRico());
            edges.add(e3);
        }
        //fill the bottom
        for (int j=0;j!=cols;j++) {
            int bottomX=(int) ((j+1)*cellWidth);

            if (j==cols-1) //special case the last line might not have width cellwidth
                bottomX=Image.getInstance().xresolutie-1;

            int left=(int) (j*cellWidth);
            int onder= image.getHoogte()-1;

            Pixel bottomLeftPixel=Image.getInstance().getPuntOpEnty(left,onder);
            Pixel bottomRightPixel =Image.getInstance().getPuntOpEnty(bottomX,onder);

            ParametrizedPiercingVertex pp1 = new ParametrizedPiercingVertex(bottomLeftPixel,0,0);
            ParametrizedPiercingVertex pp2 = new ParametrizedPiercingVertex(bottomRightPixel,0,0);
            EncoderEdge e3= new EncoderEdge(pp1,pp2,configuration.getMaxRico());
            edges.add(e3);

        }
    }

    public ArrayList<EncoderEdge> getEncoderEgdes() {
        return edges;
    }

    /**
     * Writes each edge as two bracketed "x y" lines, begin then end, between a title line ending
     * in edges=[ and a closing ].
     */
    public void print(PrintStream out,String titel) {
        out.println(titel+"edges=[");
        for(EncoderEdge edge:edges) {
            out.println("["+edge.getBegin().getX()+" "+edge.getBegin().getY()+"]");
            out.println("["+edge.getEind().getX()+" "+edge.getEind().getY()+"]");
        }
        out.println("]");
    }

    public Image getImage() {
        return image;
    }
}
