/*
 * Orders geometric objects by their error on the shared Image instance, using the norm the
 * configuration names for the next refinement, largest error first. The DEFAULT_GEOM placeholder
 * sorts after every real object.
 */
package commandline.CodingUtils;

import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.Image;
import commandline.NormalMeshAlgorithm.Configuration;

import java.util.Comparator;

/**
 * Comparator op de fout van geometrische objecten, grootste fout eerst
 */
public class GeometricObjectComparator implements Comparator<GeometricObject> {

    Configuration configuration;

    public GeometricObjectComparator(Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * The placeholder checks use identity: if only o1 is DEFAULT_GEOM it counts as greater and so
     * ends up last in an ascending sort. Example: errors 2.0 and 5.0 return 1, which puts the 5.0
     * object first.
     */
    public int compare(GeometricObject o1, GeometricObject o2) {

        /**Geen echte objecten
         */
        if (o1 == GeometricObject.DEFAULT_GEOM && o2 == GeometricObject.DEFAULT_GEOM) {
            return 0;
        }

        if (o1 == GeometricObject.DEFAULT_GEOM) {
            return 1;
        }
        if (o2 == GeometricObject.DEFAULT_GEOM) {
            return -1;
        }

        Float value1 = o1.getError(Image.getInstance()).getNorm(configuration.getWhichNormToUseForNextRefinement());
        Float value2 = o2.getError(Image.getInstance()).getNorm(configuration.getWhichNormToUseForNextRefinement());

        if (value1 < value2)
            return 1;
        else if (value1 > value2)
            return -1;
        else
            return 0;

    }

}
