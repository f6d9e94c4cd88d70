/*
 * Splits one parent triangle into four child triangles and is shared by the encoder and decoder
 * subclasses. The constructor first runs makeTesselation, which takes or builds the two child
 * edges of each parent side. It orients them so that k, m and o touch corners a, b and c, and it
 * gets d, e and f from doorsnede. It then runs makeInnerEdgesAndTriangles, where subclasses add
 * the three inner edges and triangles A to D. Nothing is written until commit or
 * commitOnlyDecodingStuff, which link edges to triangles, commit every edge, and only then attach
 * the children to the parent sides and the parent triangle.
 */
package commandline.ImageStuff.Topology;

import commandline.CodingUtils.CommitDataStructure;
import commandline.CodingUtils.DataStructure;
import commandline.Encoder.Children_OffsetsCompoud;
import commandline.Encoder.EncoderEdge;
import commandline.Encoder.Splitter;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructor;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;
import commandline.NormalMeshAlgorithm.ChildMaker;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.Generic_Children_Offset_Compound;
import commandline.debuggingCode.Debug;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Deze klasse abstraheert over Tesselation_00*_Encoder en Tesselation_0*_Decoder.
 * 
 * @see Tesselation_00_Encoder
 * @see Tesselation_00_Decoder
 * 
 */

public abstract class GenericTriangleTesselation extends AbstractTesselation
{
  /**
   * The parent triangle being split; its vertices and sides are read in makeTesselation, and it
   * receives A to D as children at the end of commitOnlyDecodingStuff.
   */
  protected Triangle t;
  /**
   * Parent sides that had no children when their child edges were built; commit stores each one
   * through file.storeParent.
   */
  protected ArrayList<GenericEdge>parentEdge;
  
  protected ParametrizedPiercingVertex a;
  protected ParametrizedPiercingVertex b;
  protected ParametrizedPiercingVertex c;
  
  /**
   * Parent sides named by their end vertices: abba joins a and b, bccb joins b and c, and caac
   * joins c and a.
   */
  protected GenericEdge abba;
  protected GenericEdge bccb;
  protected GenericEdge caac;
  
  /**
   * Child edges and offsets for abba, bccb and caac, in that order; their offsets are copied onto
   * those sides in commitOnlyDecodingStuff.
   */
  protected Generic_Children_Offset_Compound children_OffsetsCompoud_edge0;
  protected Generic_Children_Offset_Compound children_OffsetsCompoud_edge1;
  protected Generic_Children_Offset_Compound children_OffsetsCompoud_edge2;
  
  /**
   * New vertices on sides ab, bc and ca; each is shared by the two child edges of its side.
   */
  protected ParametrizedPiercingVertex d;
  protected ParametrizedPiercingVertex e;
  protected ParametrizedPiercingVertex f;
  
  /**
   * Child triangles whose edges are chosen by the subclass; getParts returns them or the pieces
   * they are split into.
   */
  protected Triangle A;
  protected Triangle B;
  protected Triangle C;
  protected Triangle D;
             
  /**
   * Boundary child edges: k and l halve ab with k touching a, m and n halve bc with m touching b,
   * and o and p halve ca with o touching c.
   */
  protected GenericEdge k;
  protected GenericEdge l;
  protected GenericEdge m;
  protected GenericEdge n;
  protected GenericEdge o;
  protected GenericEdge p;
  
  /**
   * The six boundary children k to p, and the three inner edges set by the subclass.
   */
  protected ArrayList<GenericEdge> boundaryEdges;
  protected ArrayList<GenericEdge> innerEdges;

  /**
   * Must set the subclass's three inner edges from d, e, f and the corners; it runs inside the
   * constructor.
   */
  abstract protected void makeInnerEdges();

  public GenericTriangleTesselation(Triangle t,
                                    ChildMaker childMaker,
                                    GenericEdgeConstructor edgeMaker,
                                    TriangleImplType triangleImplType,
                                    Configuration config                                    
                                   )
  {
    super(childMaker,edgeMaker,triangleImplType,config);
    this.t = t;
    // parentEdge must exist before makeTesselation, because builtChildren fills it through
    // schrijfweg.
    this.parentEdge = new ArrayList(3);
    // The order matters: makeInnerEdgesAndTriangles needs d, e, f and k to p, which
    // makeTesselation sets.
    makeTesselation();
    makeInnerEdgesAndTriangles();
    //no commit here!
  }
  
  @Override
  protected void makeTesselation()
  {
    // zoek de kindzijden van de drie zijden en hun snijpunten d, e en f
    a = t.getVertex(0);
    b = t.getVertex(1);
    c = t.getVertex(2);
    
    abba = t.getEdgeContaining(a, b);
    bccb = t.getEdgeContaining(b, c);
    caac = t.getEdgeContaining(a, c);
    
    // Child edges are built for all three sides, even sides that already have children, so each
    // compound's offsets are available later in commitOnlyDecodingStuff.
    builtChildren();
    
    // zijde a_b 
    GenericEdge begin0;
    GenericEdge eind0;
    // A side whose children were already set, for example by an earlier commitOnlyDecodingStuff,
    // keeps them; otherwise the fresh pair from builtChildren is used.
    if (abba.hasChildren())
    {
      begin0 = abba.getBeginChild();
      eind0 = abba.getEindChild();
    }
    else
    {
      begin0=children_OffsetsCompoud_edge0.getBeginEdge();
      eind0=children_OffsetsCompoud_edge0.getEindEdge();
    }
    // Orients the pair so that k is the child touching a and l is the other one; m and o below are
    // chosen the same way for b and c.
    if( begin0.containtsVertex(a))
    {
      k=begin0;
      l=eind0;
    }
    else
    {
      k=eind0;
      l=begin0;
    }
    
    GenericEdge begin1;
    GenericEdge eind1;
    if (bccb.hasChildren())
    {
      begin1 = bccb.getBeginChild();
      eind1 = bccb.getEindChild();
    }
    else
    {
      begin1=children_OffsetsCompoud_edge1.getBeginEdge();
      eind1=children_OffsetsCompoud_edge1.getEindEdge();    
    }
    if( begin1.containtsVertex(b))
    {
      m=begin1;
      n=eind1;
    }
    else
    {
      m=eind1;
      n=begin1;
    }
    
    
    GenericEdge begin2;
    GenericEdge eind2;
    if (caac.hasChildren())
    {
      begin2 = caac.getBeginChild();
      eind2 = caac.getEindChild();
    }
    else
    {
      begin2=children_OffsetsCompoud_edge2.getBeginEdge();
      eind2=children_OffsetsCompoud_edge2.getEindEdge();
    }
    if( begin2.containtsVertex(c))
    {
      o=begin2;
      p=eind2;
    }
    else
    {
      o=eind2;
      p=begin2;
    }
      
    
    // If doorsnede throws, only a debug message is printed and d keeps its earlier value; e and f
    // are handled the same way.
    try
    {
      d=k.doorsnede(l);
    }
    catch (Exception ex)
    {
      Debug.print("geen doorsnede gevonden (k,l)");
    }
    
    try
    {
      e=m.doorsnede(n);
    }
    catch (Exception ex)
    {
      Debug.print("geen doorsnede gevonden (m,n)");
    }
    
    try
    {
      f=o.doorsnede(p);
    }
    catch (Exception ex)
    {
      Debug.print("geen doorsnede gevonden (o,p)");
    }
    
    // The order k, l, m, n, o, p is the order in which commitOnlyDecodingStuff commits them, after
    // the inner edges.
    boundaryEdges = new ArrayList<GenericEdge>();
    boundaryEdges.add(k);
    boundaryEdges.add(l);
    boundaryEdges.add(m);
    boundaryEdges.add(n);
    boundaryEdges.add(o);
    boundaryEdges.add(p);
  }

  @Override
  protected void builtChildren()
  {	
    // Each result is cast to Children_OffsetsCompoud for schrijfweg, so buildChildEdges must
    // return that type or a ClassCastException follows.
    children_OffsetsCompoud_edge0= childMaker.buildChildEdges(abba);
    schrijfweg( abba,(Children_OffsetsCompoud)children_OffsetsCompoud_edge0);
    children_OffsetsCompoud_edge1= childMaker.buildChildEdges(bccb);
    schrijfweg( bccb,(Children_OffsetsCompoud)children_OffsetsCompoud_edge1);
    children_OffsetsCompoud_edge2= childMaker.buildChildEdges(caac);
    schrijfweg( caac,(Children_OffsetsCompoud)children_OffsetsCompoud_edge2);
  }
  
  
  protected void schrijfweg(GenericEdge edge, Children_OffsetsCompoud children_OffsetsCompoud_edge)
  {
    // Only sides that have no children yet are added, so a side whose children were set earlier is
    // not added to parentEdge here.
    if( !edge.hasChildren() )
    {
      parentEdge.add(edge);
    }
  }
   @Override
  public void commit(DataStructure file)
  {
    // Writes the tesselation code first, then each recorded parent side, then the edge data
    // through commitOnlyDecodingStuff.
    file.getTesselationFile().storeTesselation(getTesselationCode());
    for(int i=0;i!=parentEdge.size();i++)
    {
      file.storeParent(parentEdge.get(i));
    }
    commitOnlyDecodingStuff(file);
  }
  
  @Override
  public void commitOnlyDecodingStuff(CommitDataStructure file)
  {
    // link must come before the edge commits so that every edge already knows its triangles when
    // it is written.
    link();
    
    ArrayList<GenericEdge> toutEdges = new ArrayList();
    toutEdges.addAll(innerEdges);
    toutEdges.addAll(boundaryEdges);
    
    // Each new vertex gets its side's two children, with the left one touching the first corner: d
    // gets k and l, e gets m and n, and f gets o and p.
    d.setLeftEdge(k);
    d.setRightEdge(l);
    
    e.setLeftEdge(m);
    e.setRightEdge(n);
    
    f.setLeftEdge(o);
    f.setRightEdge(p);
    
    // Inner edges are committed before boundary edges.
    for(int i=0;i!=toutEdges.size();i++)
    {
      toutEdges.get(i).commit( file );
    }

    // apply the changes
    abba.setOffsets(children_OffsetsCompoud_edge0.getNormalOffset(),children_OffsetsCompoud_edge0.getVertikalOffset());
    // abba receives k before l, so its first child touches a; offsets come from the compound even
    // when the side already had children.
    abba.setChildren(k,l);

    bccb.setOffsets(children_OffsetsCompoud_edge1.getNormalOffset(),children_OffsetsCompoud_edge1.getVertikalOffset());
    bccb.setChildren(m,n);

    caac.setOffsets(children_OffsetsCompoud_edge2.getNormalOffset(),children_OffsetsCompoud_edge2.getVertikalOffset());
    caac.setChildren(o,p);

    // t receives A to D last, after all edges are committed.
    t.setChildren( A,B,C,D);
  }
  
  @Override
  public HashSet<Loc> getAllLocs()
  {
    // A HashSet merges locs shared by neighbouring parts, such as those on a common edge, so each
    // loc appears once.
    HashSet<Loc> allLocs= new HashSet();
    ArrayList<GeometricObject> parts=getParts();
    for(GeometricObject part:parts)
    {
      allLocs.addAll(part.getLocs());
    }
    return allLocs;
  }

  @Override
  public int getNbrOfGeometricObjects()
  {
    // Counts the four child triangles A to D, even when getParts returns more pieces after
    // splitting.
    return 4;
  }
  
  @Override
  public ArrayList<GeometricObject> getParts()
  {
    ArrayList<GeometricObject> al=new ArrayList();
    // A child for which hasToBeConsidered is false is replaced by the pieces from Splitter.split;
    // the order A, B, C, D is kept.
    if( A.hasToBeConsidered())
    {
      al.add(A);
    }
    else
    {
      al.addAll(Splitter.split(A,false));
    }
    
    if( B.hasToBeConsidered())
    {
      al.add(B);
    }
    else
    {
      al.addAll(Splitter.split(B,false));
    }
    
    
    if( C.hasToBeConsidered())
    {
      al.add(C);
    }
    else
    {
      al.addAll(Splitter.split(C,false));
    }
    
    
    if( D.hasToBeConsidered())
    {
      al.add(D);
    }
    else
    {
      al.addAll(Splitter.split(D,false));
    }
    
    return al;
  }

  @Override
  public float error(int norm)
  {
    float error=0.0f;
    // This sums every entry of getParts().
    for(GeometricObject part:getParts())
    {
      // Each part is compared against the Image singleton, and its error is reduced with
      // getNorm(norm).
      error+=part.getError(Image.getInstance()).getNorm(norm);
    }

    // The norm of each inner edge's error is then subtracted; the cast requires every inner edge
    // to be an EncoderEdge, otherwise a ClassCastException is thrown.
    for(int j=0;j!=innerEdges.size();j++)
    {
      EncoderEdge ik=(EncoderEdge)innerEdges.get(j);
      error-=ik.getError(Image.getInstance()).getNorm(norm);
    }
    
    return error;
  }
  
  /**
   * Returns, for sides ab, bc and ca of parent in that order, the index of the parent edge holding
   * that side. Example: if edge 0 is bc, edge 1 is ca and edge 2 is ab, the result is {2, 0, 1}. A
   * slot that no edge matches stays 0.
   */
  public static int [] arrangeChildPairsAccordingToTriangle( Triangle parent)
  {
      int [] rearrangement;
      
      ParametrizedPiercingVertex a=parent.getVertex(0);
      ParametrizedPiercingVertex b=parent.getVertex(1);
      ParametrizedPiercingVertex c=parent.getVertex(2);
      rearrangement = new int[3];
      for( int i=0;i!=3;i++)
      {
        if( parent.getEdge(i).containsBothVertices(a,b))
        {
          rearrangement[0]=i;
        }
        if( parent.getEdge(i).containsBothVertices(b,c))
        {
          rearrangement[1]=i;
        }
        if( parent.getEdge(i).containsBothVertices(c,a))
        {
          rearrangement[2]=i;
        }
      }

      return rearrangement;
  }
  
}
