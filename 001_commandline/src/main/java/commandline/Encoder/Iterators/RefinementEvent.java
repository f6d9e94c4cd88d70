/*
 * Value object handed to refinement listeners: the mesh, the tesselation involved and a selected
 * index, set once in the constructor and read back through getters.
 */
package commandline.Encoder.Iterators;

import commandline.ImageStuff.Topology.AbstractTesselation;
import commandline.NormalMeshAlgorithm.Mesh;

public class RefinementEvent {
  protected AbstractTesselation abstractTesselations;
  protected int selected;
  protected Mesh m;

  public RefinementEvent(Mesh m, AbstractTesselation abstractTesselations, int selected) {
    this.m =m;
    this.selected = selected;
    this.abstractTesselations = abstractTesselations;
  }

  public AbstractTesselation getAbstractTesselations() {
    return abstractTesselations;
  }

  public int getSelected() {
    return selected;
  }

  public Mesh getM() {
    return m;
  }
}
