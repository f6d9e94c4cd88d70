/*
 * Splits the parent by joining d with e, d with f, and corner c with d. This gives A (a, d, f), B
 * (d, b, e), C (e, c, d) and D (c, f, d); f is joined to no other new vertex. Subclasses only
 * decide how the three inner edges are created.
 */
package commandline.ImageStuff.Topology;

import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructor;
import commandline.NormalMeshAlgorithm.ChildMaker;
import commandline.NormalMeshAlgorithm.Configuration;

import java.util.ArrayList;

public abstract class Tesselation_01 extends GenericTriangleTesselation
{
  protected GenericEdge e_d;
  protected GenericEdge d_f;
  protected GenericEdge c_d;


   public Tesselation_01( Triangle parent,
                          ChildMaker childMaker,
                          GenericEdgeConstructor edgeMaker,
                          TriangleImplType triangleImplType,
                          Configuration config)
   {
     super(parent,childMaker,edgeMaker,triangleImplType,config);
   }

   @Override
  protected void link()
  {
    //overwegen deze dingen via edges te verbinden

    e_d.setTriangle( B);
    e_d.setTriangle( C);

    d_f.setTriangle( A);
    d_f.setTriangle( D);

    // c_d borders C and D, so o, the child touching c, goes to D below rather than to C as in
    // tesselation 00.
    c_d.setTriangle(D);
    c_d.setTriangle(C);

    k.setTriangle(A);
    l.setTriangle(B);

    m.setTriangle(B);
    n.setTriangle(C);

    o.setTriangle(D);
    p.setTriangle(A);
  }

  @Override
  protected void makeInnerEdgesAndTriangles()
  {
    // Needs d, e, f and c set before it runs; the order e_d, d_f, c_d in innerEdges is also their
    // commit order.
    makeInnerEdges();



    innerEdges = new ArrayList<GenericEdge>();
    innerEdges.add(e_d);
    innerEdges.add(d_f);
    innerEdges.add(c_d);

    A= new Triangle(k,p,d_f, triangleImplType);
    B= new Triangle(l,e_d,m, triangleImplType);
    C= new Triangle(n,e_d,c_d, triangleImplType);
    D= new Triangle(o,c_d,d_f, triangleImplType);
  }

  @Override
  public String getTesselationCode()
  {
    // Written by commit ahead of the parent sides to name this split.
    return "01";
  }
}
