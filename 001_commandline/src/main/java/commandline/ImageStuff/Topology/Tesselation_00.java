/*
 * Splits the parent around a middle triangle: inner edges e_d, d_f and f_e join the three new
 * vertices. This gives corner triangles A (a, d, f), B (d, b, e) and C (e, c, f), plus the centre
 * D (d, e, f). Subclasses only decide how the three inner edges are created.
 */
package commandline.ImageStuff.Topology;

import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructor;
import commandline.NormalMeshAlgorithm.ChildMaker;
import commandline.NormalMeshAlgorithm.Configuration;

import java.util.ArrayList;

public abstract class Tesselation_00 extends GenericTriangleTesselation
{
  protected GenericEdge e_d;
  protected GenericEdge d_f;
  protected GenericEdge f_e;
  
   public Tesselation_00( Triangle parent,
                          ChildMaker childMaker,
                          GenericEdgeConstructor edgeConstructor,
                          TriangleImplType triangleImplType,
                          Configuration config)
   {
     super(parent,childMaker,edgeConstructor,triangleImplType,config);
   }
   
   @Override
  protected void link()
  {
    // Each inner edge borders two children and each boundary child borders one; for example, e_d
    // lies between B and D, and k belongs to A.
    e_d.setTriangle(B);
    e_d.setTriangle(D);
    d_f.setTriangle(A);
    d_f.setTriangle(D);
    f_e.setTriangle(D);
    f_e.setTriangle(C);
    
    k.setTriangle(A);
    l.setTriangle(B);
    
    m.setTriangle(B);
    n.setTriangle(C);
    
    o.setTriangle(C);
    p.setTriangle(A);
  }
  
   @Override
  public String getTesselationCode()
  {
    return "00";
  }
  
  @Override
  protected void makeInnerEdgesAndTriangles()
  {
    // Inner edges must exist before the triangles that use them; this runs from the base
    // constructor after d, e and f are set.
    makeInnerEdges();
    
    innerEdges = new ArrayList<GenericEdge>();
    innerEdges.add(e_d);
    innerEdges.add(d_f);
    innerEdges.add(f_e);
    
    A= new Triangle(k,p,d_f, triangleImplType);
    B= new Triangle(l,e_d,m, triangleImplType);
    C= new Triangle(n,f_e,o, triangleImplType);
    D= new Triangle(e_d,d_f,f_e, triangleImplType);
  }
  
}
