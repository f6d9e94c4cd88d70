/*
 * Collects the faces that touch one point of a Triangulation and derives from them the smallest
 * angle at that point, the edge opposite that angle, and the length of the shortest edge meeting
 * the point. All addFace calls must come before the first getSmallestAngle, which caches its
 * result and sets isCalculated. After that, addFace ends in a forced NullPointerException, as does
 * getSmallestEdge before it. The angle and the edge are computed once and reused by every later
 * call.
 */
package commandline.baseMeshGeneration.facetutils;

import commandline.ImageStuff.util.myVector;
import commandline.baseMeshGeneration.delaunaypackage.Edge;
import commandline.baseMeshGeneration.delaunaypackage.Face;
import commandline.baseMeshGeneration.delaunaypackage.Triangulation;
import commandline.debuggingCode.Debug;

import java.util.HashSet;
import java.util.Set;

public class Facet
{
    private int point_index;
    private Set<Face> faces;
    private Triangulation triangulation;
    private double angle;
    private Edge e;
    private boolean isCalculated;

    public Facet(int point_index, Triangulation t)
    {
        this.point_index = point_index;
        // A set, so the same face added twice is kept once; FacetMaker depends on this because it
        // offers each face to a point once per edge of that face ending there.
        this.faces = new HashSet<Face>(3);
        this.triangulation = t;
    }

    public void addFace(Face f)
    {
        // deliberately crash with a NullPointerException
        if (isCalculated) {Debug.print("already performed all calculations"); ((Object) null).notify();}
        faces.add(f);
    }

    public double getSmallestAngle()
    {
        if (isCalculated) return angle;

        //Coordinates of this point
        float this_x;
        float this_y;
        this_x = this.triangulation.getPoint(this.point_index).x();
        this_y = this.triangulation.getPoint(this.point_index).y();

        // Starts at Double.MAX_VALUE, so a facet with no faces reports that value and a null edge.
        double temp_smallest_angle = Double.MAX_VALUE;
        Edge temp_smallest_edge = null;

        for (Face f : this.faces)
        {
            Edge temp = null;

            for(int i = 0; i != 3; i++)
            {
                Edge e = this.triangulation.getEdge(f.getEdge_index(i));
                // In each face the edge that does not contain the point is kept in temp; it is the
                // side opposite the angle at the point, and its two ends give the angle's arms.
                if(!e.contains(point_index)) temp = e;
                if(e.containsboth(point_index,point_index))
                {
                    //degenerate edge: the angle is zero
                    setEdge(e);

                    angle = 0;
                    isCalculated = true;
                    return 0;
                }
            }

            //Vectors from this point to the other two points of the triangle
            myVector v = new myVector(this.triangulation.getPoint(temp.getBeginPunt()).x() - this_x,
                    this.triangulation.getPoint(temp.getBeginPunt()).y() - this_y,0);
            myVector w = new myVector(this.triangulation.getPoint(temp.getEindPunt()).x() - this_x,
                    this.triangulation.getPoint(temp.getEindPunt()).y() - this_y,0);
            v.normeer();
            w.normeer();
            // This local angle shadows the field; the field is written only once the loop over all
            // faces has ended.
            double angle = Math.acos(v.scalair(w));
            if(angle < temp_smallest_angle)
            {
                temp_smallest_angle = angle;
                temp_smallest_edge = temp;
            }
        }
        setEdge(temp_smallest_edge);
        isCalculated = true;
        angle = temp_smallest_angle;
        return angle;
    }

    public float getLengthOfSmallestAdjacentEdge()
    {
        float f = Float.MAX_VALUE;
        for (Face face : faces)
        {
            for(int i = 0; i != 3; i++)
            {
                Edge e = this.triangulation.getEdge(face.getEdge_index(i));
                // Only edges that contain the point are measured; each such edge lies in two
                // faces, which leaves the minimum unchanged.
                if(e.contains(point_index)) f = Math.min(f,triangulation.getPoint(e.getBeginPunt()).distance(triangulation.getPoint(e.getEindPunt())));
            }
        }

        return f;
    }

    private void setEdge(Edge e)
    {
        this.e = e;
    }

    /**
     * Returns the edge opposite the smallest angle, as found by getSmallestAngle.
     * @return the edge opposite the smallest angle
     */
    public Edge getSmallestEdge()
    {
        // deliberately crash with a NullPointerException
        if (!isCalculated) {Debug.print("not yet performed calculations"); ((Object) null).notify();}
        return this.e;
    }

    public int getPoint_index()
    {
        return point_index;
    }
}
