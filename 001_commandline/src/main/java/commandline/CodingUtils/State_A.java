/*
 * State for a flat edge. The next state depends only on the next edge: A when that edge is flat, B
 * otherwise.
 */
package commandline.CodingUtils;

import commandline.ImageStuff.GeometricObjects.GenericEdge;

/**
* Toestand voor een vlakke edge.
*/

public class State_A extends State{
	public State_A(GenericEdge edge){
		super(edge);
	}

	public State getNextState(GenericEdge edge) {
		if(edge.isFlat())
			return new State_A(edge);
		else
			return new State_B(edge);
	}

	public String getStateString() {
		return "A";
	}

	public void accept(StateVisitor stateVisitor) {
		stateVisitor.VisitStateA(this);
	}
}
