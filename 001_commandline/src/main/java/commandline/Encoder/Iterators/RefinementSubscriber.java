/*
 * Source of refinement events: registers listeners and passes events on to them.
 */
package commandline.Encoder.Iterators;

public interface RefinementSubscriber {

  public void addRefinementListener(RefinementListener listener);

  public void updateRefinementListeners(RefinementEvent event);
}
