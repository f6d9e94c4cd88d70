/*
 * Models one triangle of a mesh laid over the image. It holds three edges, the distinct end
 * vertices of those edges sorted by VertexComparator, and the set of image pixels the triangle
 * covers. The constructor fills that pixel set by scanning each row of the bounding box from the
 * leftmost to the rightmost edge pixel. It also marks degenerate triangles, and triangles with no
 * pixel off their edges, as not to be considered. Function values, errors and encoder
 * tessellations are delegated to a TriangleImpl chosen by type and cached per type. Registration
 * with a CommitDataStructure happens at most once, and the objects the triangle is split into are
 * kept as children.
 */
package commandline.ImageStuff.GeometricObjects;

import commandline.CodingUtils.CodedFile;
import commandline.CodingUtils.CommitDataStructure;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImpl;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;
import commandline.ImageStuff.Topology.AbstractTesselation;
import commandline.ImageStuff.Topology.ConnectieCriterium;
import commandline.ImageStuff.VertexComparator;
import commandline.ImageStuff.util.myVector;
import commandline.Norm.NormenMaker;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.debuggingCode.Debug;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.PriorityQueue;

public class Triangle extends GeometricObject
{
	/**
	 * Distinct end vertices of the three edges, in VertexComparator order. Fewer than three
	 * entries marks a degenerate triangle, and methods that index vertex 2 then fail.
	 */
	private ArrayList<ParametrizedPiercingVertex> vertexList;
	private GenericEdge[] edges=null;
	
	/**
	 * False for degenerate triangles and for triangles whose pixels all lie on their edges. Only
	 * the constructor sets it.
	 */
	private boolean hasToBeConsidered;
	private boolean hasLocsBeenSet;
	
	/**
	 * One TriangleImpl for each type asked for so far. currentTriangleImpl is the one every
	 * delegating method uses.
	 */
	private ArrayList<TriangleImpl> triangleImpList;
	private TriangleImpl currentTriangleImpl;
	private boolean isRegistered;
	
	/**
	 * Objects this triangle was split into; empty until setChildren is called.
	 */
	ArrayList<GeometricObject> children;
	
	public static final int NEE=0;
	public static final int JA=1;
	
	public Triangle(TriangleImplType triangleImplementationType)
	{
	}
	
	public Triangle(GenericEdge edge1, GenericEdge edge2,GenericEdge edge3,TriangleImplType type)
	{
		hasToBeConsidered=true;
		hasLocsBeenSet=false;
		this.edges=new GenericEdge[]{edge1,edge2,edge3};
		vertexList=new ArrayList<ParametrizedPiercingVertex>(3);
		

		children=new ArrayList<GeometricObject>(4);
		
		// The contains checks drop duplicate end points by equals, and polling yields the vertices
		// in ascending comparator order. Three edges that share corners reduce six end points to
		// three vertices.
		PriorityQueue<ParametrizedPiercingVertex> sortedVertices = new PriorityQueue<ParametrizedPiercingVertex>(3,new VertexComparator());
		if (!sortedVertices.contains(edge1.getBegin()))	sortedVertices.add(edge1.getBegin());
		if (!sortedVertices.contains(edge1.getEind())) 	sortedVertices.add(edge1.getEind());		
		if (!sortedVertices.contains(edge2.getBegin())) sortedVertices.add(edge2.getBegin());		
		if (!sortedVertices.contains(edge2.getEind())) 	sortedVertices.add(edge2.getEind());		
		if (!sortedVertices.contains(edge3.getBegin())) sortedVertices.add(edge3.getBegin());		
		if (!sortedVertices.contains(edge3.getEind())) 	sortedVertices.add(edge3.getEind());
	
		while (!sortedVertices.isEmpty())
		{
			ParametrizedPiercingVertex polled = sortedVertices.poll();
			vertexList.add(polled);
		}
		
		/*geen drie verschillende hoekpunten: ontaarde driehoek*/
		if (vertexList.size()!=3) 
		{
			hasToBeConsidered=false;
		}
		else
		{
			// Pixels are filled only when three vertices exist, because the bounding box reads
			// vertex 2.
			VulOp();
			hasLocsBeenSet=true;

			
			
			HashSet<Loc> edgeLocs = new HashSet<Loc>();
			edgeLocs.addAll(edge1.getLocs());
			edgeLocs.addAll(edge2.getLocs());
			edgeLocs.addAll(edge3.getLocs());
			
			// If every filled pixel also lies on one of the edges, the triangle has no interior
			// pixel of its own and is not considered.
			if (edgeLocs.containsAll(this.locs)) hasToBeConsidered=false;
		}

		// The implementation is created even for a degenerate triangle and becomes the first
		// cached entry.
		triangleImpList=new ArrayList<TriangleImpl>();
		triangleImpList.add(TriangleImplType.getTriangleImplOfType(type, this));
		currentTriangleImpl=triangleImpList.get(0);
	}
	
	public void setTriangleImplemantationType(TriangleImplType type)
	{
		// Reuses a cached implementation of the same type, so switching back keeps its earlier
		// state. A new type is created once, cached and made current.
		for (TriangleImpl timpl:triangleImpList)
		{
			if (timpl.getTriangleImplementationType()==type)
			{
				this.currentTriangleImpl=timpl;
				return;
			}
		}
		
		TriangleImpl cached= TriangleImplType.getTriangleImplOfType(type, this);
		triangleImpList.add(cached);
		this.currentTriangleImpl=cached;
	}
	
	public boolean isATriangle()
	{
		return true;
	}
	
	public boolean isAnEdge()
	{
		return false;
	}

	/**
	 * Adds the triangle to the structure only on the first call; later calls do nothing.
	 */
	public void register(CommitDataStructure tds)
	{
		if (!isRegistered())
		{
			tds.addTriangle(this);
			isRegistered=true;
		}
	}
	
	private boolean isRegistered()
	{
		return isRegistered;
	}
	
	public void setChildren(Triangle o1, Triangle o2, Triangle o3, Triangle o4)
	{
		// All four children must be non-null: a null one throws a NullPointerException before
		// anything is added. Children are appended, so two calls give eight entries.
		if (o1 == null || o2 == null || o3 == null || o4 == null)
		{
			((Object)null).notify();
		}
		
		children.add(o1);
		children.add(o2);
		children.add(o3);
		children.add(o4);
	}
	
	@Override
	public void setChildren(ArrayList<GeometricObject> cld)
	{
		// Every entry must be non-null. The caller's list object itself is then stored, so later
		// changes to it show up here.
		for (GeometricObject gobj:cld)
		{
			if (gobj==null)
			{
				((Object)null).notify();
			}
		}
		
		this.children=cld;
	}

	@Override
	public boolean hasChildren()
	{
		return !this.children.isEmpty();
	}

	@Override
	public ArrayList<GeometricObject> getChildren()
	{
		return this.children;
	}



	@Override
	public boolean hasToBeConsidered()
	{
		return this.hasToBeConsidered;
	}

	@Override
	public AbstractTesselation getBestEncoderTesselation(SnijPixelStrategy snijPixelStrategy, ConnectieCriterium connectieCriterum, EdgeConstructorTriangleMakerFactory triangleMakerFactory, Configuration configuration)
	{
		return currentTriangleImpl.getBestEncoderTesselation(snijPixelStrategy,connectieCriterum,triangleMakerFactory,configuration);
	}

	public GenericEdge getEdge(int index)
	{
		return edges[index];
	}
	

	/**
	 * Returns the first edge in edge order that holds both vertices, or null when none does.
	 */
	public GenericEdge getEdgeContaining(Vertex v0,Vertex v1)
	{
		for (GenericEdge edge:getEdges())
		{
			if (edge.containsBothVertices(v0,v1))
			{
				return edge;
			}
		}
		return null;
	}

	
	/**
	 * Vertices are compared by reference, in either order. If the two are not both in the
	 * triangle, a message is printed and null is returned.
	 */
	public Vertex getVertexOtherThan(Vertex v0,Vertex v1)
	{
		if (v0 == this.getVertex(0) && v1 == this.getVertex(1))
		{
			return this.getVertex(2);
		}
		if (v1 == this.getVertex(0) && v0 == this.getVertex(1))
		{
			return this.getVertex(2);
		}
		if (v0 == this.getVertex(1) && v1 == this.getVertex(2))
		{
			return this.getVertex(0);
		}
		if (v1 == this.getVertex(1) && v0 == this.getVertex(2))
		{
			return this.getVertex(0);
		}
		if (v0 == this.getVertex(0) && v1 == this.getVertex(2))
		{
			return this.getVertex(1);
		}
		if (v1 == this.getVertex(0) && v0 == this.getVertex(2))
		{
			return this.getVertex(1);
		}
		
		Debug.print("not both vertices in Triangle, System will exit...");
		return null;
	}

	
	public ParametrizedPiercingVertex getVertex(int index)
	{
		return vertexList.get(index);
	}

	public ArrayList<ParametrizedPiercingVertex> getOrderedVertices() {
		return vertexList;
	}

	/**
	 * Cross product of (v1-v0) and (v2-v0), not normalised; its direction depends on the sorted
	 * vertex order.
	 */
	public myVector getNormale()
	{
		return new myVector(getVertex(1).getX()-getVertex(0).getX(),getVertex(1).getY()-getVertex(0).getY(),getVertex(1).getZ()-getVertex(0).getZ()).vectorieelProduct(new myVector(getVertex(2).getX()-getVertex(0).getX(),getVertex(2).getY()-getVertex(0).getY(),getVertex(2).getZ()-getVertex(0).getZ()));
	}

	public int getNbrOfEdges()
	{
		return this.edges.length;
	}

	public GenericEdge[] getEdges()
	{
		return this.edges;
	}

	
	/**
	 * Angle in radians at vertex index, measured in the x-y plane only, from the cosine
	 * dot/(|a||b|) of the two sides leaving that vertex. Indices wrap modulo 3, so index 2 uses
	 * the sides to vertices 0 and 1.
	 */
	public float getHoekInDomain(int index)
	{
		float scalar=0;
		
		
		float xV1V0=getVertex((index+1)%3).getX()-getVertex(index%3).getX();
		float yV1V0=getVertex((index+1)%3).getY()-getVertex(index%3).getY();
		float xV2V0=getVertex((index+2)%3).getX()-getVertex(index%3).getX();
		float yV2V0=getVertex((index+2)%3).getY()-getVertex(index%3).getY();
		
		scalar=(xV1V0*xV2V0+yV1V0*yV2V0)/(float)(Math.sqrt(xV1V0*xV1V0+yV1V0*yV1V0)*Math.sqrt(xV2V0*xV2V0+yV2V0*yV2V0));

		float hoek = 0.0f;
		
		// Float rounding can push the cosine just past ±1: 1.0000001 is rounded to 1, giving angle
		// 0. A zero-length side makes it NaN, which rounds to 0 and yields π/2.
		if (0<=Math.abs(scalar) && Math.abs(scalar) <=1)
		{
			hoek =(float)Math.abs(Math.acos(scalar));
		}
		else
		{
			Debug.print("Warning: (Driehoek.getHoekInDomein)scaliar:= "+scalar);
			scalar=Math.round(scalar);
			System.out.println("(Driehoek.getHoekInDomein)scaliar --> opgelost:= "+scalar);
			hoek=(float)Math.abs(Math.acos(scalar));
		}

	
		return hoek;
	}


	public float getFunctiewaardeOn(Loc location)
	{
		return currentTriangleImpl.getFunctiewaardeOn(location);
	}
	
	public float fundamentenwaardeOn(Loc location)
	{
		return currentTriangleImpl.fundamentenwaardeOn(location);
	}

	
	/**
	 *  geeft per rij van het omsluitende vierkant de grenzen van de driehoek
	 * @return per rij [min x, max x]
	 */
	private int[][] getGrenzenVoorVulOp()
	{
		Loc[] boundaries= this.getBoundariesOfVierkant();
		// Rows run from the box's top y to its bottom y, both included. Vertices at y 5 and 8 give
		// 4 rows with offset 5, so a pixel at y 7 lands in row 2.
		int aantalRijen = (boundaries[1].getY()-boundaries[0].getY()) + 1;
		int verticalStartOffset=boundaries[0].getY();
		/*deze array bevat per rij het min en max pixel*/
		int[][] grenzen= new int[aantalRijen][2];
		
		/*per rij sla ik het eerste en laatste pixel van die rij op*/
		
		for (int rij=0; rij!=grenzen.length; rij++)
		{
			// These sentinels leave min above max in any row that no edge pixel reaches, so
			// VulOp's fill loop adds nothing for that row.
			grenzen[rij][0]=Integer.MAX_VALUE;
			/*	max wordt altijd geavancheerd*/
			grenzen[rij][1]=Integer.MIN_VALUE;
		}
		
		// Only edge pixels set the spans, so every edge pixel must lie within the bounding box
		// rows or the row index goes out of range.
		for (int edgeIndex=0; edgeIndex!=this.edges.length;edgeIndex++)
		{
			HashSet<Loc> edgeLocs = this.getEdge(edgeIndex).getLocs();
			Iterator<Loc> iter=edgeLocs.iterator();
			while (iter.hasNext())
			{
				Loc currentLoc = iter.next();
				if (currentLoc.getX()<grenzen[currentLoc.getY()-verticalStartOffset][0])
				{
					grenzen[currentLoc.getY()-verticalStartOffset][0]=currentLoc.getX();
				}
				if (currentLoc.getX()>grenzen[currentLoc.getY()-verticalStartOffset][1])
				{
					grenzen[currentLoc.getY()-verticalStartOffset][1]=currentLoc.getX();
				}
			}
		}
		

		return grenzen;
	}

	/**
	 * Rebuilds the inherited locs set by adding every pixel from min x to max x of each row, both
	 * ends included, taken from the Image singleton.
	 */
	protected void VulOp()
	{
		this.locs.clear();
		int[][] grenzen=getGrenzenVoorVulOp();
		int verticalStartOffset=getBoundariesOfVierkant()[0].getY();

		

		
		for (int index=0;index!=grenzen.length;index++)
		{
			for (int j=grenzen[index][0];j<=grenzen[index][1];j++)
			{
				this.locs.add(Image.getInstance().getPuntOpEnty(j,index+verticalStartOffset));
			}
		}
	}
	
	
	@Override
	public int getAantalPunten()
	{
		return vertexList.size();
	}

	/**
	 * Length of the same cross product as getNormale: the area of the parallelogram spanned by two
	 * sides, which is twice the triangle's area. For example, (0,0,0),(2,0,0),(0,2,0) gives 4.
	 */
	public float getArea()
	{
		return (new myVector(getVertex(1).getX()-getVertex(0).getX(),getVertex(1).getY()-getVertex(0).getY(),getVertex(1).getZ()-getVertex(0).getZ()).vectorieelProduct(new myVector(getVertex(2).getX()-getVertex(0).getX(),getVertex(2).getY()-getVertex(0).getY(),getVertex(2).getZ()-getVertex(0).getZ()))).norm();
	}
	
	/**
	 * The same measure in the x-y plane: the absolute z of the cross product with z set to 0. For
	 * example, (0,0),(2,0),(0,2) gives |2·2-0·0| = 4.
	 */
	public float getDomainArea()
	{
		return Math.abs((new myVector(getVertex(1).getX()-getVertex(0).getX(),getVertex(1).getY()-getVertex(0).getY(),0).vectorieelProduct(new myVector(getVertex(2).getX()-getVertex(0).getX(),getVertex(2).getY()-getVertex(0).getY(),0))).getZ());
	}

	
	/**
	 * The result is upper-left (min) first and bottom-right (max) second.
	 */
	private Loc[] getBoundariesOfVierkant()
	{
		int iMin=Math.min(Math.min(getVertex(0).getX(),getVertex(1).getX()),getVertex(2).getX());
		int jMin=Math.min(Math.min(getVertex(0).getY(),getVertex(1).getY()),getVertex(2).getY());
		

		int iMax=Math.max(Math.max(getVertex(0).getX(),getVertex(1).getX()),getVertex(2).getX());
		int jMax=Math.max(Math.max(getVertex(0).getY(),getVertex(1).getY()),getVertex(2).getY());

		/*Loc1 is upperleftcorner Loc2 is rightbottomcorner*/
		return new Loc[]{new Loc(iMin,jMin),new Loc(iMax,jMax)};
	}
	
	
	public int getNumberOfPixels()
	{
		return locs.size();
	}

	/**
	 * Returns the live set, so changes made by a caller alter this triangle's pixels.
	 */
	public HashSet<Loc> getLocs()
	{
		return locs;
	}
	
	public void disposeLocationSet()
	{
	}
	
	

	public void printInfo()
	{
		for (int index=0;index!=this.getAantalPunten();index++)
		{
			this.getVertex(index).print();
		}
	}
	
	
	public void print(int[][] grenzen)
	{
		Debug.print("--------------");
		for (int i=0;i!=grenzen.length;i++)
		{
			Debug.print(grenzen[i][0]+" "+grenzen[i][1]);
		}
	}
	
	/**
	 * Counts vertex pairs that coincide according to isOn and only prints a message when any do;
	 * nothing is thrown.
	 */
	public void invariant()
	{
		int invariants=0;
		if (this.getVertex(0).isOn(this.getVertex(1))) invariants++;
		if (this.getVertex(1).isOn(this.getVertex(2))) invariants++;
		if (this.getVertex(2).isOn(this.getVertex(0))) invariants++;
		if (invariants>0) {
			Debug.print("invariant geschonden in Driehoek");}
	}

	/**
	 * Writes one string per edge in edge order, each as [(x y z offset);(x y z offset)] for begin
	 * then end, followed by the edge's ordinal label.
	 */
	public void addState(CodedFile toWrite)
	{
		String s;
		Vertex b;
		Vertex e;
		
		s="[";
		GenericEdge e1=edges[0];
		b=e1.getBegin();
		s+="("+b.getX()+" "+b.getY()+" "+b.getZ()+" "+b.getVerticalOffset()+")"+";";
		e=e1.getEind();
		s+="("+e.getX()+" "+e.getY()+" "+e.getZ()+" "+e.getVerticalOffset()+")";
		s+="]";
		toWrite.addString(s+"eerste Edge", "eerste edge");
		
		s="[";
		GenericEdge edge=edges[1];
		b=edge.getBegin();
		s+="("+b.getX()+" "+b.getY()+" "+b.getZ()+" "+b.getVerticalOffset()+")"+";";
		e=edge.getEind();
		s+="("+e.getX()+" "+e.getY()+" "+e.getZ()+" "+e.getVerticalOffset()+")";
		s+="]";
		toWrite.addString(s+"tweede Edge", "tweede edge");
		
		s="[";
		edge=edges[2];
		b=edge.getBegin();
		s+="("+b.getX()+" "+b.getY()+" "+b.getZ()+" "+b.getVerticalOffset()+")"+";";
		e=edge.getEind();
		s+="("+e.getX()+" "+e.getY()+" "+e.getZ()+" "+e.getVerticalOffset()+")";
		s+="]";
		toWrite.addString(s+"derde Edge", "derde edge");

	}

	@Override
	public NormenMaker getError(Image original)
	{
		// Like the value lookups, this is answered by whichever implementation
		// setTriangleImplemantationType last selected.
		return currentTriangleImpl.getError(original);
	}
	
}
