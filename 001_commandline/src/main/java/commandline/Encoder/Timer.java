/*
 * A stopwatch: tic stores the current time, and tac reports the whole seconds since then, rounded
 * down.
 */
package commandline.Encoder;

public class Timer	{
	private long start_tijd;
	
	public void tic() {
		start_tijd = System.currentTimeMillis();	
	}
	
	public String tac() {
		long end_tijd = System.currentTimeMillis();
		return "" + ((end_tijd - start_tijd)/1000L) + " sec.";
	}
}
