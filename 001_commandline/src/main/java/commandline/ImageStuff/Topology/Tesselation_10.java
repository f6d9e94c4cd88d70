/*
 * Splits a parent triangle into four child triangles A to D with three inner edges e_d, f_e and
 * e_a, while subclasses decide how those edges are built. makeInnerEdgesAndTriangles creates the
 * edges and the children. link then records on each edge the children it borders, so link reads
 * fields that the first method assigns.
 */
package commandline.ImageStuff.Topology;

import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructor;
import commandline.NormalMeshAlgorithm.ChildMaker;
import commandline.NormalMeshAlgorithm.Configuration;

import java.util.ArrayList;

public abstract class Tesselation_10 extends GenericTriangleTesselation{
	protected GenericEdge e_d, f_e, e_a;

	public Tesselation_10(Triangle t, ChildMaker children,  GenericEdgeConstructor edgeConstructor,  TriangleImplType type, Configuration configuration){
		super(t,children,edgeConstructor, type,configuration);
	}
	
		
	/**
	 * Each inner edge receives both children it separates, while edges k to p receive one child
	 * each.
	 */
	protected void link() {
		e_d.setTriangle(B);
		e_d.setTriangle(A);
		f_e.setTriangle(C);
		f_e.setTriangle(D);
		e_a.setTriangle(A);
		e_a.setTriangle(D);
		k.setTriangle(A);
		l.setTriangle(B);
		m.setTriangle(B);
		n.setTriangle(C);
		o.setTriangle(C);
		p.setTriangle(D);
	}
	
	public String getTesselationCode(){
		return "10";
	}
	
	
	public void makeInnerEdgesAndTriangles(){
		makeInnerEdges();
		
		// The list is rebuilt on every call, so it only ever holds the three edges made just
		// above.
		innerEdges = new ArrayList<GenericEdge>();
		innerEdges.add(e_d);
		innerEdges.add(f_e);
		innerEdges.add(e_a);
		
		A = new Triangle(k,e_a,e_d,triangleImplType);
		B = new Triangle(l,e_d,m,triangleImplType);
		C = new Triangle(n,f_e,o,triangleImplType);
		D = new Triangle(p,f_e,e_a,triangleImplType);
	}
}
