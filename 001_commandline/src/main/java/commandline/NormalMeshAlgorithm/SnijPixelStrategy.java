/*
 * Splits an encoder edge into two child edges at a chosen vertex and reports the split index and
 * the rounded offset between that vertex's height and the image value at its location. Edges of
 * one or two pixels are handled directly. Longer edges go to SnijPixel_echte_edge, which starts at
 * the middle height (berekenMiddenHoogte) and follows a line with slope berekenRicoNormale
 * outwards towards the begin and the end until it crosses the image values. Candidates are
 * filtered by obayPiercingConstraint and ranked by pixel distance from the middle and by absolute
 * vertical offset; makeEdge then builds both children.
 */
package commandline.NormalMeshAlgorithm;

import commandline.Encoder.Children_OffsetsCompoud;
import commandline.Encoder.EncoderEdge;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.Vertex;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;
import commandline.ImageStuff.Pixel;
import commandline.ImageStuff.util.Index_VertexCompound;
import commandline.debuggingCode.Debug;

import junit.framework.Assert;

public abstract class SnijPixelStrategy extends ChildMaker {

        public SnijPixelStrategy(Configuration c) {
           super(c);
        }
    
    public abstract void printName();
    public abstract boolean gebruikFunctieWaarden();
    
@Override
    public Children_OffsetsCompoud getChildEdgesOfEdge(int edgeNumber) {
        // Stops the whole program with exit status -1; the null return is only there to satisfy
        // the compiler.
        Debug.print("not to be used");System.exit(-1);
        return null;
    }
    
    
    
    /**
     * Both heights are rounded before subtracting, so the result is a whole step count: mid 10.4
     * and midP 12.6 give 13 - 10 = 3, positive when midP lies above mid.
     */
    public static int calculateVerticalOffset(float mid, float midP) {
        return Math.round(midP) - Math.round(mid);
    }
    
    protected abstract float getBeginPixelWaarde(EncoderEdge e);
    protected abstract float getEindPixelWaarde(EncoderEdge e);
    protected abstract float getPixelWaarde(Pixel p);
    
    public abstract float berekenRicoNormale(GenericEdge e);
    
    public abstract float berekenRicoEdge(GenericEdge e);

    public abstract float berekenMiddenHoogte(GenericEdge e);

    
    
    
    
    
    
    
      
        
        /**
         * A non-EncoderEdge ends the program with status -2, so a null e is never used below.
         */
        @Override
        public Children_OffsetsCompoud buildChildEdges(GenericEdge genericedge) {
             EncoderEdge e = null;
            try {
             e = (EncoderEdge) genericedge;
            } catch (ClassCastException ex) {
                Debug.print("The edge is not an EncoderEdge");
                System.exit(-2);
            }
            // A one-pixel edge cannot be split: it is returned as both children with index 0, and
            // the offset compares its begin height with the image value at its end location.
            if(e.getLengte()==1)
            {
                    return new Children_OffsetsCompoud(
                    e, e,0 ,  calculateVerticalOffset( e.getBegin().getZ(),
                    Image.getInstance().getPuntOpEnty(e.getEind()).getZ()));
            }
             if(e.getLengte()==2)
            {
                // With two pixels the higher endpoint becomes a single-point edge and the original
                // edge is the other child. The index is 0 when the begin is higher and 1
                // otherwise, and the offset is measured at that endpoint; equal heights take the
                // else branch.
                if(e.getBegin().getZ() > e.getEind().getZ())
                {
                    return new Children_OffsetsCompoud(
                    new EncoderEdge(e.getBegin(),e.getBegin(),super.configuration.getMaxRico() ), e,0 ,  calculateVerticalOffset( e.getBegin().getZ(),
                    Image.getInstance().getPuntOpEnty(e.getBegin()).getZ()));
                }else{
                    return new Children_OffsetsCompoud(
                    e,new EncoderEdge(e.getEind(),e.getEind(),super.configuration.getMaxRico() ),1,  calculateVerticalOffset( e.getEind().getZ(),
                    Image.getInstance().getPuntOpEnty(e.getEind()).getZ()));
                }
            }
            
            
            // Both children share the returned vertex, so child 1 covers pixel indices 0 to index
            // and child 2 index to length - 1.
            Index_VertexCompound piercing_compoud = SnijPixel_echte_edge(e,Image.getInstance());//Index && Vertex
            int[][] child1pixs = maakLijn(0,piercing_compoud.index(),e);//there is a point at e.getBegin
            EncoderEdge child_1 = makeEdge(e.getBegin(), piercing_compoud.getVertex(), child1pixs);
            int[][] child2pixs = maakLijn(piercing_compoud.index(),e.getLengte()-1,e);//there is a point at e.getEinde
            EncoderEdge child_2 = makeEdge(piercing_compoud.getVertex(), e.getEind(), child2pixs);
            
            // The split vertex must round to a height in 0 to 256, or the assertion throws.
            Assert.assertTrue(obayPiercingConstraint(piercing_compoud.getVertex()));
            return new Children_OffsetsCompoud(
                    child_1, child_2,piercing_compoud.index(),
                    calculateVerticalOffset(piercing_compoud.getVertex().getZ(), Image.getInstance().
                    getPuntOpEnty(piercing_compoud.getVertex()).getZ()));
            
        }
        
        /**
         * Needs more than two pixels, which buildChildEdges guarantees. Returns the crossing
         * nearest the middle, or, when neither side crosses, the better of the farthest allowed
         * locations.
         */
        protected Index_VertexCompound SnijPixel_echte_edge(EncoderEdge edge, Image image) {
        Assert.assertTrue(edge.getLengte() > 2);
        final int idx_piercing = edge.getMiddenIndex();
        final float rico_normale = berekenRicoNormale(edge);
        final float hoogte = berekenMiddenHoogte(edge);
        Assert.assertTrue(Math.abs(hoogte) <= 256.0F);
            if (edge.isFlat()) {
                // flat edge: split at the middle location on the image value
                final float hoogtef =  Image.getInstance().getPuntOpEnty(edge.getMidLoc()).getZ();
                return new Index_VertexCompound(idx_piercing,
                        new ParametrizedPiercingVertex(edge.getMidLoc(),
                        hoogtef,0,edge.getNormalisationFactor(),edge));
            }

        // The begin side may walk at most idx - 1 steps and the end side at most length - idx - 2,
        // so indices 0 and length - 1 stay out of reach. max_delta_a and max_delta_b shrink these
        // so the line height stays within 0 to 256.
        int max_delta_a = this.max_delta_a(edge, rico_normale, idx_piercing, hoogte,idx_piercing-1);

        int max_delta_b = this.max_delta_b(edge, rico_normale, idx_piercing, hoogte,edge.getLengte()-idx_piercing-1-1);

        final float beginWaardeFunctie = this.getFunctionValue(idx_piercing, edge);
        // above records on which side of the image value the line starts at the middle. state
        // keeps this value through both walks and is never changed, so each walk stops at the
        // first location lying on the other side.
        boolean above = false;
        if (hoogte >= beginWaardeFunctie) {
            above=true;
        }
        final boolean beginEinde = above;
        // walk towards the begin until the normal line crosses the image values
        PiercingResult pie_a = new PiercingResult();
        boolean state = above;
        // Towards the begin the line height drops by rico_normale per unit of distance: hoogte
        // 100, slope 2 and a location at distance 3 from the middle index give hoogte_a 94.
        for (int step = 1; step <= max_delta_a; step++) {
            float hoogte_a = hoogte - rico_normale * edge.getLoc(idx_piercing).
                    distance(edge.getLoc(idx_piercing - step));

            boolean above_a;
            if ( hoogte_a  >= this.getFunctionValue(idx_piercing - step,edge)) {
                above_a=true;
            }else{
                above_a=false;
            }
            if (state == above_a) {
                continue;
            }
            // At the first side change two candidates are built: the location just crossed, at
            // step pixels from the middle, and its neighbour one step closer, at step - 1. Each
            // gets its own rounded offset against the image.
            PiercingResult pie_a_a = new PiercingResult();
            ParametrizedPiercingVertex piercingVertex_a = new ParametrizedPiercingVertex(
                    edge.getLoc(idx_piercing - step), hoogte_a, 
                    this.calculateVerticalOffset(hoogte_a, 
                            Image.getInstance().getPuntOpEnty(edge.getLoc(idx_piercing-step)).getZ())
                    ,edge.getNormalisationFactor(),edge);

            pie_a_a.setIndex_VertexCompound(new Index_VertexCompound(idx_piercing - step,piercingVertex_a), step);

            int temp_index_a = idx_piercing - step+1;
            final float hoogte_b = hoogte- rico_normale * edge.getLoc(idx_piercing).
                    distance(edge.getLoc(temp_index_a));

            this.getFunctionValue(temp_index_a, edge);
                        
            // Index 0 is the begin vertex of the edge, so a candidate there would repeat that
            // location; the program exits with status -1.
            if (temp_index_a == 0) {
                Debug.print("temp_index valt samen met de beginlocatie dus vertex met zelfde loc wordt aangemaakt");
                System.exit(-1);
            }
            
            Loc temp_loc_b = edge.getLoc(temp_index_a);
            int verticalOffsetH_b = calculateVerticalOffset(hoogte_b, 
                            Image.getInstance().getPuntOpEnty(temp_loc_b).getZ());
                    
             ParametrizedPiercingVertex piercingVertex_b = new ParametrizedPiercingVertex(edge.getLoc(temp_index_a),
                     hoogte_b, verticalOffsetH_b,
                     edge.getNormalisationFactor(),edge);
                     
            pie_a.setIndex_VertexCompound(new Index_VertexCompound(temp_index_a,
                    piercingVertex_b), Math.abs(temp_index_a - idx_piercing));
            
            // The candidate inside the height range with the smaller absolute offset wins, and
            // ties go to the neighbour closer to the middle.
            pie_a = this.choosePiercingPoint(pie_a_a, pie_a, edge);
            Assert.assertTrue(obayPiercingConstraint(pie_a.getIndexVertexCompound().getVertex()));
            break;
        }
        // walk towards the end until the normal line crosses the image values
        PiercingResult pie_b = new PiercingResult();
        state = above;
        // Mirror of the begin-side walk: towards the end the line height rises by rico_normale per
        // unit of distance, and the neighbour candidate is one index back towards the middle.
        for (int step = 1; step <= max_delta_b; step++) {
            final float hoogte_a = hoogte + edge.getLoc(idx_piercing).
                    distance(edge.getLoc(idx_piercing + step)) * rico_normale;
            boolean above_a_a;
            if ( hoogte_a  >= this.getFunctionValue(idx_piercing + step,edge)) {
                above_a_a=true;
            }else{
                above_a_a=false;
            }
            if (state == above_a_a) {
                continue;
            }
            PiercingResult pie_b_a = new PiercingResult();

            ParametrizedPiercingVertex piercingVertex_a = new ParametrizedPiercingVertex(edge.getLoc(
                    idx_piercing + step), hoogte_a, 
                   this.calculateVerticalOffset(hoogte_a,
           Image.getInstance().getPuntOpEnty(edge.getLoc(idx_piercing+step)).getZ()
                    ),edge.getNormalisationFactor(),edge);
            pie_b_a.setIndex_VertexCompound(new Index_VertexCompound(idx_piercing + step,
                    piercingVertex_a), step);
            final int temp_index_b = idx_piercing + step-1;
            final float hoogte_b = hoogte + edge.getLoc(idx_piercing).
                    distance(edge.getLoc(temp_index_b)) * rico_normale;

            this.getFunctionValue(temp_index_b, edge);
                       
            Loc temp_loc_b = edge.getLoc(temp_index_b);
            int verticalOffsetH_b = calculateVerticalOffset(hoogte_b, 
                            Image.getInstance().getPuntOpEnty(temp_loc_b).getZ());
            
                    ParametrizedPiercingVertex piercingVertex_b = new ParametrizedPiercingVertex(edge.getLoc(temp_index_b),
                            hoogte_b,
                            verticalOffsetH_b,
                            edge.getNormalisationFactor(),edge);
                    
            pie_b.setIndex_VertexCompound(new Index_VertexCompound(temp_index_b,piercingVertex_b),
                    Math.abs(temp_index_b - idx_piercing));
            
            pie_b = this.choosePiercingPoint(pie_b_a, pie_b, edge);
            Assert.assertTrue(this.obayPiercingConstraint(pie_b.getIndexVertexCompound().getVertex()));
            break;
        }
        if (pie_a.isFound() && pie_b.isFound()) {
            return this.getPiercingClosest(pie_a, max_delta_a, pie_b, max_delta_b);
        } else if (pie_a.isFound()) {
            return pie_a.getIndexVertexCompound();
        } else if (pie_b.isFound()) {

            return pie_b.getIndexVertexCompound();
        } else {            
            // no crossing on either side: take the better of the farthest candidates
            PiercingResult verste_buiten_hoek_a = this.getFarestPiercingTo_a(edge, rico_normale, idx_piercing,hoogte, max_delta_a);
            PiercingResult verste_buiten_hoek_b = this.getFarestPiercingTo_b(edge, rico_normale, idx_piercing,hoogte, max_delta_b);
            // The farthest allowed location on each side is a candidate, and the one inside the
            // height range with the smaller absolute offset is returned.
            PiercingResult piercing = this.getPiercingSmallestAbsVerticalOffset(verste_buiten_hoek_a, verste_buiten_hoek_b);
            Assert.assertTrue(obayPiercingConstraint(piercing.getIndexVertexCompound().getVertex()));
            return piercing.getIndexVertexCompound();
        }
   
}

        
        protected float getFunctionValue(int i,GenericEdge e)
    {
            return Image.getInstance().getPuntOpEnty(e.getLoc(i)).getZ();
    }
    
    /**
     * Returns the largest step towards the end whose location stays within distance temp of the
     * edge middle, capped at atMax. temp is how far the line can go before its height leaves 0 to
     * 256: hoogte 100 with slope 2 gives max(-50, 78) = 78, and slope -2 gives 50. If index idx +
     * i is the first one too far, the result is i - 1, which is -1 when i is 0.
     */
    protected int max_delta_b(GenericEdge edge, float rico_normale,
             int idx_piercing, float hoogte, int atMax) {
         float temp = Math.max(-hoogte / rico_normale, (256 - hoogte) / rico_normale);
        Assert.assertTrue(temp >= 0);
        int ret = atMax;
        for (int i = 0; i <= atMax; i++) {
            final float afstand = edge.getMidLoc().distance(edge.getLoc(idx_piercing + i));
            
            if (afstand > temp) {
                ret =  i - 1;
                break;
            }

        }
        return ret;
    }
    
      /**
       * Mirror of max_delta_b for the begin side, where the line height falls with distance.
       * Math.abs turns the negative bound into a distance: hoogte 100 and slope -2 give min(50,
       * -78) = -78, so distance 78.
       */
      protected int max_delta_a(GenericEdge edge, float rico_normale,
             int idx_piercing, float hoogte, int atMax) {
        // For example, hoogte 100 and slope 2 give min(-50, 78) = -50, so locations up to distance 50
        // are allowed.
        float temp = Math.min(-hoogte / rico_normale, (256 - hoogte) / rico_normale);
        Assert.assertTrue(temp <= 0);
        float grens_delta_a = Math.abs(temp);
        int ret = atMax;
        float afstand_centrum;
        for (int i = 0; i <= atMax; i++) {
            afstand_centrum = edge.getMidLoc().distance(edge.getLoc(idx_piercing - i));
            if (afstand_centrum > grens_delta_a) {
                ret = i - 1;
                break;
            }

        }
        return ret;
    }      
      
         /**
          * Builds the candidate at the farthest allowed location towards the end. The limit is
          * evaluated again with maxdeltab as cap, so d never exceeds it. The vertex gets the line
          * height and rounded offset there and counts d pixels from the middle.
          */
         protected PiercingResult getFarestPiercingTo_b(GenericEdge edge,
             float rico_normale, int idx_piercing, float hoogte,int maxdeltab) {
        int d = this.max_delta_b(edge, rico_normale, idx_piercing, hoogte,maxdeltab);
        ParametrizedPiercingVertex piercingVertex_b=null;
        
            
        float hoogte_b = hoogte + edge.getLoc(idx_piercing).
                distance(edge.getLoc(idx_piercing + d)) * rico_normale;
        int indexb = idx_piercing + d;
        Loc temp_loc_b = edge.getLoc(indexb);
         
           int verticalOffsetH_b = calculateVerticalOffset(hoogte_b, 
                            Image.getInstance().getPuntOpEnty(temp_loc_b).getZ());
                   
                    piercingVertex_b = new ParametrizedPiercingVertex(edge.getLoc(indexb),
                             hoogte_b,
                             verticalOffsetH_b,
                             edge.getNormalisationFactor(),edge);
         
        
        
        PiercingResult dpunt_b = new PiercingResult();
        dpunt_b.setIndex_VertexCompound(new Index_VertexCompound(indexb,piercingVertex_b), d);
        
        return dpunt_b;
    }

     /**
      * Begin-side counterpart of getFarestPiercingTo_b, with the line height falling by
      * rico_normale per unit of distance.
      */
     protected PiercingResult getFarestPiercingTo_a(GenericEdge edge,
            float rico_normale, int idx_piercing, float hoogte,int maxdeltaa) {
        
       int d = max_delta_a(edge, rico_normale, idx_piercing, hoogte,maxdeltaa);
         Loc temp_loc_a;
        ParametrizedPiercingVertex piercingVertex_a = null;
         
            float hoogte_a = hoogte- edge.getLoc(idx_piercing).
                    distance(edge.getLoc(idx_piercing - d)) * rico_normale;
            int indexa_a = idx_piercing - d;
            temp_loc_a = edge.getLoc(indexa_a);

            int verticalOffsetH_a = calculateVerticalOffset(hoogte_a, 
                            Image.getInstance().getPuntOpEnty(temp_loc_a).getZ());
                    
                     piercingVertex_a = new ParametrizedPiercingVertex(edge.getLoc(indexa_a),
                             hoogte_a,
                             verticalOffsetH_a,
                             edge.getNormalisationFactor(),edge);
            
           
                
              PiercingResult dpunt_a = new PiercingResult();
        dpunt_a.setIndex_VertexCompound(new Index_VertexCompound(indexa_a,
                piercingVertex_a), d);
        
              return dpunt_a;
    }


/**
 * Holds when the rounded height lies in 0 to 256 inclusive: 256.4 rounds to 256 and passes, while
 * 256.5 rounds to 257 and fails.
 */
protected boolean obayPiercingConstraint(Vertex vertex)
    {
        return (Math.round(vertex.getZ())>=0 && Math.round(vertex.getZ())<=256);
    }

    /**
     * If both results sit exactly one pixel short of their side's limit, the smaller absolute
     * offset decides. Otherwise the result with fewer pixels from the middle wins, and equal
     * counts go to b.
     */
    protected Index_VertexCompound getPiercingClosest(PiercingResult a,
            int maxdeltaa, PiercingResult b, int maxdeltab) {
        if( a.getAantalPixelsVanafMidden()==maxdeltaa-1 && b.getAantalPixelsVanafMidden()==maxdeltab-1)
        {
            return getPiercingSmallestAbsVerticalOffset(a,b).getIndexVertexCompound();
        }else if (a.getAantalPixelsVanafMidden()<b.getAantalPixelsVanafMidden())
        {
            return a.getIndexVertexCompound();
        }else
        {
            return b.getIndexVertexCompound();
        }
    }
    
    /**
     * The edge is ignored here; only the range check and the offset comparison decide.
     */
    protected PiercingResult choosePiercingPoint(PiercingResult a, PiercingResult b,EncoderEdge e)
    {
        return getPiercingSmallestAbsVerticalOffset(a,b);
    }

    /**
     * At least one of the two must satisfy the height range, or the assertion throws. A result
     * outside the range loses to the other; when both are inside, the smaller absolute vertical
     * offset wins, with ties going to b.
     */
    protected PiercingResult getPiercingSmallestAbsVerticalOffset(PiercingResult a, PiercingResult b) {
        Assert.assertTrue(obayPiercingConstraint(a.getIndexVertexCompound().getVertex()) || obayPiercingConstraint(b.getIndexVertexCompound().getVertex()));
               
        if(!obayPiercingConstraint(a.getIndexVertexCompound().getVertex()) )
        {
            return b;
        }else if (!obayPiercingConstraint(b.getIndexVertexCompound().getVertex()))
        {
            return a;
        }else {
        if(Math.abs(a.getIndexVertexCompound().getVertex().getVerticalOffset())<Math.abs(b.getIndexVertexCompound().getVertex().getVerticalOffset()))
        {
            return a;
        }else
        {
            return b;
        }
    }
}

    /**
     * When both vertices share a location, pxs is ignored and replaced by a one-row array holding
     * that location's x and y, so the child edge has exactly one pixel.
     */
    protected EncoderEdge makeEdge(ParametrizedPiercingVertex begin, ParametrizedPiercingVertex eind, int [][]pxs) {
        Image i = Image.getInstance();
        if (begin.isOn(eind)) {
            // both vertices on the same location: a single-pixel edge
            int [][]enkel = new int[1][2];
            enkel[0][0] = begin.getX();
            enkel[0][1] = begin.getY();
           return new EncoderEdge(begin, eind, i, enkel,super.configuration.getMaxRico());
        } else {
            return new EncoderEdge(begin, eind, i, pxs,super.configuration.getMaxRico());
        }
    }  
    
}
