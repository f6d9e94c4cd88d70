package commandline.CodingUtils;

/**
* Visitor klasse voor State node van encoder edge
* @see State
*/

public interface StateVisitor {
	
	/**
	 * One method per state; a State's accept picks the method.
	 */
	public void VisitStateA(State current);	
	public void VisitStateB(State current);	
	public void VisitStateC(State current);
}
