/*
 * Encoder form of tesselation 01. Child edges are built by the inherited builtChildren with the
 * given SnijPixelStrategy, and the inner edges come from edgeConstructor.
 */
package commandline.ImageStuff.Topology;

import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructor;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;

public class Tesselation_01_Encoder extends Tesselation_01
{
  public Tesselation_01_Encoder( Triangle parent,
                                 GenericEdgeConstructor edgeConstructor,
                                 TriangleImplType triangleImplType,
                                 SnijPixelStrategy childMaker,
                                 Configuration config)
  {
    super( parent, childMaker, edgeConstructor,triangleImplType,config);
  }
  
  @Override
    protected void makeInnerEdges()
    {
      // The endpoint order e to d, d to f, c to d matches the decoder's order.
      e_d=edgeConstructor.makeEdge(e,d, configuration.getMaxRico());
      d_f=edgeConstructor.makeEdge(d,f, configuration.getMaxRico());
      c_d=edgeConstructor.makeEdge(c,d, configuration.getMaxRico());
    }
    
}
