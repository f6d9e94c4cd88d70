/*
 * A TestRenderer whose scene is tilted about the x axis by an angle summed from MouseRotation
 * callbacks. Mouse presses and releases are passed to MouseRotation as the start and end points of
 * a drag.
 */
package gui.OpenGL;

import commandline.dataToImage.MeshToImageDataFilter;

import gui.navigation.MouseRotation;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import com.jogamp.opengl.GLAutoDrawable;

public class MovableTestRenderer extends TestRenderer implements MouseMotionListener,MouseListener {

	MouseRotation mouseRotation;
	double vorigehoek = 0;

	public MovableTestRenderer(MeshToImageDataFilter filter, Dimension dim,
			MouseRotation mouseRotation) {
		super(filter, dim);
		this.mouseRotation = mouseRotation;
		mouseRotation.addHoekUpdateListeners(this);
	}

	@Override
	public void init(GLAutoDrawable drawable) {
		super.init(drawable);
	}

	/**
	 * Angles add up, so each new drag continues from the tilt left by the previous ones.
	 */
	public void addhoek(double hoek) {
		vorigehoek += hoek;
	}

	@Override
	protected void moveScene() {
		// The factor is 180/(2π), so a summed angle of π rotates the scene -90 degrees about x.
		gl.glRotated(-vorigehoek * 180d / (2 * Math.PI), 1.0, 0.0, 0.0);
	}

	public void mouseDragged(MouseEvent e) {
	}

	public void mouseMoved(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
		mouseRotation.setbeginClick(e.getX(),e.getY());
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
		mouseRotation.seteindClick(e.getX(), e.getY());
	}

	public void mouseExited(MouseEvent e) {
	}

}
