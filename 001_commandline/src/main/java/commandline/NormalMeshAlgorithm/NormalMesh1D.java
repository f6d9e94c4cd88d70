/*
 * Builds a one-dimensional test mesh over a 255x1 sine image: one root edge from the first to the
 * last pixel, refined by splitting leaves into two children. The constructor replaces the Image
 * singleton with this image. refine collects the current leaves and asks
 * SnijPixelPiercingWaardeStrategy for child edges. It rebuilds them with the supplied edge
 * constructor before attaching them, so each call adds one level. getDepth walks the tree breadth
 * first to find the deepest level.
 */
package commandline.NormalMeshAlgorithm;

import commandline.Encoder.Children_OffsetsCompoud;
import commandline.Encoder.EncoderEdge;
import commandline.Encoder.SnijPixelPiercingWaardeStrategy;
import commandline.ImageStuff.BreathFirstVisitor;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.factories.EncoderEdgeConstructor;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructor;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.LeavesCollector;
import commandline.ImageStuff.Pixel;

import java.awt.Dimension;
import java.util.ArrayList;

/**
 * maakt steunpunten voor de applet om zijn plotje af te beelden
 * weet dus alleen maar geometrische informatie
 * 
 *
 */
public class NormalMesh1D {
    Image image;
    /**
     * n is the image width, so the root edge ends at pixel n-1=254.
     */
    int n=255;
GenericEdge edge;
    SnijPixelPiercingWaardeStrategy strategy;
    GenericEdgeConstructor edgeConstructor;
	public NormalMesh1D(
			GenericEdgeConstructor edgeConstructor
			) {
		// Must come first, since the pixels read below belong to the image created here.
		_initImage();
		Pixel beginPixel = image.getPuntOpEnty(0, 0);
		Pixel eindPixel = image.getPuntOpEnty(n-1, 0);
        ParametrizedPiercingVertex beginPiercing= new ParametrizedPiercingVertex(beginPixel,0.0f,0.0f);
        ParametrizedPiercingVertex eindPiercing= new ParametrizedPiercingVertex(eindPixel,0.0f,1.0f);
        configuration = new Configuration();
        // The root is always an EncoderEdge; the constructor passed in shapes only the children
        // made by refine.
        edge	= new EncoderEdge(beginPiercing,eindPiercing,configuration.getMaxRico());
		strategy = new SnijPixelPiercingWaardeStrategy(configuration);
		this.edgeConstructor = edgeConstructor;
	}

	Configuration configuration;
	
	 protected  void _initImage(){
	        System.out.println("initializing image");
	        Image.setInstance(new Dimension(n, 1));
	        image=Image.getInstance();

	        // een volle sinusperiode rond 100 met amplitude 25
	        for(int x= 0; x!= n; x++){
	            // value=100+25*sin(2*pi*x/254): x=0, 127 and 254 all give 100 and the peak of 125
	            // lies near x=63.5, so the last pixel matches the first.
	            double value = 100+25* Math.sin(Math.PI*2*(float)x/(float)(n-1));

	            image.getPuntOpEnty(x,0).setZ((float) value);
	        }
            
	    }

	public void refine() {

		// Leaves are collected before any split, so children added in this call are not refined
		// until the next call.
		refineLeaves(LeavesCollector.getLeaves(edge),strategy,configuration.getMaxRico(),edgeConstructor);
			
	}

    private void refineLeaves(ArrayList<GeometricObject> leaves,
                              SnijPixelStrategy snijStrategy, int maxRico,
                              GenericEdgeConstructor eedgeConstructor) {

		for(GeometricObject geometricObject : leaves){
			GenericEdge edge = (GenericEdge) geometricObject;
			// Only the endpoints of the strategy's child edges are used; new edges with maxRico
			// are built from them with the given constructor.
			Children_OffsetsCompoud childPacket = snijStrategy.buildChildEdges(edge);
			
			 GenericEdge beginEdge = childPacket.getBeginEdge();
			 GenericEdge eindEdge = childPacket.getEindEdge();
			
			 edge.setChildren(
					 eedgeConstructor.makeEdge(beginEdge.getBegin(), beginEdge
								.getEind(), maxRico),
						eedgeConstructor.makeEdge(eindEdge.getBegin(), eindEdge
								.getEind(), maxRico )
						);	
			 
		}

	}

    public int getDepth() {
        int depth=0;
        // Walks every edge on each call and keeps the largest level the visitor reports.
        BreathFirstVisitor bfv =new BreathFirstVisitor(edge, new ArrayList());
        while(bfv.hasNext()){
            bfv.next();
            depth= Math.max(depth,bfv.getCurrentlevel());
        }
        return depth;
    }

    /**
     * Builds the mesh and refines it once, with no output.
     */
    public static void main(String[] args) {
		NormalMesh1D normalMesh1D = new NormalMesh1D(new 
				EncoderEdgeConstructor());
		normalMesh1D.refine();
	
	}

	public GenericEdge getEdge() {
		return edge;
	}
}
