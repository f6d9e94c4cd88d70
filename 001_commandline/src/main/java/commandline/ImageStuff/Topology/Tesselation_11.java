/*
 * Splits a parent triangle into four children A to D with inner edges d_f, f_e and b_f, leaving
 * their construction to subclasses. makeInnerEdgesAndTriangles builds the edges and the children.
 * link then tells every edge which children border it, so it must follow that method.
 */
package commandline.ImageStuff.Topology;

import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructor;
import commandline.NormalMeshAlgorithm.ChildMaker;
import commandline.NormalMeshAlgorithm.Configuration;

import java.util.ArrayList;

public abstract class Tesselation_11 extends GenericTriangleTesselation{
	protected GenericEdge d_f, f_e, b_f;

	public Tesselation_11(Triangle t, ChildMaker children,  GenericEdgeConstructor edgeConstructor,  TriangleImplType type, Configuration configuration){
		super(t,children,edgeConstructor, type,configuration);
	}
		
	
	/**
	 * Inner edges get two children each and edges k to p get one each; unlike tesselation 10, p
	 * borders A and m borders D.
	 */
	protected void link() {
		d_f.setTriangle(A);
		d_f.setTriangle(B);

		f_e.setTriangle(D);
		f_e.setTriangle(C);

		b_f.setTriangle(B);
		b_f.setTriangle(D);

		k.setTriangle(A);
		l.setTriangle(B);
		m.setTriangle(D);
		n.setTriangle(C);
		o.setTriangle(C);
		p.setTriangle(A);
	}
	
	
	public String getTesselationCode(){
		return "11";
	}
	
	public void makeInnerEdgesAndTriangles(){
		makeInnerEdges();
		
		innerEdges = new ArrayList<GenericEdge>();
		innerEdges.add(d_f);
		innerEdges.add(f_e);
		innerEdges.add(b_f);

		A = new Triangle(k,p,d_f,triangleImplType);
		B = new Triangle(l,d_f,b_f,triangleImplType);
		C = new Triangle(n,f_e,o,triangleImplType);
		D = new Triangle(m,b_f,f_e,triangleImplType);
	}
}
