/*
 * A piercing vertex that carries a second, neighbouring vertex (nextToLoc) alongside its own
 * position, value and parent edge. An edge can ask which vertex to use for normals and
 * interpolation. If that edge is one of the parent edge's two children, the vertex of the pair
 * closer to the edge's midpoint is chosen; otherwise this vertex is. Two constructors and the
 * lookups print tracing output to standard output.
 */
package commandline.ImageStuff.GeometricObjects;

import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;
import commandline.ImageStuff.Pixel;

import junit.framework.Assert;

public class TwoValuedParametrizedPiercingVertex extends ParametrizedPiercingVertex
{
	private ParametrizedPiercingVertex nextToLoc;

	private GenericEdge parentEdge;

	
	/**
	 * Position, z and vertical offset come from switchedWith, while nextLoc becomes the partner. A
	 * null parent edge fails the assertion.
	 */
	public TwoValuedParametrizedPiercingVertex(ParametrizedPiercingVertex switchedWith,ParametrizedPiercingVertex nextLoc,float interpolator,GenericEdge parentEdge)
	{
		super(switchedWith.getLoc(),switchedWith.getZ(),switchedWith.getVerticalOffset(),interpolator,parentEdge);
		
		this.nextToLoc=nextLoc;
		this.parentEdge=parentEdge;
		
		Assert.assertNotNull(this.parentEdge);
		printThisAndNextTo();
	}
	
	/**
	 * With no partner given, nextToLoc refers to this vertex itself and there is no parent edge.
	 */
	public TwoValuedParametrizedPiercingVertex(Pixel location, float newValue,float interpolator)
	{
		super(location,newValue,interpolator);
		nextToLoc=this;
		parentEdge=null;
	}


	public TwoValuedParametrizedPiercingVertex(Loc l, float value, int offset,float interpolator,GenericEdge parent)
	{
		super(l,value,offset,interpolator,parent);
		nextToLoc=this;
		parentEdge=parent;
		Assert.assertNotNull(parentEdge);

		printThisAndNextTo();
	}


	private void printThisAndNextTo()
	{
		System.out.println("this pixel");
		getLoc().print();
		// The printed gray value is z plus vertical offset, for this vertex and then its partner.
		float value= this.getZ()+(float)this.getVerticalOffset();
		System.out.println(value);
		System.out.println("next to loc pixel");
		nextToLoc.getLoc().print();
		value= nextToLoc.getZ()+(float)nextToLoc.getVerticalOffset();
		System.out.println(value);

	}
	
	/**
	 * True when there is no parent edge, or when edgethis is, by reference, the parent's begin or
	 * end child. An unregistered parent edge ends the process with exit code -1.
	 */
	public boolean isEdgeLocatedOnEdgeOfThisPiercingPoint(GenericEdge edgethis)
	{
		
		Assert.assertNotNull(edgethis);
				
		if (this.parentEdge==null)
		{
			System.out.println("parent edge=null");
			return true;
		}
		if (!this.parentEdge.isRegistered)
		{
			System.err.println("parent edge wasn't registered so, no children yet-> implement with locs");
			System.exit(-1);
			/*if the parent edge wasnt registered then it was a new triangle
			 * if the parent edge was registered then check if the edgethis of edge contains the midLoc of the interpolatedEdge.*/
		}
		if (this.parentEdge.getBeginChild()==edgethis||this.parentEdge.getEindChild()==edgethis)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	
	public ParametrizedPiercingVertex getSuitablePiercingVertexForNormalAndInterpolating(GenericEdge edgethis)
	{
		if (!isEdgeLocatedOnEdgeOfThisPiercingPoint(edgethis))
		{
			/*new Vertex*/
			System.out.println(this.getClass().getName()+" -> return location at this point (new Edge)");
			return this;
		}
		else
		{	/*hierarchical edge*/
			// The partner is returned only when it is strictly closer to the edge's midpoint; on a
			// tie this vertex is kept.
			if (edgethis.getMidLoc().distance(nextToLoc)<edgethis.getMidLoc().distance(this))
			{
				/*er was centerValue toegekend aan nextToLoc*/
				System.out.println(this.getClass().getName()+" -> return location closest to edge (hierarchical Egde)");
				return this.nextToLoc;
			}
			else
			{
				/*er was geen centerValue toegekend aan nextToLoc*/

				return this;
			}
		}
	}

	private void check(ParametrizedPiercingVertex atCenterPosition)
	{
		float val=atCenterPosition.getZ()+(float)atCenterPosition.getVerticalOffset();
		
		System.out.println("z:= "+atCenterPosition.getZ());
		System.out.println("v:= "+atCenterPosition.getVerticalOffset());
		System.out.println("gray:= "+val);
		float originalZ=Image.getInstance().getPuntOpEnty(atCenterPosition).getZ();
		System.out.println("original:="+originalZ);
		
	}


	public ParametrizedPiercingVertex getNextToLoc()
	{
		return nextToLoc;
	}


}
