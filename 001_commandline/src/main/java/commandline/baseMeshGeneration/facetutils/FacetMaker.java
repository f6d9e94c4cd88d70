/*
 * Builds one Facet per triangulation point and hands every face to the facets of its corner
 * points. It then picks the facet with the smallest angle by loading all facets into a
 * PriorityQueue ordered by FacetComparator. The constructor fills every facet before any angle is
 * asked for, which Facet requires, since adding a face after its angle is computed crashes.
 */
package commandline.baseMeshGeneration.facetutils;

import commandline.ImageStuff.Image;
import commandline.baseMeshGeneration.delaunaypackage.Edge;
import commandline.baseMeshGeneration.delaunaypackage.Face;
import commandline.baseMeshGeneration.delaunaypackage.Triangulation;

import java.util.PriorityQueue;
import java.util.Queue;

public class FacetMaker
{
    private Facet[] facets;
    private Triangulation triangulation;

    public FacetMaker(Triangulation triangulation, Image image)
    {	
        this.facets = new Facet[triangulation.getPoints().length];
        this.triangulation = triangulation;
        for(int i = 0; i != facets.length; i++) this.facets[i] = new Facet(i, triangulation);

        for(int i = 0; i != triangulation.getNFaces(); i++)
        {
            Face f = triangulation.getFace(i);

            for(int j = 0; j != 3; j++)
            {
                Edge d = triangulation.getEdge(f.getEdge_index(j));
                // Facet indices equal point indices, so an edge's endpoint indices select the
                // facets directly.
                facets[d.getBeginPunt()].addFace(f);
                facets[d.getEindPunt()].addFace(f); 
            }   
        }
    }

    public Facet[] getFacets()
    {
        return this.facets;
    }

    public Facet getFacet(int i)
    {
        return this.facets[i];
    }

    /**
     * Adding each facet makes the comparator compute and cache its angle, so after this call no
     * facet may take more faces; among equal angles any one may be returned, and with no points
     * peek gives null.
     */
    public Facet getFacetWithSmallestAngle()
    {
        //Make a priority queue ordered by smallest angle
        Queue<Facet> fpq = new PriorityQueue<Facet>(this.facets.length, new FacetComparator(this.triangulation));

        //Just add all the elements to the queue
        for(Facet f : this.facets) {fpq.add(f);}

        //return the head, because this is the one with the smallest angle
        return fpq.peek();
    }

}
