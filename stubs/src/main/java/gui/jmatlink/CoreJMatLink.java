/*
 * Plain stand-in for JMatLink's CoreJMatLink, the native bridge to the MATLAB engine, which can't
 * be had here. Each open engine only keeps its variables and the commands given to it: what is
 * put can be read back, and no command is really evaluated.
 */
package gui.jmatlink;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a variable map and a text buffer per handle; the start command md is never used, where
 * JMatLink uses it to launch MATLAB.
 */
public class CoreJMatLink {

	/** One open engine: its variables and its output buffer. */
	private static class Engine {
		Map<String, double[][]> variabelen = new HashMap<String, double[][]>();
		StringBuilder uitvoer = new StringBuilder();
		boolean zichtbaar;
	}

	private final Map<Long, Engine> engines = new HashMap<Long, Engine>();
	/** Handle of the engine that the calls without a handle use; 0 when none. */
	private long standaard;
	private long volgende = 1;

	public void kill() {
		engCloseAll();
	}

	public void engOpen(String md) {
		standaard = engOpenSingleUse(md);
	}

	public long engOpenSingleUse(String md) {
		engines.put(volgende, new Engine());
		return volgende++;
	}

	public void engClose() {
		engClose(standaard);
	}

	public void engClose(long engH) {
		engine(engH);
		engines.remove(engH);
	}

	public void engCloseAll() {
		engines.clear();
	}

	public void engSetVisible(long engH, boolean visible) {
		// This only stores the flag; in JMatLink the call shows or hides the MATLAB window.
		engine(engH).zichtbaar = visible;
	}

	public boolean engGetVisible(long engH) {
		return engine(engH).zichtbaar;
	}

	public void engEvalString(String command) {
		engEvalString(standaard, command);
	}

	public void engEvalString(long engH, String command) {
		// The command itself is echoed into the output buffer, where JMatLink's buffer would hold
		// what MATLAB printed in reply.
		engine(engH).uitvoer.append(command).append('\n');
	}

	public double engGetScalar(String varName) {
		return engGetScalar(standaard, varName);
	}

	/** A variable that does not exist gives NaN. */
	public double engGetScalar(long engH, String varName) {
		double[][] ar = engGetArray(engH, varName);
		return ar == null ? Double.NaN : ar[0][0];
	}

	public double[][] engGetArray(String varName) {
		return engGetArray(standaard, varName);
	}

	/** A copy of the variable, or null if it does not exist. */
	public double[][] engGetArray(long engH, String varName) {
		return kopie(engine(engH).variabelen.get(varName));
	}

	public void engPutArray(String varName, double[][] ar) {
		engPutArray(standaard, varName, ar);
	}

	public void engPutArray(long engH, String varName, double[][] ar) {
		engine(engH).variabelen.put(varName, kopie(ar));
	}

	public String engOutputBuffer() {
		return engine(standaard).uitvoer.toString();
	}

	/** The output buffer, cut to at most size characters. */
	public String engOutputBuffer(long engH, int size) {
		String uitvoer = engine(engH).uitvoer.toString();
		return uitvoer.length() > size ? uitvoer.substring(0, size) : uitvoer;
	}

	/** There is nothing to debug in the stand-in. */
	public void setDebug(boolean mode) {
	}

	private Engine engine(long engH) {
		Engine engine = engines.get(engH);
		if (engine == null)
			throw fout("no engine open with handle " + engH);
		return engine;
	}

	private static double[][] kopie(double[][] ar) {
		if (ar == null)
			return null;
		double[][] kopie = new double[ar.length][];
		for (int i = 0; i < ar.length; i++)
			kopie[i] = ar[i].clone();
		return kopie;
	}

	/**
	 * JMatLinkException lives in 001_commandline, which the stubs module cannot see; at run time
	 * both are in package gui.jmatlink on one class path, so it is made by name.
	 */
	private static RuntimeException fout(String s) {
		try {
			return (RuntimeException) Class.forName("gui.jmatlink.JMatLinkException")
					.getConstructor(String.class).newInstance(s);
		} catch (ReflectiveOperationException e) {
			return new IllegalStateException(s, e);
		}
	}
}
