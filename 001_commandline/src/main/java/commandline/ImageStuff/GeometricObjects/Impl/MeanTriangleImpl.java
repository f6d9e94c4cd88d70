/*
 * Gives every location in the triangle one constant: the mean image height over the triangle's
 * locations, as computed by init.
 */
package commandline.ImageStuff.GeometricObjects.Impl;

import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;

public class MeanTriangleImpl extends DefaultTriangleImpl {

    private float mean;

    public MeanTriangleImpl(Triangle triangle) {
        super(triangle);
       }

    /**
     * Sums z from the Image singleton and divides by the location count; with no locations the
     * float division 0/0 yields NaN.
     */
    protected void init() {
        mean = 0;
        for (Loc loc : triangle.getLocs()) {
            mean += Image.getInstance().getPuntOpEnty(loc).getZ();
        }
        mean /= triangle.getLocs().size();
    }

    @Override
    public TriangleImplType getTriangleImplementationType() {
        return TriangleImplType.MEAN;
    }

    @Override
    public float getFunctiewaardeOn(Loc loc) {
        return (mean);
    }

}
