/*
 * Splits one edge into two children from a decoded normal offset, which is a pixel index along the
 * edge, and a vertical offset. Edges of one or two pixels are handled without a new vertex. Longer
 * edges get a piercing vertex whose height comes from the configured strategy's midpoint height
 * and the edge's normal slope. The two encoder-side entry points end the process instead of
 * returning.
 */
package commandline.Decoder;

import commandline.Algorithms.RicoSingleton;
import commandline.Encoder.Children_OffsetsCompoud;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.Loc;
import commandline.ImageStuff.Pixel;
import commandline.ImageStuff.util.Index_VertexCompound;
import commandline.NormalMeshAlgorithm.ChildMaker;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.Generic_Children_Offset_Compound;
import commandline.debuggingCode.Debug;
import commandline.factories.SnijPixelStrategyBuilder;

public class Decoder_ChildrenOffsetsCompoundMaker extends ChildMaker
{


    /**
     * Calling this prints a message and ends the JVM with status -1; edges are split through
     * children_OffsetsCompoudMaker instead.
     */
    @Override
    public Children_OffsetsCompoud getChildEdgesOfEdge(int index)
    {
        Debug.print("this method may never by used!!");
        System.exit(-1);
        return null;
    }


    public Decoder_ChildrenOffsetsCompoundMaker(Configuration configuration)
    {
        super(configuration);

    }


    /**
     * Ends the JVM with status -1, like getChildEdgesOfEdge.
     */
    public Children_OffsetsCompoud buildChildEdges(GenericEdge edge)
    {

        Debug.print("not to be used");
        System.exit(-1);
        return null;
    }

    public Generic_Children_Offset_Compound children_OffsetsCompoudMaker(GenericEdge parent, int normalOffset, int verticalOffset)
    {
        // A one-pixel edge cannot be split, so the parent stands as both children with the given
        // offsets.
        if (parent.getLengte() == 1) return new Generic_Children_Offset_Compound(parent, parent, normalOffset, verticalOffset);
        else if (parent.getLengte() == 2)
        {


            // A two-pixel edge keeps the parent whole and pairs it with a single-point edge at its
            // higher end. Begin Z 10 and end Z 4 give the point at begin first, then the parent.
            // Equal heights take the else branch and put the point at the end.
            if(parent.getBegin().getZ() > parent.getEind().getZ())
            {
                return new Generic_Children_Offset_Compound(

                                                  new GenericEdge(parent.getBegin(),parent.getBegin(),configuration.getMaxRico()),
                                                  parent,
                                                  normalOffset,
                                                  verticalOffset
                                          );
            }
            else
            {
                return new Generic_Children_Offset_Compound( parent, new GenericEdge(parent.getEind(), parent.getEind(),configuration.getMaxRico() ),normalOffset,verticalOffset);
            }
        }


        // The first child's pixel line runs from index 0 to normalOffset; the second runs from the
        // piercing vertex's index to the last index, getLengte() - 1.
        int[][] lijnVoorChild1 = maakLijn(0, normalOffset, parent);
        Index_VertexCompound vertexCompound = SnijPixel_echte_edge(parent, normalOffset, verticalOffset);
        GenericEdge child1 = makeEdge(parent.getBegin(), vertexCompound.getVertex(),
                                      lijnVoorChild1);

        int[][] lijnVoorChild2 = maakLijn(vertexCompound.index(), parent.getLengte() - 1, parent);
        GenericEdge child2 = makeEdge(vertexCompound.getVertex(), parent.getEind(),
                                      lijnVoorChild2);

        // Reports the index and vertical offset the vertex actually got; for a flat edge these are
        // the middle index and 0, not the decoded values.
        return new Generic_Children_Offset_Compound(child1, child2, vertexCompound.index(), vertexCompound.getVertex().getVerticalOffset() );
    }



    protected float getBeginPixelWaarde(GenericEdge edge)
    {
        return edge.getBegin().getZ() ;
    }

    protected float getEindPixelWaarde(GenericEdge edge)
    {
        return edge.getEind().getZ() ;
    }


    protected float getPixelWaarde(Pixel pixel)
    {
        return  pixel.getZ();
    }


    protected float berekenRicoNormale(GenericEdge geometricEdge)
    {
        return RicoSingleton.getInstance(geometricEdge,false).getRicoNormale();
    }

    protected float berekenRicoEdge(GenericEdge geometricEdge)
    {
        return RicoSingleton.getInstance(geometricEdge,false).getRicoEdge();
    }


     /**
      * The midpoint height of the piercing strategy stored in the .nob, as the encoder computed it.
      */
     private float berekenMiddenHoogte(GenericEdge geometricEdge)
     {
         return SnijPixelStrategyBuilder.makeSnijPixelStrategy(configuration.getSnijPixelStrategyTYPE(), configuration).berekenMiddenHoogte(geometricEdge);
     }


    /**
     * A flat edge longer than two pixels always pierces at its middle, with the vertical offset
     * added into the rounded height and the given index ignored. Otherwise the vertex sits at the
     * given index, with height equal to the midpoint height plus sign(index - middle) times the
     * distance to the middle times the normal slope. For example, middle 5, index 8, distance 3,
     * slope 0.5 and midpoint height 100 give 101.5, and index 2 gives 98.5.
     */
    private Index_VertexCompound SnijPixel_echte_edge(GenericEdge edge, int index, int verticalOffset)
    {

        int middenIndex = edge.getMiddenIndex();

        float ricoNormale = berekenRicoNormale(edge);

        float middenHoogte = berekenMiddenHoogte(edge);

        if (edge.isFlat() && edge.getLengte() > 2)
        {
            return new Index_VertexCompound(middenIndex, new ParametrizedPiercingVertex(edge.getMidLoc(),
                 Math.round(middenHoogte) + verticalOffset, 0,
                    edge.getNormalisationFactor(),edge));
        }


        Loc loc = edge.getLoc(index);

        float afstandTotMidden = edge.getLoc(middenIndex).distance(edge.getLoc(index));

        float normaalOfset = Math.signum(index - middenIndex) * afstandTotMidden * ricoNormale;
        final float hoogte = middenHoogte + normaalOfset;

        ParametrizedPiercingVertex vertex = new ParametrizedPiercingVertex(loc, hoogte, verticalOffset, edge.getNormalisationFactor(), edge);


        return new Index_VertexCompound(index, vertex);
    }

    private GenericEdge makeEdge(ParametrizedPiercingVertex begin, ParametrizedPiercingVertex eind, int[][] lijn)
    {
        // When both ends coincide, the given line is replaced by one pixel at the begin vertex's
        // coordinates.
        if (begin.isOn(eind))
        {
            int[][] vertexlijn = new int[1][2];
            vertexlijn[0][0] = begin.getX();
            vertexlijn[0][1] = begin.getY();

            return new GenericEdge(begin, eind, vertexlijn,configuration.getMaxRico());
        }


        return new GenericEdge(begin, eind, lijn,configuration.getMaxRico());
    }

}
