/*
 * Abstract base that the concrete programs extend, holding the state they share: a list of
 * progress listeners notified through updateProgressListeners, a volatile stop flag set by
 * requestStop and read back with isStopRequested, one optional recoding listener and a list of
 * refinement listeners. Subclasses supply how a new program is built from a Configuration, how
 * results are saved and which save types they offer.
 */
package commandline;

import commandline.Encoder.Iterators.RefinementListener;
import commandline.Encoder.Mesh_Save_Type_Enumeration;
import commandline.Encoder.ProgressEvent;
import commandline.Encoder.ProgressListener;
import commandline.Encoder.RecodingListener;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.debuggingCode.Debug;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Generic Program for all Programs (Normalmesh, Feature extraction...) 
 */
public abstract class Program implements ProgramControlListener{
	
	private ArrayList<ProgressListener> progressListenerList;
	/**
	 * Volatile so that a stop requested on one thread is seen by another thread that polls
	 * isStopRequested.
	 */
	volatile boolean stopRequested;
	protected ArrayList<RefinementListener> refinementListenerList=new ArrayList<RefinementListener>();
	/**
	 * Holds at most one listener: registering again replaces the previous one, and null means none
	 * is registered.
	 */
	protected RecodingListener recodingListener;
	public Program() {
		this.stopRequested=false;
		progressListenerList=new ArrayList<ProgressListener>();
		recodingListener=null;
	}
	
	public void registerRecodingListener(RecodingListener recodingListener) {
		this.recodingListener=recodingListener;
	}
	
	public void unRegisterRecodingsListener(){
		recodingListener=null;
	}
	
	public  abstract Program getNewProgram(Configuration config)throws FileNotFoundException ;
	public  abstract void save(Mesh_Save_Type_Enumeration type,File file)throws IOException ;
	public abstract  Mesh_Save_Type_Enumeration [] getSaveEnumeration();
	/**
	 * Does nothing by default; subclasses override it to do their work.
	 */
	public  void  perform(){}
	
	public void addProgressListener(ProgressListener progressListener){
		progressListenerList.add(progressListener);
	}
	/**
	 * Clears every progress listener at once; there is no way to remove a single one.
	 */
	public void removeProgressListener(){
		progressListenerList.clear();
	}
	
	/**
	 * Listeners are called on the caller's thread in the order they were added, and an exception
	 * thrown by one skips the rest.
	 */
	public void updateProgressListeners(ProgressEvent event)
	{
		for (ProgressListener progressListener : progressListenerList) {
			progressListener.updateProgress(event);
		}
	}

	public void requestStop() {
		stopRequested=true;
		Debug.print(getClass().getSimpleName()+" received a requested to stop. showStop="+stopRequested);
	}
	
	public boolean isStopRequested() {
		return stopRequested;
	}
	
	public void registerRefinementEventListenerToMeshIterator(RefinementListener refinementevent){
		
	}
	
	public void unregisterRefinementEventListeners(){
		refinementListenerList.clear();
	}

	
}
