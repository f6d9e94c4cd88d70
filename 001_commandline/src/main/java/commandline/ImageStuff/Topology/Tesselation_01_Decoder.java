/*
 * Decoder form of tesselation 01. Child edges come from the DecoderTriangleChildPakket passed as
 * childMaker, and the inner edges are created directly with GenericEdge.
 */
package commandline.ImageStuff.Topology;

import commandline.Decoder.DecoderTriangleChildPakket;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructor;
import commandline.NormalMeshAlgorithm.Configuration;

  public class Tesselation_01_Decoder extends Tesselation_01
 {
   public Tesselation_01_Decoder( Triangle parent,
                                  GenericEdgeConstructor edgeConstructor,
                                  TriangleImplType triangleImplType,
                                  DecoderTriangleChildPakket child,
                                  Configuration config)
    {
      super(parent,child, edgeConstructor,triangleImplType,config);
    }

    /**
     * Packet indices 0, 1 and 2 are used for abba, bccb and caac, so the packet must list child
     * edges in that side order; parentEdge stays empty because schrijfweg is not called.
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
      c_d=new GenericEdge(c,d, configuration.getMaxRico());
    }

 }
