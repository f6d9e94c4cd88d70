/*
 * A Loc extended with a float z value. It adds a 3D distance that includes z, copying, and
 * printing.
 */
package commandline.ImageStuff;

import commandline.debuggingCode.Debug;

/**
 * @stereotype Primitive Extention
 * @stereotype closed
 */
public class Pixel extends Loc {

	private float z;









	/*
	 * CONSTRUCTOR
	 */
	public Pixel(int x, int y, float z) {
		super(x, y);
		this.setZ(z);

	}










	/*
	 * LOKALE METHODEN
	 */

	public float afstand_3d(Pixel p1){
		// Euclidean distance that includes z: from (0,0,0) to (3,4,12) it is 13.
		return (float) Math.sqrt(
						Math.pow(this.getX()-p1.getX(), 2)+
						Math.pow(this.getY()-p1.getY(), 2)+
						Math.pow(this.getZ()-p1.getZ(), 2)
		);
	}



	/*
	 * GETTERS & SETTERS
	 */

	public Loc getLoc() {
		// Returns the pixel itself, not a copy, so changes made through the returned Loc affect
		// this pixel.
		return this;
	}

	public float getZ() {
		return z;
	}

	public void setZ(float nz) {
		this.z = nz;
	}

	/*
	 * PRINTING
	 */

    @Override
    public void print(){
        Debug.print("(" + getX() + "," + getY() + "," + getZ() + ")");
    }

    public Pixel getCopy(){
        // The copy is a new object, so setZ on it leaves the original pixel unchanged.
        return new Pixel(this.x, this.y, this.z);
    }

    public String getPrintValue(){
		// Gives x, y and z separated by single spaces.
		return ""+ getX() + " " + getY() + " " + getZ();
	}
}
