/*
 * Mutable 3D float vector, built from coordinates or as q minus p for two points, locations or
 * pixels. It offers in-place addition, scaling and normalisation, dot and cross products, a slope
 * against the XY plane, and a perpendicular in the vertical plane.
 */
package commandline.ImageStuff.util;

import commandline.ImageStuff.Loc;
import commandline.ImageStuff.Pixel;
import commandline.debuggingCode.Debug;

public class myVector {
	private float x,y,z;
	
	/**
	 * With no arguments the vector points straight up and has length 10.
	 */
	public myVector(){
		this.setXYZ(0, 0, 10);
	}
	
	public myVector(Punt_3D p, Punt_3D q){
		setXYZ(q.getX()-p.getX(), q.getY()-p.getY(), q.getZ()-p.getZ());
	}
	
	public void normeer(){
		// A zero vector is left unchanged, which avoids dividing by a zero norm.
		if (getX()== 0&& getY()==0 && getZ()==0  ) return;
		multiply(1f/norm());
	}
	
	public myVector(Loc p, Loc q){
		this(q.getX()-p.getX(),q.getY()-p.getY(),0);
	}

	
	public myVector(Pixel p, Pixel q){
		this(q.getX()-p.getX(),q.getY()-p.getY(),q.getZ()-p.getZ());
	}
	
	public myVector(float x, float y, float z){
		this.setXYZ(x, y, z);
	}
	
	public float norm(){
		return (float)Math.sqrt(getX()*getX()+getY()*getY()+getZ()*getZ());
	}
	
	public void setXYZ(float x, float y, float z){
		this.setX(x);
		this.setY(y);
		this.setZ(z);
	}
	
	public void add(myVector vector) {
		setX(getX()+vector.getX());
		setY(getY()+vector.getY());
		setZ(getZ()+vector.getZ());	
	}

	public void multiply(float s) {
		setX(getX()*s);
		setY(getY()*s);
		setZ(getZ()*s);	
	}
	
	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setZ(float z) {
		this.z = z;
	}

	public float getX() {
		return x;
	}


	public float getY() {
		return y;
	}


	public float getZ() {
		return z;
	}
	
	/**
	 * Cross product of this and vector, e.g. (1,0,0) with (0,1,0) gives (0,0,1).
	 */
	public myVector vectorieelProduct(myVector vector){
		float ux,uy,uz;
		ux = getX();    uy = getY();    uz = getZ();
		float vx,vy,vz;
		vx = vector.getX(); vy = vector.getY(); vz = vector.getZ();
		
		float xprime = uy*vz-uz*vy;
		float yprime = -(ux*vz-uz*vx);
		float zprime = ux*vy-uy*vx;
		
		return new myVector(xprime, yprime, zprime);
	}
	
	public float scalair(myVector vector){
		return getX()*vector.getX() + getY()*vector.getY()+ getZ()*vector.getZ();
	}
	
	// tangent of the angle between this vector and its projection on the XY plane
	public float rico_met_XY(){
		myVector OXY = new myVector(getX(), getY(), 0);
		// The dot product equals x²+y², so the angle is at most 90° and the result is |z| over the
		// horizontal length: (3,4,5) gives 5/5 = 1. A vertical vector gives NaN.
		return (float)Math.tan(Math.acos(scalair(OXY)/(OXY.norm()*this.norm())));
	}
	
	// unit vector perpendicular to this one, in the vertical plane through it
	public myVector getNormale(){
		// Its dot product with this is -zx²-zy²+z(x²+y²) = 0; for a vector on the z axis the
		// length is 0 and the components become NaN.
		myVector normale = new myVector(-z*x, -z*y,y*y+x*x);
		normale.multiply(1f/normale.norm());
		return normale;
	}
	
	public void print(){
		Debug.print(""+x);
		Debug.print(""+y);
		Debug.print(""+z);
	}
}
