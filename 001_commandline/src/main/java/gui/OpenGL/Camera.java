/*
 * Keeps an eye point, a target point and a normalised up vector. aim() turns these and the stored
 * viewport size into OpenGL projection and view transforms. Callers set positions first and call
 * aim() before drawing. The projection is either orthographic or a perspective frustum, chosen by
 * a flag.
 */
package gui.OpenGL;

import commandline.ImageStuff.util.Punt_3D;
import commandline.ImageStuff.util.myVector;

import java.awt.Dimension;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.glu.GLU;

public class Camera{
	private GL2 gl;
	private GLU glu;
	private Punt_3D eye;
	private Punt_3D target;
	private myVector upward;
	Dimension dimension;
	boolean isOrthographic;
	
	public Camera(GL2 gl,GLU glu,Dimension dimension){
		this.gl = gl;
		this.glu = glu;
		this.dimension = dimension;

		eye = new Punt_3D();
		target = new Punt_3D();
		upward = new myVector();

		// By default the camera sits 500 units down negative z, looks at the origin, and treats -y
		// as up.
		setEye(0f,0f,-500f);
		setTarget(0f,0f,0f);
		setUpward(0f,-1f,0f);
		
		isOrthographic = false;

		
	}
	
	public void setEye(float x, float y, float z){
		eye.setX(x); eye.setY(y); eye.setZ(z);
	}
	
	public void setTarget(float x, float y, float z){
		target.setX(x); target.setY(y); target.setZ(z);
	}
	
	public void setUpward(float x, float y, float z){
		upward.setX(x); upward.setY(y); upward.setZ(z);
		upward.normeer();
	}
	
	public Punt_3D getEye(){
		return eye;
	}
	
	public void setOrthograpics(boolean on){
		isOrthographic = on;
	}
	
	public boolean isOrthographic(){
		return isOrthographic;
	}
	
	public void aim(){
		gl.glViewport (0, 0, (int)dimension.getWidth(), (int)dimension.getHeight ());
		gl.glMatrixMode(GL2.GL_PROJECTION);
		gl.glLoadIdentity();
		
		//glFrustum  (GLdouble left, GLdouble right, GLdouble bottom, GLdouble top,//        GLdouble near, GLdouble far);
		if(isOrthographic){
			gl.glOrtho(-dimension.getWidth(), dimension.getWidth(), -dimension.getHeight(), 
                    dimension.getHeight(), 8d, 65536d);
		} else {
			// The near plane spans a 64th of the viewport size each side. For a 640x480 viewport
			// that is ±10 by ±7.5 at distance 8.
			gl.glFrustum(-dimension.getWidth()/64,dimension.getWidth()/64,-(dimension.getHeight())/64,dimension.getHeight()/
					64,8d,65536d); 
		}
	    // The mode is still GL_PROJECTION, so the look-at transform is multiplied onto the
	    // projection matrix.
	    glu.gluLookAt(eye.getX(),eye.getY(),eye.getZ(),target.getX(),target.getY(),
				target.getZ(),upward.getX(),upward.getY(),upward.getZ());
	}



}
