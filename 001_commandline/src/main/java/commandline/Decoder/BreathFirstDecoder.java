/*
 * Rebuilds a refined mesh by working through a collection of geometric objects, starting from the
 * decoder mesh's root triangles. Bits from the tree-structure stream decide whether each object is
 * refined. A tesselation value picks one of four split patterns for a triangle, and normal and
 * vertical offsets place the new child vertices. Each split is committed into the shared commit
 * structure, and the resulting children are added back to the collection. The streams are read in
 * a fixed order, so changing when any value is read shifts every later value of that stream.
 */
package commandline.Decoder;

import commandline.CodingUtils.CommitDataStructure;
import commandline.Encoder.AbstractBreathFirst;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.Topology.EdgeTesselation_Decoder;
import commandline.ImageStuff.Topology.GenericTriangleTesselation;
import commandline.ImageStuff.Topology.Tesselation_00_Decoder;
import commandline.ImageStuff.Topology.Tesselation_01_Decoder;
import commandline.ImageStuff.Topology.Tesselation_10_Decoder;
import commandline.ImageStuff.Topology.Tesselation_11_Decoder;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.DecoderEdgeChildPacket;
import commandline.binToFilePackage.BinaryFeed;
import commandline.binToFilePackage.iterators.TesselationIterator;
import commandline.binToFilePackage.iterators.TreeStructureIterator;
import commandline.binToFilePackage.iterators.normaloffset.OrdinaryNormalOffsetIterator;
import commandline.binToFilePackage.iterators.verticalOffsetsPackage.OrdinaryVerticalOffsetIterator;

import java.util.ArrayList;
import java.util.LinkedList;

public  class    BreathFirstDecoder extends AbstractBreathFirst
{

    /**
     * Receives the base mesh in the constructor and then every tesselation that decode commits, so
     * it ends up holding the whole decoded mesh.
     */
    private CommitDataStructure commitDataStructure;
    protected Configuration configuration;

    /**
     * Each of these four iterators reads its own stream of the binary feed, and decode draws from
     * them in a fixed order.
     */
    TesselationIterator tesselationIterator;

    OrdinaryNormalOffsetIterator normalOffsetIterator;

    OrdinaryVerticalOffsetIterator verticalOffsetIterator;

    TreeStructureIterator treeStructureIterator;

    protected EdgeConstructorTriangleMakerFactory edgeConstructorTriangleMakerFactory;


    /**
     * Commits the base mesh before any refinement, so the base vertices and edges are recorded
     * ahead of everything decode adds.
     */
    public BreathFirstDecoder(EdgeConstructorTriangleMakerFactory edgeConstructorTriangleMakerFactory, BinaryFeed binaryFeed, DecoderMesh decoderMesh, CommitDataStructure commitDataStructure, Configuration configuration   )
    {
        super(decoderMesh.getRootTriangles(),new LinkedList<GeometricObject>());

        this.commitDataStructure = commitDataStructure;
        this.configuration = configuration;
        this.edgeConstructorTriangleMakerFactory = edgeConstructorTriangleMakerFactory;

        decoderMesh.commit(commitDataStructure);

        this.tesselationIterator = binaryFeed.getTesselationIterator();

        this.normalOffsetIterator = binaryFeed.getNormalOffsetIterator();

        this.verticalOffsetIterator = binaryFeed.getVerticalOffsetIterator();

        this.treeStructureIterator = binaryFeed.getTreeStructureIterator();
    }





    public void decode()
    {

        // Runs until the collection is empty; popped objects may add children back, so the loop
        // ends only when no object asks for more refinement.
        while (!getCollection().isEmpty())
        {

            GeometricObject geometricObject = pop();


            // A triangle not flagged for consideration gets no tesselation. One bit says whether
            // to look at its edges, then one bit per edge picks which edges become its children:
            // bits 1,0,1,1 on a three-edge triangle give edges 1 and 2.
            if( geometricObject.isATriangle() && ! geometricObject.hasToBeConsidered() )
            {
                if( refineNext() )
                {
                    // add dummies
                    ArrayList<GeometricObject> childEdges = new ArrayList<GeometricObject>();
                    {
                        for( int edgeIndex =0 ; edgeIndex != geometricObject.getNbrOfEdges(); edgeIndex++ )
                        {

                            if( refineNext() )
                            {
                                childEdges.add( geometricObject.getEdge(edgeIndex) );
                            }
                        }
                    }
                    // passes dummies to the triangle
                    geometricObject.setChildren(childEdges);

                    // dummies are now accepted
                    super.addNodes(childEdges);
                }

                // Skips the tesselation branch, so such a triangle reads no tesselation value and
                // no offsets.
                continue;
            }


            else if( !( geometricObject.isAnEdge() && geometricObject.getEdge(0).getLengte() <=2 ) && refineNext() )
            {
                if( geometricObject.isATriangle() )
                {

                      // Building the packet reads one normal and one vertical offset for each edge
                      // of the triangle that has no children yet; edges already split reuse their
                      // stored offsets.
                      DecoderTriangleChildPakket decoderTriangleChildPakket = new DecoderTriangleChildPakket
                              (  ((Triangle)geometricObject) ,
                                 normalOffsetIterator,
                                 verticalOffsetIterator, configuration
                              );

                    // One tesselation value is read per refined triangle, and it picks the split
                    // pattern.
                    String currentTesselation = tesselationIterator.getNextTesselationValue();

                    GenericTriangleTesselation genericTriangleTesselation = getTriangleTesselation((Triangle)geometricObject,currentTesselation, decoderTriangleChildPakket);

                    genericTriangleTesselation.commitOnlyDecodingStuff(commitDataStructure);


                    // Adds the children the triangle reports after the tesselation, so they are
                    // handled in a later pass of the loop.
                    super.addNodes(geometricObject.getChildren());
                }
                else
                {
                    if( geometricObject.getEdge(0).getLengte() <=2 ) continue ;

                    GenericEdge generictriangleEdge = (GenericEdge) geometricObject;

                    // The edge packet gets the same offset iterators as the triangle packet, so an
                    // edge split here draws from the same offset streams.
                    DecoderEdgeChildPacket edgeChildPakket = new DecoderEdgeChildPacket( generictriangleEdge , normalOffsetIterator, verticalOffsetIterator, configuration);

                    EdgeTesselation_Decoder edgeTesselation = new EdgeTesselation_Decoder(generictriangleEdge,edgeChildPakket,
                                                                                                 edgeConstructorTriangleMakerFactory.getEdgeConstructor(),
                                                                                                 edgeConstructorTriangleMakerFactory.getTriangleImplType(),
                                                                                                 configuration
                                                                                             );

                    edgeTesselation.commitOnlyDecodingStuff(commitDataStructure);

                    super.addNodes(geometricObject.getChildren());
                }
            }

        }
    }

    /**
     * Reads one bit of the tree structure; only the string "1" means refine, and any other value
     * means stop.
     */
    private boolean refineNext()
    {
       return treeStructureIterator.getNextBitValue().equals("1") ;
    }

    /**
     * Maps the tesselation value to its decoder, ignoring case: "00", "10" and "01" get their own
     * classes, and any other string, "11" included, falls to the 11 decoder. All four share the
     * factory's edge constructor and triangle type, the packet and the configuration.
     */
    private GenericTriangleTesselation getTriangleTesselation(Triangle triangle, String tesselationValue, DecoderTriangleChildPakket tesselationParameters)
    {
        if(tesselationValue.equalsIgnoreCase("00"))

            return new Tesselation_00_Decoder( triangle,
                                              edgeConstructorTriangleMakerFactory.getEdgeConstructor(),
                                              edgeConstructorTriangleMakerFactory.getTriangleImplType(),
                                              tesselationParameters, configuration);
        else if(tesselationValue.equalsIgnoreCase("10"))

            return new Tesselation_10_Decoder( triangle, edgeConstructorTriangleMakerFactory.getEdgeConstructor(),
                                               edgeConstructorTriangleMakerFactory.getTriangleImplType(),
                                               tesselationParameters, configuration);
        else if(tesselationValue.equalsIgnoreCase("01"))

            return new Tesselation_01_Decoder( triangle,
                                               edgeConstructorTriangleMakerFactory.getEdgeConstructor(),
                                               edgeConstructorTriangleMakerFactory.getTriangleImplType(),
                                               tesselationParameters, configuration);
        else
            return new Tesselation_11_Decoder( triangle,
                                               edgeConstructorTriangleMakerFactory.getEdgeConstructor(),
                                               edgeConstructorTriangleMakerFactory.getTriangleImplType(),
                                               tesselationParameters, configuration);
    }


}
