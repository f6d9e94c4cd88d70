package gui.OpenGL;

import commandline.debuggingCode.Debug;

public class JoglNativeTest {
	
	/**
	 * testIfAvailable tries to access the JOGL-related native library.
	 * If not found it will tell you that the library must be located near 
	 * the jar-files that is called to start this program.
	 * This library is needed for 3d.
	 */
	public static void testIfAvailable(){
		// Throwable is caught so an UnsatisfiedLinkError only gets logged and startup goes on.
		try{
			// JOGL 2 loads its native libraries from the natives jars when the first profile is asked for.
			com.jogamp.opengl.GLProfile.getDefault();
		}catch(Throwable e){
			Debug.print("unable to find your native jogl files");
			Debug.print("put jogl(_awt,_cg).dll/so in your root program folder where gui.jar resides");			
		}
	}
	public static void main(String[] args) {
		testIfAvailable();

	}
}
