/*
 * Single-method callback that hands a string to the implementer.
 */
package gui.Widgets;

public interface printListener {
  public void printOut(String out);
}
