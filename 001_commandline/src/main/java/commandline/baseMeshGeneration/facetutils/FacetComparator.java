/*
 * Orders facets by ascending smallest angle, so a facet with angle 0.3 sorts before one with 0.5;
 * each compare computes and caches both angles.
 */
package commandline.baseMeshGeneration.facetutils;

import commandline.baseMeshGeneration.delaunaypackage.Triangulation;

import java.util.Comparator;

public class FacetComparator implements Comparator<Facet>
{
    public FacetComparator(Triangulation triangulation)
    {
    }

    public int compare(Facet f1, Facet f2)
    {
        if(f1.getSmallestAngle() < f2.getSmallestAngle()) return -1;
        else if(f1.getSmallestAngle() > f2.getSmallestAngle()) return 1;
        return 0;
    }

}
