/*
 * Once reached, C persists: each following non-flat edge yields another State_C, and only a flat
 * edge leads back to State_A.
 */
package commandline.CodingUtils;

import commandline.ImageStuff.GeometricObjects.GenericEdge;

/**
* Toestand die behouden blijft tot een vlakke edge volgt.
*/
public class State_C extends State{
	public State_C(GenericEdge edge){
		super(edge);
	}

	public State getNextState(GenericEdge edge) {
		if(edge.isFlat())
			return new State_A(edge);
		else
			return new State_C(edge);
	}

	public String getStateString() {
		return "C";
	}

	public void accept(StateVisitor stateVisitor) {
		stateVisitor.VisitStateB(this);
	}
}
