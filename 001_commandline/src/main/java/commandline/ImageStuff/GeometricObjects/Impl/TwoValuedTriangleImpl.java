/*
 * Supplies function values over a triangle whose vertices are two-valued piercing vertices.
 * initBasisVectorenVoorVlak keeps the parent's plane unless some edge joins two image corners. In
 * that case it rebuilds pixel_0..pixel_2 and both basis vectors from the value each vertex offers
 * for a qualifying edge. getFunctiewaardeOn reads those fields, so the plane must be set first: a
 * point on a qualifying edge takes that edge's value, and any other point is interpolated on the
 * plane. Several helpers print to standard output on every call.
 */
package commandline.ImageStuff.GeometricObjects.Impl;

import commandline.Algorithms.CoordinateTransform;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.TwoValuedParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.Vertex;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;
import commandline.ImageStuff.Pixel;
import commandline.ImageStuff.Topology.AbstractTesselation;
import commandline.ImageStuff.Topology.ConnectieCriterium;
import commandline.ImageStuff.Topology.TriangleTesselationSet;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.debuggingCode.Debug;

import java.util.ArrayList;

import junit.framework.Assert;

public class TwoValuedTriangleImpl extends InterpTriangleImpl {
	public TwoValuedTriangleImpl(Triangle triangle) {
		super(triangle);
	}

	@Override
	public TriangleImplType getTriangleImplementationType() {
		// Same type that TwoValuedEdgeConstructorTriangleMakerFactory reports alongside
		// TwoValueEncoderEdgeConstructor.
		return TriangleImplType.TWO_VALUEED;
	}
	
	
	/**
	 * True only when both endpoints have x at 0 or xresolutie-1 and y at 0 or yresolutie-1, so
	 * both sit on image corners; in a 640x480 image (0,0)-(639,0) qualifies and (0,0)-(320,0) does
	 * not.
	 */
	private boolean isARootEdge(GenericEdge edge) {
		Image im = Image.getInstance();
		if (((edge.getBegin().getX()==im.xresolutie-1)|| edge.getBegin().getX() == 0)  && ((edge.getBegin().getY()==im.yresolutie-1)|| edge.getBegin().getY()==0)
				&&((edge.getEind().getX()==im.xresolutie-1)||edge.getEind().getX()==0)&&((edge.getEind().getY()==im.yresolutie-1)||edge.getEind().getY()==0))
			return true;
		return false;
	}
	
	/**
	 * Returns false for a root edge. Otherwise it casts both endpoints, so any other vertex type
	 * throws ClassCastException, and returns true when either endpoint reports that the edge lies
	 * on its own edge. Callers keep the edges for which this returns false.
	 */
	private boolean isAnewEdge(GenericEdge edge) {
		if (isARootEdge(edge)){
			System.out.println("rootEdge");
			return false;
		}
		TwoValuedParametrizedPiercingVertex v0 = (TwoValuedParametrizedPiercingVertex)edge.getBegin();
		TwoValuedParametrizedPiercingVertex v1 = (TwoValuedParametrizedPiercingVertex) edge.getEind();
		boolean isOld = v0.isEdgeLocatedOnEdgeOfThisPiercingPoint(edge)
		|| v1.isEdgeLocatedOnEdgeOfThisPiercingPoint(edge);
		if(!isOld)
			System.out.println("new triangle edge!");
		else
			System.out.println("old triangle edge!");
		return isOld;
	}

	/**
	 * Takes the first edge whose end, checked before its begin, is on tVertex, and asks that
	 * endpoint for the vertex matching that edge; with no match the process exits.
	 */
	private Vertex getSuitableVertexValue(ArrayList<GenericEdge> l, Vertex tVertex) {
		for (GenericEdge edge : l) {
			if (edge.getEind().isOn(tVertex)) {
				System.out.println("found corresponding vertex");
				return ((TwoValuedParametrizedPiercingVertex) edge.getEind())
						.getSuitablePiercingVertexForNormalAndInterpolating(edge);
			} else if (edge.getBegin().isOn(tVertex)) {
				System.out.println("found corresponding vertex");
				return ((TwoValuedParametrizedPiercingVertex) edge.getBegin())
						.getSuitablePiercingVertexForNormalAndInterpolating(edge);
			}
		}
		System.err
				.print("no corresponding vertex was found");
		System.exit(-1);
		return null;
	}

	@Override
	protected void initBasisVectorenVoorVlak() {
		boolean notARootEdge = true;
		// The flag stays true only when none of the edges getEdges() returns is a root edge.
		for (GenericEdge edge : this.triangle.getEdges())
			notARootEdge = notARootEdge && !(isARootEdge(edge));
		if (notARootEdge){
			super.initBasisVectorenVoorVlak();
			return;
		}

		ArrayList<GenericEdge> s = new ArrayList<GenericEdge>();
		for (GenericEdge edge : triangle.getEdges())
			if (!this.isAnewEdge(edge))
				s.add(edge);

		Vertex v;
		// Root edges reach s because isAnewEdge returns false for them, so in this branch s is
		// never empty.
		Assert.assertTrue(s.size()>0);

		v = this.getSuitableVertexValue(s, this.triangle.getVertex(0));
		// Height includes the vertex's vertical offset, so the plane passes through offset values
		// rather than raw z.
		pixel_0 = new Pixel(v.getX(), v.getY(), v.getZ()
				+ v.getVerticalOffset());

		v = this.getSuitableVertexValue(s, this.triangle.getVertex(1));
		pixel_1 = new Pixel(v.getX(), v.getY(), v.getZ()
				+ v.getVerticalOffset());

		v = this.getSuitableVertexValue(s, this.triangle.getVertex(2));
		pixel_2 = new Pixel(v.getX(), v.getY(), v.getZ()
				+ v.getVerticalOffset());

		basisvector_1 = pixel_1.min(pixel_0);
		basisvector_2 = pixel_2.min(pixel_0);
	}

	@Override
	public float getFunctiewaardeOn(Loc p) {
		// The single & evaluates isAnewEdge for every edge, printing each time, even when p is not
		// on that edge; the first matching edge in getEdges() order wins.
		for (GenericEdge e : triangle.getEdges()) 
			if (e.getLocs().contains(p) & !isAnewEdge(e)) 
						return e.getFunctiewaardeOn(p);
		
		// Expresses p relative to pixel_0 in basis-vector coordinates; a null result sends it to
		// the distance-weighted branch.
		Loc q = p.min(pixel_0);
		float[] coefficienten = CoordinateTransform.nieuwecoordinaten(
				basisvector_1.getX(), basisvector_2.getX(),
				basisvector_1.getY(), basisvector_2.getY(), q.getX(), q.getY());
		// het punt p is een element van de convexe verzameling v1,v2,v3 en
		// mag dus geinterpoleerd worden

		if (coefficienten == null) {// ikke staat op een rechte van 2
									// driehoeksvertices
			float f = (pixel_0.getZ() * p.distance(pixel_1) * p.distance(pixel_2) + pixel_1.getZ()
					* p.distance(pixel_0) * p.distance(pixel_2) + pixel_2.getZ() * p.distance(pixel_0) * p.distance(pixel_1))
					/ (p.distance(pixel_1) * p.distance(pixel_2) + p.distance(pixel_0) * p.distance(pixel_2) + p
							.distance(pixel_0) * p.distance(pixel_1));
			// The null branch weighs each vertex z by the inverse of p's distance to it: distances
			// 1, 2, 3 and z 10, 20, 30 give 180/11, about 16.4; p on a vertex gives that vertex's z.
			// Two distances zero gives 0/0, a NaN that is only logged and still returned.
			if (Float.isNaN(f))
				Debug.print("functiewaarde = NAN");
			return f;
		}
		float f = getFunctieWaardeNormalSituation(coefficienten, p);
		if (Float.isNaN(f))
			Debug.print("functiewaarde = NAN");
		return f;
	}
	
	@Override
	public AbstractTesselation getBestEncoderTesselation(
			SnijPixelStrategy snijEncoderPixelStrategy,
			ConnectieCriterium criterium,
			EdgeConstructorTriangleMakerFactory fac,
			Configuration configuration) {
		// A new TriangleTesselationSet is built on every call from the factory's edge constructor
		// and triangle type.
		return new TriangleTesselationSet(triangle,fac.getEdgeConstructor(),fac.getTriangleImplType(), snijEncoderPixelStrategy, configuration).getBesteTesselatie(criterium);
	}
}
