package gui.OpenGL;

import commandline.dataToImage.MeshToImageDataFilter;

import java.awt.Dimension;

import com.jogamp.opengl.DebugGL2;
import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLEventListener;
import com.jogamp.opengl.glu.GLU;

/**
 * A simple test renderer. Currently it only draws an optional
 * axis system.
 *
 */
public class TestRenderer implements GLEventListener{
	
	/**
	 * The used OpenGL context to popup new stuff
	 * onto the screen drawable.
	 */
	protected GL2 gl;
	
	/**
	 * Represents an opengl-screen.
	 */
	protected GLAutoDrawable glDrawable;
	
	/**
	 * The glu instance.
	 */
	protected GLU glu;
	
	/**
	 * The camera defines the projection of the view.
	 */
	protected Camera camera;
	
	/**
	 * The init paramter
	 */
	protected Dimension dimension;
	
	
	/**
	 * Setting key: mesh view.
	 */
	public static final int MESHVIEW = 0;
	/**
	 * Should we show it in 3d or just 2d?
	 */
	public static final int SHOW_3D = 1;
	
	/**
	 * Show the axis?
	 */
	public static final int SHOW_AXIS = 3;
	
	/**
	 * velocity : only vertical offsets
	 */
	public static final int SHOW_ONLY_VERTICAL_OFFSETS = 4;
	
	/**
	 * velocity : no vertical offset
	 */
	public static final int SHOW_WITHOUT_VERTICAL_OFFSETS = 5;
	
	/**
	 * Values for the settings; changeSettings stores any other int unchanged.
	 */
	public static final int TRUE = 1;
	public static final int FALSE = 0;
	
	private int meshview = FALSE;
	private int show3d = FALSE;
	private int show_axis = FALSE;
	private int show_only_vertical_offsets = FALSE;
	private int show_without_vertical_offset = FALSE;
	
	/**
	 * Creates a new object of this class.
	 * @param filter not used
	 * @param dimension size of the drawn area
	 */
	public TestRenderer(MeshToImageDataFilter filter,
						Dimension dimension){
		this.dimension = dimension;

	}
	

	/**
	 * @see
	 * javax.media.opengl.GLEventListener#init(javax.media.opengl.GLAutoDrawable)
	 *
	 */
	public void init(GLAutoDrawable glDrawable) {
		this.glu = new GLU();
		this.gl = glDrawable.getGL().getGL2();
		this.glDrawable = glDrawable;
		
		// Sized by the constructor's dimension, not by the drawable.
		this.camera = new Camera(gl, glu, this.dimension);
		
		gl.glEnable(GL.GL_DEPTH_TEST);
		// The Type Of Depth Testing To Do
		gl.glDepthFunc(GL.GL_LESS);

		// Disables Face Culling
		gl.glDisable(GL.GL_CULL_FACE);
		// Select Clearing (background) color       
		gl.glClearColor(0.1f, 0.2f, 0.4f,  0.0f);
		
        //Hint to GL that we want the nicest perspective correction possible
		gl.glHint(GL2.GL_PERSPECTIVE_CORRECTION_HINT, GL.GL_NICEST);                   
        this.camera.aim();
        
        // Only later getGL() calls return the DebugGL; the gl field keeps the GL from before
        // wrapping, so display() calls are not checked.
        glDrawable.setGL(new DebugGL2(glDrawable.getGL().getGL2()));  

        
	}

	/**
	 * @see
	 * javax.media.opengl.GLEventListener#display(javax.media.opengl.GLAutoDrawable)
	 *
	 */
	public void display(GLAutoDrawable drawable) {
		// Uses the gl saved in init, not the drawable passed in.
		gl.glMatrixMode(GL2.GL_MODELVIEW);
		
		gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);
        
		gl.glLoadIdentity();
		
		
        // Drawn only when the setting equals TRUE (1), and before moveScene().
        if (this.getValueOfSetting(this.SHOW_AXIS) == this.TRUE) {
            showAxis();
        }
		
        moveScene();
	
		gl.glPushMatrix();
		
		gl.glTranslatef(-this.dimension.width / 2f , -this.dimension.height / 2, 0);
		
		gl.glPopMatrix();
		
	
		
	}
	
	/**
	 * A hook to move stuff before rendering.
	 */
	protected void moveScene(){
		
	}
	
	/**
	 * Paints a axis system
	 */
	private void showAxis() {

		
		gl.glBegin(GL.GL_LINE_STRIP);

		gl.glColor3f(1f, 0, 0);
		gl.glVertex3f(0f, 0f, 0);

		gl.glColor3f(1f, 0, 0);

		// Fixed axis length of 255, independent of dimension.
		gl.glVertex3f(255f, 0f, 0);

		gl.glEnd();
		
		
		gl.glBegin(GL.GL_LINE_STRIP);
		
		gl.glColor3f(0, 1f, 0);
		gl.glVertex3f(0f, 0f, 0);

		gl.glColor3f(0, 1f, 0);
		gl.glVertex3f(0, 255f, 0);

		gl.glEnd();
		
		
		gl.glBegin(GL.GL_LINE_STRIP);

		gl.glColor3f(0, 0, 1f);
		gl.glVertex3f(0f, 0f, 0);

		gl.glColor3f(0, 0, 1f);

		gl.glVertex3f(0, 0, 255f);

		gl.glEnd();
		
	}
	

	/**
	 * @see
	 * javax.media.opengl.GLEventListener#reshape(javax.media.opengl.GLAutoDrawable,
	 * int, int, int, int)
	 *
	 */
	public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {}

	/**
	 * @see
	 * javax.media.opengl.GLEventListener#displayChanged(javax.media.opengl.GLAutoDrawable,
	 * boolean, boolean)
	 *
	 */
	public void displayChanged(GLAutoDrawable drawable, boolean modeChanged, boolean deviceChanged) {

	}

	/** JOGL 2: nothing to release. */
	public void dispose(GLAutoDrawable drawable) {}

	/**
	 * Getter for the current camera setting.
	 * @return the current camera setting as object.
	 */
	public Camera getCamera(){
		
		return camera;
	}
		

	/**
	 * change the settings.
	 */
	public void changeSettings(int setting, int value) {
		// Unknown keys, e.g. 2, are ignored, and the value is stored without checking for TRUE or
		// FALSE.
		switch (setting) {
		case MESHVIEW :
			this.meshview = value;
			break;
		case SHOW_3D : 
			this.show3d = value;
			break;
		case SHOW_AXIS :
			this.show_axis = value;
			break;
		case SHOW_ONLY_VERTICAL_OFFSETS:
			this.show_only_vertical_offsets = value;
			break;
		case SHOW_WITHOUT_VERTICAL_OFFSETS:
			this.show_without_vertical_offset = value;
			break;
		}
		
		
	}
	
	/**
	 * get the current value of setting
	 */
	public int getValueOfSetting(int setting) {
		
		switch (setting) {
			case MESHVIEW :
				return meshview;
			case SHOW_3D : 
				return show3d;
			case SHOW_AXIS :
				return show_axis;
			case SHOW_ONLY_VERTICAL_OFFSETS :
				return show_only_vertical_offsets;
			case SHOW_WITHOUT_VERTICAL_OFFSETS :
				return show_without_vertical_offset;
		}
		// Returned for unknown keys; it matches neither TRUE nor FALSE.
		return -1;
		
	}

	
}
