package commandline.CodingUtils;

import commandline.ImageStuff.GeometricObjects.GenericEdge;

/**
* Toestand voor een niet-vlakke edge; gaat naar C als de normal offset binnen het verwachte bereik ligt.
*/
public class State_B extends State{
	public State_B(GenericEdge edge){
		super(edge);
	}

	public State getNextState(GenericEdge edge) {
		if(edge.isFlat())
			return new State_A(edge);
		else{
			//test informatie
			int minNaarBeginToe=super.getMinNaarBeginToe(genericEdge);
			// The bounds come from the previous edge, not from the argument. Both ends are
			// inclusive.
			int maxVanBeginWeg=super.getMaxVanBeginWeg(genericEdge);
			if(minNaarBeginToe<=genericEdge.getNormalOffset() && genericEdge.getNormalOffset()<=maxVanBeginWeg)
				return new State_C(edge);
			return new State_B(edge);
		}
	}

	public String getStateString() {
		return "B";
	}

	public void accept(StateVisitor stateVisitor) {
		stateVisitor.VisitStateB(this);
	}
}
