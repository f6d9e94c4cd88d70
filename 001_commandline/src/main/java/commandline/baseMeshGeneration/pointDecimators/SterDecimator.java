/*
 * Thins a triangulation one point at a time, rebuilding it from the remaining points with
 * QuadraticAlgorithm after each removal. It stops when a target point count is reached, or when
 * the smallest angle at every point is above a threshold. Every round builds a fresh FacetMaker on
 * the current triangulation, takes the facet with the sharpest angle and picks a point from it. It
 * then copies all other points with removeAndRenew and retriangulates, replacing points and
 * triangulation together. Points on an image corner, as reported by Image.getInstance(), are kept,
 * and the program exits if one is chosen for removal.
 */
package commandline.baseMeshGeneration.pointDecimators;

import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;
import commandline.baseMeshGeneration.delaunaypackage.Edge;
import commandline.baseMeshGeneration.delaunaypackage.QuadraticAlgorithm;
import commandline.baseMeshGeneration.delaunaypackage.RealPoint;
import commandline.baseMeshGeneration.delaunaypackage.Triangulation;
import commandline.baseMeshGeneration.facetutils.Facet;
import commandline.baseMeshGeneration.facetutils.FacetMaker;
import commandline.debuggingCode.Debug;

public class SterDecimator
{
    private RealPoint[] points;
    private Image image;
    private Triangulation triangulation;

    public SterDecimator(Triangulation triangulation, Image image, int points)
    {
        this.points = triangulation.getPoints();
        this.image = image;
        this.triangulation = triangulation;

        // With no more points than the target, the given triangulation is kept unchanged.
        if(this.points.length > points) this.decimate(points);
    }

    public SterDecimator(Triangulation triangulation, Image image, double minimumangle)
    {
        this.points = triangulation.getPoints();
        this.image = image;
        this.triangulation = triangulation;

        this.decimate(minimumangle);
    }

    private void decimate(int points)
    {
        // Each round removes exactly one point, so for example 100 points with a target of 90 take
        // ten rounds, each with a full retriangulation.
        while(this.points.length > points)
        {
            FacetMaker fm = new FacetMaker(this.triangulation,this.image);
            // In this mode the point at the sharpest angle is removed itself, unless it is an image
            // corner; then an end of the edge opposite that angle is removed, as in angle mode.
            Facet f = fm.getFacetWithSmallestAngle();
            int index = f.getPoint_index();
            if (Image.getInstance().isOnCorner(new Loc((int) Math.floor(this.points[index].x()),(int) Math.floor(this.points[index].y())))) index = this.getPointIndexToBeRemoved(fm,f,f.getSmallestEdge(),this.triangulation);
            this.points  = removeAndRenew(index,this.points);
            this.triangulation = triangulate(this.points);	
        }
    }

    /**
     * This will decimate the points in a neighbouring area where the small angle can be found
     * @param minimumangle The angle the smallest angle needs to have to stop decimation
     */
    private void decimate(double minimumangle)
    {
        boolean shouldContinue = true;
        while(shouldContinue)
        {
            FacetMaker fm = new FacetMaker(this.triangulation,this.image);
            Facet f = fm.getFacetWithSmallestAngle();
            // The test is strict, so an angle exactly equal to minimumangle still causes a
            // removal.
            if(f.getSmallestAngle() > minimumangle) {shouldContinue = false;}
            else
            {
                Edge e = f.getSmallestEdge();
                int index = 0;
                try 
                {
                    index = this.getPointIndexToBeRemoved(fm,f,e,this.triangulation);
                } catch (NullPointerException ex){ex.printStackTrace();}
                this.points = removeAndRenew(index,this.points);
                this.triangulation = triangulate(this.points);

            }
        }
    }

    private int getPointIndexToBeRemoved(FacetMaker fm, Facet f, Edge e, Triangulation t)
    {
        int x = e.getBeginPunt(), y = e.getEindPunt();


        RealPoint beginrp = t.getPoint(x); 
        RealPoint eindrp = t.getPoint(y);

        Loc begin = new Loc((int) Math.floor(beginrp.x()),(int) Math.floor(beginrp.y()));
        Loc eind = new Loc((int) Math.floor(eindrp.x()),(int) Math.floor(eindrp.y()));

        // If one end of the opposite edge is an image corner the other end is returned; if both
        // are, the program exits.
        if(Image.getInstance().isOnCorner(eind) || Image.getInstance().isOnCorner(begin))
        {
            //if end point is not a corner, choose end, else choose beginning
            if(!Image.getInstance().isOnCorner(eind)) return y;
            if(!Image.getInstance().isOnCorner(begin)) return x;

            Debug.print("Punt dat men wil teruggeven ligt op een hoekpunt!");
            System.exit(-1);
            return -1;
        }
        Facet fx, fy;
        fx = fm.getFacet(x);
        fy = fm.getFacet(y);

        // Otherwise the end whose shortest adjacent edge is shorter goes: lengths 2.0 for x and
        // 3.5 for y remove x, and on a tie y is removed.
        if (fx.getLengthOfSmallestAdjacentEdge() < fy.getLengthOfSmallestAdjacentEdge()) return x;
        else return y;

    }

    private RealPoint[] removeAndRenew(int i, RealPoint[] rps)
    {
        // Points after index i move down one place, so indices from the old triangulation no
        // longer hold, which is why each round starts over with a new FacetMaker.
        RealPoint[] newrps = new RealPoint[rps.length-1];
        if (Image.getInstance().isOnCorner(new Loc((int) Math.floor(rps[i].x()),(int) Math.floor(rps[i].y()))))
        {
            Debug.print("Punt dat men wil verwijderen ligt op een hoekpunt!");
            System.exit(-1);
        }

        for(int j = 0; j != i; j++) newrps[j] = new RealPoint(rps[j].x(),rps[j].y());
        for(int j = i+1; j != rps.length; j++) newrps[j-1] = new RealPoint(rps[j].x(), rps[j].y());
        return newrps;
    }

    private Triangulation triangulate(RealPoint[] rps)
    {
        Triangulation lt = new Triangulation(rps);
        new QuadraticAlgorithm().triangulate(lt);
        return lt;
    }

    public Triangulation getTriangulation()
    {
        return this.triangulation;
    }

}
