/*
 * Holds fixed switches that other code reads to turn diagnostics, test modes and outputs on or
 * off. It also offers one print channel that sends each message to every registered listener and
 * then to standard output. The listener list is static, so a message printed anywhere reaches
 * every listener in the program.
 */
package commandline.debuggingCode;

import gui.Widgets.printListener;

import java.util.ArrayList;

/**
 * All switches are static final constants fixed for the run; of them, only DEBUG_PRUNE,
 * DISTIBUTION, CONVEX, RATE_DISTORTION, WRITE_COLORED_MESH and useCOLOREDMESHTOIMAGEDATA are true.
 */
public class Debug {
	
	/* DEBUGGING */
	public static final boolean DEBUG = false;
	public static final boolean ASSERT_STATEMENTS = false;
	public static final boolean DEBUG_ERRORDECAY = false;
	public static final boolean DEBUG_STRUCTURE = false;
	public static final boolean DEBUG_DECODER = false;
	public static final boolean DEBUG_DECODER_FILE = false;
	public static final boolean DEBUG_TRIANGLE = false;
	public static final boolean DEBUG_RICOSINGLETON = false;
	public static final boolean DEBUG_ENCODERSTUFF = false;
	public static final boolean DEBUG_IMAGESTUFF = false;
	public static final boolean DEBUG_COMMIT_EDGE_TESSELATION = false;
	public static final boolean DEBUG_SPLITTER = false;
	public static final boolean DEBUG_DELAUNAY_TRIANGULATION = false;
	
	public static final boolean DEBUG_WRITE_ENCODER_DATASTATUS = false;
	public static final boolean DEBUG_WRITE_DECODER_DATASTATUS = false;
	public static final boolean PIXEL_DISCRETE_IMAGE = false;
	public static final boolean PRINT_NORMAL_AND_VERTICAL_OFFSETS = false;
	/* ENCODER & RESULTS */
	public static final boolean DEBUG_CONVEXITY = false;
	/* reconstructionError */
	public static final boolean DEBUG_LSQUARE = false;
	public static final boolean DEBUG_PRUNE = true;
	
	public static final boolean VERBOSE = false;
	static public final boolean OPENGL = false;
	public static final boolean TESTBENCH_TRIANGLE_AREAS= false;
	public static final boolean JCONSOLE = false;

	public static final boolean APPLE_TEST = false;
	public static final boolean HORIZON_TEST= false;
	public static final boolean DISTIBUTION = true;
	public static final boolean CONVEX = true;
	public static final boolean RATE_DISTORTION = true;
	public static final boolean WRITE_COLORED_MESH= true;
	public static final boolean MOVIE = false;
	public static final boolean PARAMETRISATION= false;
	public static final boolean PRUNING_TREE = false;
	public static final boolean useCOLOREDMESHTOIMAGEDATA= true; 

	/**
	 * Listeners are called in the order they were added; the list only grows, and a listener added
	 * twice receives each message twice.
	 */
	private static ArrayList<printListener> printListeners= new ArrayList<printListener>();
	public static void addPrintListener(printListener listener){
		printListeners.add(listener);
	}
	private static void updatePrintListeners(String string) {
		for (printListener printListener : printListeners) {
			printListener.printOut(string);
		}
	}

	/**
	 * Listeners see the message before the console does, so an exception thrown by a listener
	 * stops later listeners and the console line.
	 */
	public static void print(String string){
		updatePrintListeners(string);
		System.out.println(string);
	}
	/**
	 * A null buffer throws on toString before anything is printed.
	 */
	public static void print(StringBuffer string) {
		print(string.toString());
	}


}
