/*
 * Shows refinement results as a JOGL canvas. performRefinementEvent stores the event's tesselation
 * and mesh in volatile fields, then blocks until workingRunner has run on the Swing event dispatch
 * thread; that runner only asks for a repaint. JOGL then calls display, which takes the same
 * mutex, resets the modelview, shifts the origin by half the image size, draws the axes, calls the
 * moveScene hook, and draws the mesh leaves in blue wire and the tesselation parts in yellow with
 * red outlines. init must run first, since it creates the camera and sets the depth test and clear
 * colour. display and the drawing helpers throw a RuntimeException when called off the event
 * dispatch thread.
 */
package gui.OpenGL;

import commandline.Encoder.Iterators.RefinementEvent;
import commandline.Encoder.Iterators.RefinementListener;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.LeavesCollector;
import commandline.ImageStuff.Topology.AbstractTesselation;
import commandline.NormalMeshAlgorithm.Mesh;
import commandline.debuggingCode.Debug;

import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import com.jogamp.opengl.DebugGL2;
import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.awt.GLCanvas;
import com.jogamp.opengl.GLEventListener;
import com.jogamp.opengl.glu.GLU;
import javax.swing.SwingUtilities;

/**
 * This class is intended to show the refinements of an
 * imageobject to the user. The actual amount of visualisation depends on
 * the implementation of the performRefinementEvent(RefinementEvent e) method.
 *
 */
public class TesselationViewer extends GLCanvas implements 
                                    GLEventListener,
                                    RefinementListener{

	/**
	 * The camera defines the projection of the view.
	 */
	protected volatile Camera camera;
	
	/**
	 * The init paramter of the window object
	 */
	protected volatile Dimension imageDimension;
	
	/**
	 * The new refinement which should be shown
	 */
	private volatile AbstractTesselation tesselation;
	
	
	/**
	 * Wraps the rotator runnable, which calls rotate in an endless loop.
	 */
	private volatile Thread selfrunning;
        
        /**
         * Handed to invokeAndWait, so workmethod runs on the event dispatch thread while holding
         * mutex.
         */
        private volatile Runnable workingRunner;
        
    /**
     * Mesh taken from the latest event; while it is null, display skips mesh drawing.
     */
    private volatile Mesh m;
        
    /**
     * Lock held by both workingRunner and display, so a repaint request and a frame being drawn
     * never overlap.
     */
    private volatile Object mutex = new Object();
	
	/**
	 * Creates a new object of this class.
	 * @param imageDimension size of the window object
	 */
	public TesselationViewer(Dimension imageDimension)
    {
		setSize(imageDimension);
		// Registers the canvas as its own listener, so JOGL calls init and display on this object.
		addGLEventListener(this);
        this.imageDimension = imageDimension;
        
        Debug.print("new TesselationViewer created");
        
        this.setVisible(true);
        
        workingRunner = new Runnable() {
            public void run() {
                synchronized (mutex) {
                    workmethod();
                }
            }
        };
        
        final Runnable rotator = new Runnable() {
            @Override
            public void run() {
                // The loop has no exit; each pass is paced by the three-second sleep in rotate.
                while (true) {
                    rotate();
                }
            }
        };
        
        
        // created but not started
        selfrunning = new Thread(rotator);
	}


	/**
	 * @see
	 * commandline.Encoder.Iterators.RefinementListener#performRefinementEvent(commandline.Encoder.Iterators.RefinementEvent)
	 *
	 */
	public void performRefinementEvent(RefinementEvent event){
		Debug.print("performing the drawing of the refinements");
        
        // Both fields are written before invokeAndWait, and they are volatile, so the event
        // dispatch thread sees the new values when it draws.
        tesselation = event.getAbstractTesselations();
        m = event.getM();
        
		try {
            // Blocks the caller until workingRunner finishes. This must not be called from the
            // event dispatch thread, because invokeAndWait throws an Error there.
            SwingUtilities.invokeAndWait(workingRunner);
		} catch (InterruptedException ex) {
            // Restores the interrupt flag so callers further up can still see the interruption.
            Thread.currentThread().interrupt();
		} catch (InvocationTargetException ex) {
            Thread.currentThread().interrupt();
		} 
	}

	/**
	 * @see
	 * javax.media.opengl.GLEventListener#init(javax.media.opengl.GLAutoDrawable)
	 *
	 */
	public void init(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
		 GLU glu = new GLU();
		 
		 // The camera needs the GL and GLU objects, so it can only be built once a context exists,
		 // here in init.
		 camera= new Camera(gl, glu,
					new Dimension((int)imageDimension.getWidth(),
								  (int)imageDimension.getHeight()));
		 
		gl.glEnable(GL.GL_DEPTH_TEST);
		// The Type Of Depth Testing To Do
		gl.glDepthFunc(GL.GL_LESS);

		// Disables Face Culling
		gl.glDisable(GL.GL_CULL_FACE);
		// Select Clearing (background) color       
		gl.glClearColor(0.1f, 0.2f, 0.4f,  0.0f);
		
        gl.glHint(GL2.GL_PERSPECTIVE_CORRECTION_HINT, GL.GL_NICEST);
        //Hint to GL that we want the nicest perspective correction possible
                      
        camera.setEye(300f, 300f, 500f);
        camera.setUpward(0f, 0f, 1f);
                
                    
        // aim comes after setEye and setUpward so that it uses the eye at (300, 300, 500) with z
        // pointing up.
        camera.aim();
        
        // DebugGL2 checks for a GL error after each call and throws a GLException. Later getGL
        // calls in display return this wrapper.
        drawable.setGL(new DebugGL2(drawable.getGL().getGL2()));  


	}

	/**
	 * @see
	 * javax.media.opengl.GLEventListener#display(javax.media.opengl.GLAutoDrawable)
	 *
	 */
	public void display(GLAutoDrawable drawable) {
        // Checked before taking the lock, so a call from the wrong thread fails without blocking.
        ensureEventThread(); 
		synchronized (mutex) {
                    GL2 gl = drawable.getGL().getGL2();
                    gl.glMatrixMode(GL2.GL_MODELVIEW);

                    gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);

                    // Resetting to identity each frame stops translations from piling up across
                    // frames.
                    gl.glLoadIdentity();

                    // The push/pop pair limits the centring translation to this frame's drawing.
                    gl.glPushMatrix();

                    // Centres the image at the origin. Width uses float division and height uses
                    // int division: a 601×401 image gives a shift of (-300.5, -200, 0).
                    gl.glTranslatef(-imageDimension.width / 2f,
                                    -imageDimension.height / 2, 0);
                    
                    // Drawn after the translation, so the axes start at the image's corner rather
                    // than at the view centre.
                    showAxis(drawable);

                    // Called after the axes, so any transform a subclass applies affects only the
                    // mesh and the tesselation.
                    moveScene();
                    // The mesh is drawn before the tesselation, and both are drawn when both are
                    // set.
                    if (m!= null) {
                        drawMesh(drawable, m);
                    }
                    if (tesselation != null) {
                        drawRefinement(drawable,tesselation);
                    }

                    gl.glPopMatrix();

                    if (gui.debugging.Debug.DEBUG_GUI) {
                        Debug.print("OPENGL-thread:= " + Thread.currentThread().getName());
                    }
		}
	}

	/**
	 * Empty hook; subclasses may override it to transform the scene before the mesh and
	 * tesselation are drawn.
	 */
	protected void moveScene() {}
        
        /**
        * Waits three seconds; called in a loop by the self-running thread.
        */
        protected void rotate()
        {
            Debug.print("rotating"); 
            try {
                Thread.sleep(3000);
            } catch (InterruptedException iue) {
                Thread.currentThread().interrupt();  
            }
        }


        
        private void workmethod() {
            // repaint only queues a redraw; display runs later on the event dispatch thread.
            this.repaint();
            Debug.print("after workmethod");
        }
        
	
    private void drawMesh(GLAutoDrawable d, Mesh m) {
        // Each root triangle is expanded into its leaves by LeavesCollector.
        for (Iterator iterator = m.getRootTriangles().iterator(); iterator.hasNext();) {
            Triangle tri = (Triangle) iterator.next();
            
            for (GeometricObject co : LeavesCollector.getLeaves(tri)) {
                // Leaves that are not triangles are skipped. A null fill colour means only a blue
                // outline of width 1 is drawn.
                if (co.isATriangle()) {
                    float[] bColor = {0f,0f,1f};
                    drawGeometricObject(d, co, null, bColor, 1);
                }
            }
            
        }
    }
    
    private void drawRefinement(GLAutoDrawable d, AbstractTesselation tesselation) {
        // Every part gets a yellow fill and a red outline of width 2.
        for (GeometricObject co : tesselation.getParts()) {
                
		float[] brushColor = {1f, 1f, 0f};
		float[] lineColor = {1f, 0f, 0f};
		
		drawGeometricObject(d, co, brushColor, lineColor,2);
		
	}
    }


	private void drawGeometricObject(GLAutoDrawable d,
                                         GeometricObject obj,
                                         float color[],
                                         float lineColor[],
                                         int lineWidth) {
		
		ensureEventThread();
		GL2 gl = d.getGL().getGL2();
	     
		// A degenerate triangle, with two distinct corners, is drawn as a segment.
		if (obj.isATriangle() && obj.getOrderedVertices().size() == 3) {
			// Reads vertices 0 to 2 only; the size check above guarantees there are exactly three.
			if (color != null) {
				gl.glColor3f(color[0], color[1], color[2]);
				gl.glBegin(GL2.GL_POLYGON); // Draw A Triangle
				gl.glVertex3d(obj.getVertex(0).getX(), obj.getVertex(0).getY(), obj.getVertex(0).getZ());
				gl.glVertex3d(obj.getVertex(1).getX(), obj.getVertex(1).getY(), obj.getVertex(1).getZ());
				gl.glVertex3d(obj.getVertex(2).getX(), obj.getVertex(2).getY(), obj.getVertex(2).getZ());
				gl.glEnd();
			}
			if (lineColor != null) {
				// draw wire
				gl.glColor3f(lineColor[0], lineColor[1], lineColor[2]);
				gl.glLineWidth(lineWidth);
				gl.glBegin(GL.GL_LINE_LOOP); // Draw A Triangle outline
				gl.glVertex3d(obj.getVertex(0).getX(), obj.getVertex(0).getY(), obj.getVertex(0).getZ());
				gl.glVertex3d(obj.getVertex(1).getX(), obj.getVertex(1).getY(), obj.getVertex(1).getZ());
				gl.glVertex3d(obj.getVertex(2).getX(), obj.getVertex(2).getY(), obj.getVertex(2).getZ());
				gl.glEnd();
				// Resets the width to 1 so later lines, such as the axes in the next frame, are
				// not drawn thick.
				gl.glLineWidth(1);
			}
		} else {
			// Non-triangles, and triangles whose ordered vertex list is not exactly three long,
			// get no fill. They are drawn as one segment from vertex 0 to vertex 1.
			if (lineColor != null) {
				gl.glColor3f(lineColor[0], lineColor[1], lineColor[2]);
				
				gl.glBegin(GL.GL_LINE_STRIP);
				gl.glVertex3d(obj.getVertex(0).getX(), obj.getVertex(0).getY(), obj.getVertex(0).getZ());
				gl.glVertex3d(obj.getVertex(1).getX(), obj.getVertex(1).getY(), obj.getVertex(1).getZ());
				gl.glEnd();
				gl.glColor3f(lineColor[0], lineColor[1], lineColor[2]);
			}
		}
		
		
	}

    private void showAxis(GLAutoDrawable drawable) {
        ensureEventThread();
        GL2 gl = drawable.getGL().getGL2();
        // x axis in red, as long as the image width; y in green, as tall as the height; z in blue,
        // 255 units long.
        gl.glBegin(GL.GL_LINE_STRIP);
        gl.glColor3f(1f, 0, 0);
        gl.glVertex3f(0f, 0f, 0);

        gl.glColor3f(1f, 0, 0);

        gl.glVertex3f((float)imageDimension.getWidth(), 0f, 0);

        gl.glEnd();


        gl.glBegin(GL.GL_LINE_STRIP);

        gl.glColor3f(0, 1f, 0);
        gl.glVertex3f(0f, 0f, 0);

        gl.glColor3f(0, 1f, 0);
        gl.glVertex3f(0, (float)imageDimension.getHeight(), 0);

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
     * Helper method which ensures that we are executing in the single GUI-thread.
     * All GUI handling is performed by the event-dispatch-thread.
     */
    private void ensureEventThread() {
        // Passes silently on the event dispatch thread and otherwise throws, naming the current
        // thread.
        if (SwingUtilities.isEventDispatchThread()) {
            return;
        }
        throw new RuntimeException("only the event-thread should invoke this method. Current thread = " + Thread.currentThread().getName());
    }

}
