/*
 * Point with float x, y and z, where x and y act as pixel coordinates. Pixel comparison truncates
 * them, and the vector and affine helpers round them to whole numbers, while z stays fractional.
 */
package commandline.ImageStuff.util;

import commandline.debuggingCode.Debug;

public class Punt_3D {
	protected float x,y,z;
	
	public Punt_3D(){
		setXYZ(0,0,0);
	}
	
	public Punt_3D(float x,float y){
		setXYZ(x,y,0);
	}
	
	public Punt_3D(float x, float y, float z){
		setXYZ(x,y,z);
	}
	
	public void setXYZ(float x, float y, float z){
		setX(x);
		setY(y);
		setZ(z);
	}

	/**
	 * Compares truncated x and y only and ignores z: (3.9, 2.1) and (3.2, 2.8) both give (3, 2),
	 * so they match.
	 */
	public boolean liesOn(Punt_3D other){
		return ( other.getX_Int()==getX_Int() && other.getY_Int()==getY_Int() );
	}
	
	
	public void setX(float x){
		this.x = x; 
	}

	public void setY(float y){
		this.y = y; 
	}

	public void setZ(float z){
		this.z =z; 
	}
		
	public float getX(){ return x;}

	public int getX_Int(){
		return (int)x;
	}
	
	public int getY_Int(){
		return (int)y;
	}
	
	public float getY(){ return y;}
	public float getZ(){ return z;}
	
	public void print(){
		Debug.print(getX()+" "+getY()+" "+getZ());
	}
	
	public Punt_3D getcopy(){
		return new Punt_3D(getX(), getY(), getZ());
	}
	
	
	public static Punt_3D add(Punt_3D p, Punt_3D q){
		return new Punt_3D(p.getX()+q.getX(), p.getY()+q.getY(), p.getZ()+q.getZ());
	}
	
	/**
	 * Only x and y are rounded after adding, which keeps the point on a pixel.
	 */
	public void add(myVector vector) {
		setX(Math.round(getX()+vector.getX()));
		setY(Math.round(getY()+vector.getY()));
		setZ(getZ()+vector.getZ());
	}
	
	//Let op er wordt naar het dichtsbijligende pixel gecorrigeerd;
	public static Punt_3D affieneComb(Punt_3D p, float s, Punt_3D q, float t){
		// Example: p=(1,2,0), q=(4,5,2) and s=t=0.5 give x 2.5 rounded to 3, y 3.5 rounded to 4,
		// and z 1.
		return new Punt_3D(Math.round(p.getX()*s+q.getX()*t),Math.round(p.getY()*s+q.getY()*t),p.getZ()*s+q.getZ()*t);
	}
}
