/*
 * Orders objects like its parent, largest error under the configured norm first and DEFAULT_GEOM
 * placeholders last. On each comparison of two real objects it also prints both objects' location
 * counts to standard output.
 */
package commandline.CodingUtils;

import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.Image;
import commandline.NormalMeshAlgorithm.Configuration;

/**
 * Vergelijkt de fout van geometrische objecten en drukt het aantal locaties af.
 */
public class RelativeGeometricErrorComparator extends GeometricObjectComparator {

    public RelativeGeometricErrorComparator(Configuration configuration) {
        super(configuration);
    }

    public int compare(GeometricObject o1, GeometricObject o2) {
        /**Geen echte objecten
         */
        if (o1 == GeometricObject.DEFAULT_GEOM && o2 == GeometricObject.DEFAULT_GEOM)
            return 0;

        if (o1 == GeometricObject.DEFAULT_GEOM)
            return 1;

        if (o2 == GeometricObject.DEFAULT_GEOM)
            return -1;
        // The printing comes after both placeholder checks, so a comparison that involves
        // DEFAULT_GEOM prints nothing. A comparison of two real objects prints two lines, so a
        // sort prints two lines per such comparison.
        System.out.println("" + o1.getLocs().size());
        System.out.println("" + o2.getLocs().size());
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
