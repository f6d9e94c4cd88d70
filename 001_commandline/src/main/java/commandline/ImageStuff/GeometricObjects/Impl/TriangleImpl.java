/*
 * Base for per-triangle value models: subclasses give a value at each location, and getError
 * measures how far those values stray from an image. Both error results are cached, the
 * NormenMaker in a field and the Sobolev sum in a float where -1 marks not yet computed. Later
 * calls therefore return the first result even if a different image is passed. getSobel builds a
 * weighted sum of the model's values at the four diagonal neighbours, which is compared with the
 * image's own Sobel value at each location.
 */
package commandline.ImageStuff.GeometricObjects.Impl;

import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;
import commandline.ImageStuff.Topology.AbstractTesselation;
import commandline.ImageStuff.Topology.ConnectieCriterium;
import commandline.Norm.NormenMaker;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.debuggingCode.Debug;

import java.util.Iterator;

public abstract class TriangleImpl {
    
    protected Triangle triangle;
    private NormenMaker normenMaker;
    /**
     * -1 marks an uncomputed value; a sum of absolute differences cannot be negative, so a
     * computed result never equals it.
     */
    float Sobolev = -1;

    
	    public TriangleImpl(Triangle triangle) {
        this.triangle = triangle;
    }

    abstract public TriangleImplType getTriangleImplementationType();

    abstract public float getFunctiewaardeOn(Loc loc);

    abstract public float fundamentenwaardeOn(Loc loc);

    abstract public AbstractTesselation getBestEncoderTesselation(SnijPixelStrategy snijmethode,
            ConnectieCriterium criterium, EdgeConstructorTriangleMakerFactory factory, Configuration config);

    /**
     * Records image z minus model value for each location, then the Sobolev error, and caches the
     * resulting NormenMaker.
     */
    public NormenMaker getError(Image image) {
        if (normenMaker != null) {
            return (normenMaker);
        }

        Iterator itt = triangle.getLocs().iterator();
        NormenMaker maker;

        maker = new NormenMaker(triangle.getLocs().size());

        while (itt.hasNext()) {
            Loc loc = (Loc) itt.next();
            if (Float.isNaN(image.getPuntOpEnty(loc).getZ() - triangle.getFunctiewaardeOn(loc))) {
                Debug.print("functiewaarde = NAN");
                Debug.print("image.functiewaarde =" + image.getPuntOpEnty(loc).getZ());
                Debug.print("this.functiewaarde = " + triangle.getFunctiewaardeOn(loc));
            }
            maker.add(image.getPuntOpEnty(loc).getZ() - getFunctiewaardeOn(loc));
        }
        maker.addSobelev(getSobolevError(image));
        this.normenMaker = maker;
        return (normenMaker);
    }

    /**
     * Sum over the triangle's locations of the absolute difference between the model's Sobel value
     * and the image's.
     */
    protected float getSobolevError(Image image) {

        if (Sobolev != -1) {
            return (Sobolev);
        }
        Sobolev = 0;
        for (Loc loc : triangle.getLocs()) {
            Sobolev += Math.abs(getSobel(loc, image) - image.getSobel(loc));
        }
        return Sobolev;
    }

        /**
         * Weights +0.25, -0.25, -0.25, +0.25 apply to the model values at (x-1,y+1), (x+1,y+1),
         * (x-1,y-1), (x+1,y-1). Values 8, 4, 2, 6 give 2 - 1 - 0.5 + 1.5 = 2. A neighbour outside
         * the image keeps value 0 and adds nothing.
         */
        protected float getSobel(Loc loc, Image image) {

        float Gx1 = .25f;
        float Gx2 = -.25f;
        float Gy1 = -.25f;
        float Gy2 = .25f;
        float Gx1_valuer = 0.0f;
        float Gx2_valuer = 0.0f;
        float Gy1_valuer = 0.0f;
        float Gx2_valuel = 0.0f;
        float waarde = 0f;
        int count = 0;
        Loc loc_p = new Loc(loc.getX() - 1, loc.getY());
        if (image.contains(loc_p)) {

            count++;
        }
        // One Loc is reused and moved to each neighbour in turn, so every check reads the position
        // set just before it.
        loc_p.setX(loc.getX() - 1);
        loc_p.setY(loc.getY() + 1);
        if (image.contains(loc_p)) {
            Gx1_valuer = getFunctiewaardeOn(loc_p);
        } else {
            // When the (x-1,y+1) neighbour is missing, the weights for (x-1,y-1) and (x+1,y-1) are
            // dropped too, not just its own.
            Gx1 = 0f;
            Gy1 = 0f;
            Gy2 = 0f;
        }
        loc_p.setX(loc.getX() + 1);
        loc_p.setY(loc.getY() + 1);
        if (image.contains(loc_p)) {

            Gx2_valuer = getFunctiewaardeOn(loc_p);

        }
        loc_p.setX(loc.getX() - 1);
        loc_p.setY(loc.getY() - 1);
        if (image.contains(loc_p)) {

            Gy1_valuer = getFunctiewaardeOn(loc_p);

        }
        loc_p.setX(loc.getX() + 1);
        loc_p.setY(loc.getY() - 1);
        if (image.contains(loc_p)) {

            Gx2_valuel = getFunctiewaardeOn(loc_p);

        }

        waarde = Gx1 * Gx1_valuer + Gx2 * Gx2_valuer + Gy1 * Gy1_valuer + Gy2 * Gx2_valuel;
        return waarde;
    }
    
}
