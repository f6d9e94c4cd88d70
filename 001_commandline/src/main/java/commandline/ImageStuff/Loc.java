/*
 * An integer image position with public, mutable coordinates that is compared by value. equals and
 * hashCode agree, so locs can serve as hash keys as long as they are not moved while stored.
 */
package commandline.ImageStuff;

import commandline.debuggingCode.Debug;

/**
 * Een locatie (x,y) in het beeld; twee locs zijn gelijk als ze op dezelfde plaats liggen.
 */
public class Loc {

	public int x;
	public int y;

	public Loc(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	/**
	 * @return of deze loc op dezelfde plaats ligt als l
	 */
	public boolean isOn(Loc l) {
		return x == l.x && y == l.y;
	}

	/**
	 * @return de euclidische afstand tot l
	 */
	public float distance(Loc l) {
		// The squares are taken in double, so large differences do not overflow int when squared.
		// For example, (0,0) to (3,4) gives 5.
		return (float) Math.sqrt((double) (x - l.x) * (x - l.x) + (double) (y - l.y) * (y - l.y));
	}

	/**
	 * @return de vector van l naar deze loc
	 */
	public Loc min(Loc l) {
		return new Loc(x - l.x, y - l.y);
	}

	public void print() {
		Debug.print("(" + x + "," + y + ")");
	}

	public boolean equals(Object o) {
		return o instanceof Loc && isOn((Loc) o);
	}

	public int hashCode() {
		// Equal locs always hash alike. Different locs may collide: (1,0) and (0,31) both hash to
		// 31.
		return 31 * x + y;
	}
}
