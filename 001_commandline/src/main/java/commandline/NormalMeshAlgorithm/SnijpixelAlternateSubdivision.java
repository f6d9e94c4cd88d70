/*
 * Chooses the split location of an encoder edge with a variant of the outward piercing search.
 * When the edge is flat, or the begin or end vertex has a neighbouring edge of length one, the
 * split is the middle location at its image height with offset zero. Otherwise it walks outwards
 * from the middle like SnijPixelStrategy's search, but each walk starts at step 0 and stops one
 * step before its limit. Image heights are read directly from Image rather than through
 * getFunctionValue. The candidate choice, the combining of both sides and the fallback use the
 * helpers this class inherits.
 */
package commandline.NormalMeshAlgorithm;

import commandline.Encoder.EncoderEdge;
import commandline.Encoder.SnijPixelPiercingWaardeStrategy;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;
import commandline.ImageStuff.util.Index_VertexCompound;
import commandline.debuggingCode.Debug;

import junit.framework.Assert;

public class SnijpixelAlternateSubdivision extends SnijPixelPiercingWaardeStrategy {

    public SnijpixelAlternateSubdivision(Configuration con) {
        super(con);
    }

        @Override
    protected Index_VertexCompound SnijPixel_echte_edge(EncoderEdge edge, Image image) {
        // Set when a left or right edge of the begin or end vertex has length 1; each check guards
        // against a missing neighbour and prints a message to standard output.
        boolean hijKleeft = false;
      
        if((edge.getEind().getLeftEdge()!=null && edge.getEind().getLeftEdge().getLengte()==1) || (edge.getEind().getRightEdge()!= null && edge.getEind().getRightEdge().getLengte()==1))
        {
           System.out.println("piercing punt lag op eindpunt nu verfijn ik in de helft");
            hijKleeft=true;

        }if((edge.getBegin().getLeftEdge()!=null && edge.getBegin().getLeftEdge().getLengte()==1) || (edge.getBegin().getRightEdge()!= null && edge.getBegin().getRightEdge().getLengte()==1))
        {
            System.out.println("piercing punt lag op eindpunt nu verfijn ik in de helft");
             hijKleeft=true;
        }
            if(edge.getHoogte() < edge.getLengte())
            {
            }
        
        // The preconditions are the same as in SnijPixelStrategy: more than two pixels and a
        // middle height within plus or minus 256.
        Assert.assertTrue(edge.getLengte() > 2);
        final int idx_piercing = edge.getMiddenIndex();
        final float rico_normale = berekenRicoNormale(edge);
        final float hoogte = berekenMiddenHoogte(edge);
        Assert.assertTrue(Math.abs(hoogte) <= 256.0F);
            // hijKleeft forces the middle split even on edges that are not flat.
            if (edge.isFlat()|| hijKleeft) {
                // flat edge or neighbouring edge of length 1: split in the middle
                final float hoogtef =  Image.getInstance().getPuntOpEnty(edge.getMidLoc()).getZ();
                return new Index_VertexCompound(idx_piercing,
                        new ParametrizedPiercingVertex(edge.getMidLoc(),
                        hoogtef,0,edge.getNormalisationFactor(),edge));
            }

        int max_delta_a = this.max_delta_a(edge, rico_normale, idx_piercing, hoogte,idx_piercing-1);

        int max_delta_b = this.max_delta_b(edge, rico_normale, idx_piercing, hoogte,edge.getLengte()-idx_piercing-1-1);

        // Reading the image directly means an override of getFunctionValue does not change where
        // this search sees crossings.
        final float beginWaardeFunctie = Image.getInstance().getPuntOpEnty(edge.getLoc(idx_piercing)).getZ();
        boolean above = false;
        if (hoogte >= beginWaardeFunctie) {
            above=true;
        }
        final boolean beginEinde = above;
        PiercingResult pie_a = new PiercingResult();
        boolean state = above;
        // Step 0 tests the middle location itself, and the last tested step is max_delta_a - 1,
        // one short of the limit SnijPixelStrategy walks to.
        for (int step = 0; step < max_delta_a; step++) {
            float hoogte_a = hoogte - rico_normale * edge.getLoc(idx_piercing).
                    distance(edge.getLoc(idx_piercing - step));

            boolean above_a;
            if ( hoogte_a  >= Image.getInstance().getPuntOpEnty
                    (edge.getLoc(idx_piercing - step)).getZ()) {
                above_a=true;
            }else{
                above_a=false;
            }
            if (state == above_a) {
                continue;
            }
            PiercingResult pie_a_a = new PiercingResult();
            ParametrizedPiercingVertex piercingVertex_a = new ParametrizedPiercingVertex(
                    edge.getLoc(idx_piercing - step), hoogte_a, 
                    this.calculateVerticalOffset(hoogte_a, 
                            Image.getInstance().getPuntOpEnty(edge.getLoc(idx_piercing-step)).getZ())
                    ,edge.getNormalisationFactor(),edge);

            // The crossed location counts step pixels from the middle and its neighbour towards
            // the middle counts step - 1. choosePiercingPoint keeps the one inside the height
            // range with the smaller absolute offset, with ties going to the neighbour.
            pie_a_a.setIndex_VertexCompound(new Index_VertexCompound(idx_piercing - step,
                    piercingVertex_a), step);

            int temp_index_a = idx_piercing - step+1;
            final float hoogte_b = hoogte- rico_normale * edge.getLoc(idx_piercing).
                    distance(edge.getLoc(temp_index_a));

            Image.getInstance().getPuntOpEnty(edge.getLoc(temp_index_a)).getZ();
            
            // Exits with status -1 when the neighbour would fall on index 0, the begin location.
            if (temp_index_a == 0) {
                Debug.print("temp_index valt samen met de beginlocatie dus vertex met zelfde loc wordt aangemaakt");
                System.exit(-1);
            }
            
            Loc temp_loc_b = edge.getLoc(temp_index_a);
             int verticalOffsetH_b = calculateVerticalOffset(hoogte_b, 
                            Image.getInstance().getPuntOpEnty(temp_loc_b).getZ());
                    
                    ParametrizedPiercingVertex piercingVertex_b = new ParametrizedPiercingVertex(edge.getLoc(temp_index_a),
                            hoogte_b,
                            verticalOffsetH_b,
                            edge.getNormalisationFactor(),edge);
                    
            pie_a.setIndex_VertexCompound(new Index_VertexCompound(temp_index_a,piercingVertex_b),
                    Math.abs(temp_index_a - idx_piercing));
            
            pie_a = this.choosePiercingPoint(pie_a_a, pie_a, edge);
            Assert.assertTrue(obayPiercingConstraint(pie_a.getIndexVertexCompound().getVertex()));
            break;
        }
        PiercingResult pie_b = new PiercingResult();
        state = above;
        // End-side mirror: the line height rises with distance, steps run from 0 to max_delta_b -
        // 1, and the neighbour candidate sits one index back towards the middle.
        for (int step = 0; step < max_delta_b; step++) {
            final float hoogte_a = hoogte + edge.getLoc(idx_piercing).
                    distance(edge.getLoc(idx_piercing + step)) * rico_normale;
            boolean above_a_a;
            if ( hoogte_a  >= Image.getInstance().getPuntOpEnty
                    (edge.getLoc(idx_piercing + step)).getZ()) {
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

            Image.getInstance().getPuntOpEnty(edge.getLoc(temp_index_b)).getZ();
            
                       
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
        // When both sides cross, getPiercingClosest compares their pixel counts from the middle;
        // otherwise the only crossing side is returned.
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
            // These fallback candidates use the full limits max_delta_a and max_delta_b, one step
            // beyond where the walks stopped. The one inside the height range with the smaller
            // absolute offset is returned.
            PiercingResult piercing = this.getPiercingSmallestAbsVerticalOffset(verste_buiten_hoek_a, verste_buiten_hoek_b);
            Assert.assertTrue(obayPiercingConstraint(piercing.getIndexVertexCompound().getVertex()));
            return piercing.getIndexVertexCompound();
        }
    }

    

   
   
}
