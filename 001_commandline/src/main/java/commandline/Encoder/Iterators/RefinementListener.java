/*
 * Callback invoked with a RefinementEvent by a refinement subscriber.
 */
package commandline.Encoder.Iterators;

public interface RefinementListener {
  public void performRefinementEvent(RefinementEvent event);
}
