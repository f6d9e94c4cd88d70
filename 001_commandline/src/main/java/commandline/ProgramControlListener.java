/*
 * Control contract: start a run with perform and ask it to stop.
 */
package commandline;

public interface ProgramControlListener {
	public void requestStop();
	public boolean isStopRequested() ;
	public void perform();
}
