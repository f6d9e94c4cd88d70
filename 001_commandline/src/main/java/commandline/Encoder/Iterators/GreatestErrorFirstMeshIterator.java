/*
 * Refines a mesh greedily. The constructor commits the mesh into the shared data structure and
 * queues its triangles in GeometricObjectComparator order. perform then repeatedly polls the front
 * object, asks the overridable stop hook, reports progress, and tesselates or splits the object,
 * queuing the children. Refinement listeners hear of each tesselation before it is committed, and
 * dispose forwards to the dispose listeners.
 */
package commandline.Encoder.Iterators;

import commandline.CodingUtils.DataStructure;
import commandline.CodingUtils.GeometricObjectComparator;
import commandline.Encoder.EncoderMesh;
import commandline.Encoder.ProgressEvent;
import commandline.Encoder.Splitter;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Topology.AbstractTesselation;
import commandline.ImageStuff.Topology.ConnectieCriterium;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.Program;
import commandline.debuggingCode.Debug;

import java.util.ArrayList;
import java.util.PriorityQueue;
import java.util.Queue;

/**
 * every step, the greatest error first -meshiterator chooses the GeometricObject with the greatest error,
 * and tries to replace it with the best triangle (also with) respect to that error...
 * 
 * 
 */
public class GreatestErrorFirstMeshIterator implements RefinementSubscriber,DisposingLocsPublisher {

	protected DataStructure dataStructure;
	/**
	 * Subclasses may swap this PriorityQueue for another Queue, which changes the order of
	 * refinement.
	 */
	protected Queue<GeometricObject> sortedGeomQueue;
	private EncoderMesh m;
	protected SnijPixelStrategy snijPixelStrategy;
	protected ConnectieCriterium connectieCriterium;
	protected Configuration configuration;
	/**
	 * Progress is sent as teller*100/ga_door_tot, so 50 of 100 gives 50. This class never changes
	 * either value, so only subclasses such as GreatestErrorFirstWithMinPSNR move it.
	 */
	protected int teller=0;
	protected int ga_door_tot=100;
	protected Program program;
	protected ArrayList<RefinementListener> refinementlisteners;
	EdgeConstructorTriangleMakerFactory edgeConstructorTriangleMakerFactory;
	ArrayList<DisposeListener>disposeList=new ArrayList<DisposeListener>();
	
	public GreatestErrorFirstMeshIterator(Program program,EncoderMesh m, DataStructure dataStructure,
			SnijPixelStrategy PixelStrategy, ConnectieCriterium connectieCriterium,Configuration config, EdgeConstructorTriangleMakerFactory edgeConst) {
                refinementlisteners=new ArrayList<RefinementListener>();
                
		this.edgeConstructorTriangleMakerFactory=edgeConst;
		this.program=program;
		this.configuration=config;
		this.m = m;
		this.dataStructure = dataStructure;
		this.snijPixelStrategy = PixelStrategy;
		this.connectieCriterium = connectieCriterium;
		
		// Runs before the queue is sized from the triangle list. An empty list would make the
		// PriorityQueue constructor throw, because its capacity must be at least 1.
		m.commit(dataStructure);
		this.sortedGeomQueue = new PriorityQueue<GeometricObject>(
				dataStructure.getTriangles().size(), new GeometricObjectComparator(configuration));
		// add all the triangels to the queue
		sortedGeomQueue.addAll(dataStructure.getTriangles());
                // Runs inside the constructor, before any subclass field initializer or
                // constructor body.
                setOutputName();
	}
        protected void setOutputName() {
        }
        /**
         * the easy code for an iteration...
         * firstly the object with the greatest error is retrieved from the priorityQueue.
         * taking this into account, it is checked if it is not requested to stop
         * 
         */
	public void perform() {

		while (!(sortedGeomQueue.isEmpty())) {

			GeometricObject object = sortedGeomQueue.poll();// gets and removes from the queue
			float norm=object.getError(Image.getInstance()).getNorm(configuration.getWhichNormToUseForNextRefinement());
			
			// Ends the loop without a progress event, and the polled object is neither refined nor
			// returned to the queue.
			if (program.isStopRequested()){
				Debug.print("stop requested; will break out the while loop");
				break;}
			
			ProgressEvent p=new ProgressEvent();
			
			// On stop, a final event with progress 100 is sent and the polled object stays
			// unrefined.
			if (stop(norm)) {
				p.setStop(true);
				p.setProgress(100);
				program.updateProgressListeners(p);
				break;
			}
			else{
			p.setProgress((int) (teller*100.0f/ga_door_tot));
			program.updateProgressListeners(p);
			}
			

			if (object.isATriangle()) {
				if ((object.hasToBeConsidered())) {
					tesselateCommitAndAddToQueue(object);
				} else {
					// split the triangle and queue its parts instead
					ArrayList<GeometricObject> children;
					children = Splitter.split((Triangle) object, true);
					object.setChildren(children);
					sortedGeomQueue.addAll(children);
					
				}

			}
			// Edges are refined only when longer than 2; shorter ones just leave the queue.
			if (object.isAnEdge() && object.getEdge(0).getLengte() > 2) {
				tesselateCommitAndAddToQueue(object);
			}
			if(configuration.isPrune()==false){
				
                            
                            
				object.disposeLocationSet();
			}

		}

	}

	/**
	 * Default rule on the polled norm: with stop value 5, a norm of 4.9 ends the loop and 5.0 does
	 * not.
	 */
	protected boolean stop(float norm) {
		return norm<configuration.getStopValue();
	}

	/**
	 * Announces the object's best tesselation, with the mesh, to every refinement listener and
	 * then commits it. getChildren is read only after the commit, so the queued children are those
	 * present after it.
	 */
	protected void tesselateCommitAndAddToQueue(GeometricObject object) {
		AbstractTesselation t = object.getBestEncoderTesselation(
				this.snijPixelStrategy, this.connectieCriterium, edgeConstructorTriangleMakerFactory, configuration);

		this.updateRefinementListeners(new RefinementEvent(m, t, 4));
		t.commit(dataStructure);

		for (GeometricObject child : object.getChildren()) {
			float epsilon = 0.1f;
			sortedGeomQueue.add(child);

		}

	}

	public void addRefinementListener(RefinementListener l) {
		refinementlisteners.add(l);

	}

	@Override
	public void updateRefinementListeners(RefinementEvent t) {

		for (RefinementListener l : refinementlisteners) {
			l.performRefinementEvent(t);
		}
	}
	/**
	 * Passes the object and k to each dispose listener in registration order.
	 */
	public void dispose(GeometricObject geometricObject,int k) {
			
		for (DisposeListener l : disposeList) {
			l.isGettingDisposed(geometricObject,k);
		}
	}

	@Override
	public void register(DisposeListener dL) {
		disposeList.add(dL);
		
	}

}
