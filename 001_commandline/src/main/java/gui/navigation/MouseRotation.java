package gui.navigation;

import commandline.ImageStuff.Loc;
import commandline.ImageStuff.util.myVector;

import gui.OpenGL.MovableTestRenderer;

import java.util.ArrayList;

import com.jogamp.opengl.awt.GLCanvas;

/**
 * Puur voor de rotatie van de Nodic-mesh bestemd.
 */
public class MouseRotation	{
	/**
	 * Clicks are screen positions; the drag from beginClick to eindClick defines both the rotation
	 * axis and the angle.
	 */
	Loc beginClick;
	Loc eindClick;
	myVector vector;
	myVector gesleepteLijnVector;
	myVector wentelAs;
	myVector z_as;
	private float straal_3d;

	private ArrayList<GLCanvas> canvasList = new ArrayList<GLCanvas>();
	private ArrayList<MovableTestRenderer> renderList = new ArrayList<MovableTestRenderer>();
	
	/** 
	 * @param straal_3d straal van de bol waarop de mesh gewenteld wordt
	 */
	public MouseRotation(float straal_3d) {
		this.straal_3d = straal_3d;
		beginClick = new Loc(0,0);
		eindClick = new Loc(0,0);
		vector = new myVector();
		gesleepteLijnVector = new myVector();
		wentelAs = new myVector();
		z_as = new myVector(0.0F, 0.0F, 1.0F);
	}
	
	public void addHoekUpdateListeners(MovableTestRenderer rend){
		renderList.add(rend);
	}
	
	public void addRepaintListeners (GLCanvas gc){
		canvasList.add(gc);
	}
	
	private void updateAllListeners(){
		for(MovableTestRenderer render: renderList){
			// Renderers get the new angle before the canvases repaint, so each repaint draws the
			// updated rotation.
			render.addhoek(getHoek());
		}
		for(GLCanvas gc: canvasList){
			gc.repaint();
		}
	}
	
	public void setbeginClick(int x, int y){
		beginClick.setX(x);
		beginClick.setY(y);
	}
	
	public void seteindClick(int x, int y){
		eindClick.setX(x);
		eindClick.setY(y);
		
		// Only the end click notifies listeners; a begin click alone changes nothing on screen.
		updateAllListeners();
	}
	
	public myVector getWentelAs(){
		gesleepteLijnVector.setX(eindClick.getX() - beginClick.getX());
		gesleepteLijnVector.setY(eindClick.getY() - beginClick.getY());
		gesleepteLijnVector.setZ(0.0F);
		// The axis is z_as crossed with the drag line, which lies in the screen plane since its Z
		// is zero.
		wentelAs = z_as.vectorieelProduct(gesleepteLijnVector);
		return wentelAs;
	}
	
	public double getHoek(){
		// Called for its side effect: it refreshes gesleepteLijnVector, whose Y sign sets the
		// rotation direction.
		getWentelAs();
		// A chord of length d on a sphere of radius r spans 2*asin(d/(2r)); r=100, d=100 gives
		// 2*pi/6, about 1.047 rad. Drags of 2r or longer give pi, and a purely horizontal drag
		// gives 0 through signum.
		return 2 * Math.signum(gesleepteLijnVector.getY()) * Math.asin(Math.min(1, 1 / straal_3d * (eindClick.distance(beginClick)) / 2.0F));
	}
}
