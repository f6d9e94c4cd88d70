/*
 * Decoder form of tesselation 00. Child edges come from the DecoderTriangleChildPakket passed as
 * childMaker instead of being built, and the inner edges are created directly with GenericEdge.
 */
package commandline.ImageStuff.Topology;

import commandline.Decoder.DecoderTriangleChildPakket;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructor;
import commandline.NormalMeshAlgorithm.Configuration;

  public class Tesselation_00_Decoder extends Tesselation_00
 {
   public Tesselation_00_Decoder( Triangle parent,
                                  GenericEdgeConstructor edgeConstructor,
                                  TriangleImplType triangleImplType,
                                  DecoderTriangleChildPakket child,
                                  Configuration config)
    {
      super( parent, child, edgeConstructor,triangleImplType,config);
    }
    
    /**
     * Packet indices 0, 1 and 2 are used for abba, bccb and caac, so the packet must list child
     * edges in that side order; schrijfweg is never called here, so parentEdge stays empty.
     */
    @Override
    protected void builtChildren()
    {
      // de kindzijden komen uit het pakket
      children_OffsetsCompoud_edge0=childMaker.getChildEdgesOfEdge(0);
      children_OffsetsCompoud_edge1=childMaker.getChildEdgesOfEdge(1);
      children_OffsetsCompoud_edge2=childMaker.getChildEdgesOfEdge(2);
    }
    
    @Override
    protected void makeInnerEdges()
    {
      // Same endpoints and order as the encoder, but edgeConstructor is not used; maxRico comes
      // from the configuration.
      e_d=new GenericEdge(e,d, configuration.getMaxRico());
      d_f=new GenericEdge(d,f, configuration.getMaxRico());
      f_e=new GenericEdge(f,e, configuration.getMaxRico());
    }

 }
