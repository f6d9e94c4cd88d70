/*
 * Holds child-edge compounds for the decoder together with the normal-offset and vertical-offset
 * iterators they are taken from. Subclasses fill the children array, and callers read it through
 * the count and index getters.
 */
package commandline.NormalMeshAlgorithm;

import commandline.Encoder.Children_OffsetsCompoud;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.binToFilePackage.iterators.normaloffset.OrdinaryNormalOffsetIterator;
import commandline.binToFilePackage.iterators.verticalOffsetsPackage.OrdinaryVerticalOffsetIterator;
import commandline.debuggingCode.Debug;

/**
 * een class die het normoffset en verticaleoffset iterators aanbiedt
 * 
 * 
 *
 */
public class DecoderChildPacket extends ChildMaker {
	private static final long serialVersionUID = 1L;
	 /**
	  * Stays null until a subclass assigns it, so both getters throw NullPointerException before
	  * that.
	  */
	 protected Generic_Children_Offset_Compound[] children_OffsetsCompouds;
	OrdinaryNormalOffsetIterator normalOffsetIterator;
	OrdinaryVerticalOffsetIterator verticalOffsetIterator;

	public DecoderChildPacket(Configuration configuration,
					 OrdinaryNormalOffsetIterator normalOffsetIterator,
					 OrdinaryVerticalOffsetIterator verticalOffsetIterator) {
		super(configuration);
		 this.normalOffsetIterator = normalOffsetIterator;
		 this.verticalOffsetIterator = verticalOffsetIterator;
	}
	
	/**
	 * Calling this prints a message and ends the JVM with status -1; the return is never reached.
	 */
	public Children_OffsetsCompoud buildChildEdges(final GenericEdge edge){

			Debug.print("not to be used");
			System.exit(-1);
		
		return null;
	}

	 public int getNbrOfChildEdges() {
	    	return children_OffsetsCompouds.length;
	    }
	/**
	 * nbr must lie in 0 to getNbrOfChildEdges()-1.
	 */
	public Generic_Children_Offset_Compound getChildEdgesOfEdge(int nbr) {
		return children_OffsetsCompouds[nbr];
	}
	
}
