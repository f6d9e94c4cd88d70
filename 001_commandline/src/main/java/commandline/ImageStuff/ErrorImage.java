/*
 * An Image whose pixels keep the smallest absolute error recorded at each location. getError
 * flattens them column by column into a NormenMaker.
 */
package commandline.ImageStuff;

import commandline.Norm.NormenMaker;

public class ErrorImage extends Image {
    /**
     * Alle pixels starten op Float.MAX_VALUE, zodat setValue enkel kleinere absolute fouten bewaart.
     */
    public ErrorImage(int xresolutie, int yresolutie) {
        super(xresolutie, yresolutie);
        // The superclass has already filled the matrix with zero-valued pixels; these replace
        // them.
        for (int x = 0; x != pixelmatrix.length; x++)
            for (int y = 0; y != pixelmatrix[0].length; y++) {
                pixelmatrix[x][y] = new Pixel(x, y, Float.MAX_VALUE);
            }
    }

    @Override
    public void setValue(Loc l, float newZ) {
        // The sign is dropped before comparing, so a stored 3 followed by -2 keeps 2, and a later
        // 2.5 is ignored.
        newZ = Math.abs(newZ);
        if (newZ < getPuntOpEnty(l).getZ()) {
            super.setValue(l, newZ);
        }

    }



    public NormenMaker getError(){
        // Capacity is width times height. Values are added with x in the outer loop, so all of
        // column 0 comes first.
        NormenMaker vector = new NormenMaker(getBreedte()*getHoogte());
        for (int x =0; x!=xresolutie; x++){
            for (int y=0; y!=yresolutie; y++){
                vector.add(getPuntOpEnty(x, y).getZ());
            }
        }
        return vector;
    }

}
