package commandline.ImageStuff.Topology;

import commandline.Norm.NormenMaker;

/**
 * deze klasse bevat meetresultaten voor alle functiewaarden
 * |F(x,y) -f(x,y)|^w (o.m.v. )
 * maw tesselatie T is er op gebruikt.
 * ovendien bevat deze klasse duizaal meetresultaten mbt de positie van punten om geen driehoeksvlakte schendingen te begaan
 */
public class DistanceBasket {
	//attributen
	NormenMaker[] functiewaarden; //functie waarde meetresultaten. van elkaar te onderscheiden via i, die in de tesselatie staat voorgeschreven (wij bedoelen niet de locnr, resolutie ofzo)
	/**
	 * Holds one NormenMaker per object, sized like functiewaarden.
	 */
	NormenMaker[] stellingwaarden; //posities on te garanderen (experimenteel)
	int aantal_meegetelde_func_pixels;///aantal pixels meebeschouwd in func vergelijking, res**2?)
	int aantal_objecten;
	int total_locs=0; //vraag eerst te locs na, dan de basket te bouwen
	
	//constructor
	/**
	 * Default constructor
	 * @param aantal_objecten = aantal objecten die we beogen te assingen 
	 */
	public DistanceBasket(int aantal_objecten, int[] aantal_gemeten_locaties){
		// aantal_gemeten_locaties needs at least aantal_objecten entries. For example, {3, 4}
		// gives total_locs 7.
		for(int i=0;i!=aantal_gemeten_locaties.length;i++)
			total_locs+=aantal_gemeten_locaties[i];
		
		this.aantal_objecten=aantal_objecten;
		functiewaarden = new NormenMaker[aantal_objecten];
		for(int i=0;i<functiewaarden.length;i++){
			functiewaarden[i]=new NormenMaker(aantal_gemeten_locaties[i]);
		}
		stellingwaarden = new NormenMaker[aantal_objecten];
		for(int i=0;i<stellingwaarden.length;i++){
			stellingwaarden[i]=new NormenMaker(aantal_gemeten_locaties[i]);
		}
		aantal_meegetelde_func_pixels=0;
	}
	
	/**
	 * vraag de totale error van de tesselatie
	 * @param which_norm
	 * @return total norm of this tesselation
	 */
	 public float  getTotalTesselationError(int which_norm){
		 // Builds a norm over the per-object norms, one value per object; it is sized by
		 // total_locs.
		 NormenMaker nm = new NormenMaker(total_locs); //thesis oriented code dont shoot me :((( 
		 for(int i=0;i<functiewaarden.length;i++){
			 nm.add(functiewaarden[i].getNorm(which_norm));
		 }
		 return nm.getNorm(which_norm);
	 }
	
	 /**
	  * Tel een waarde op bij de distance basket (dus ook normenmaker functiewaarden[object_nr] en aantal_meegetelde_func_pixels)
	  * @param object_nr - geofm object waarmee difference gemeeten wordt.
	  * @param newdiff - difference tussen f en F
	  */
	 public void add_diff_func(int object_nr,  float newdiff){
		 // The counter spans all objects, not only object_nr.
		 aantal_meegetelde_func_pixels++;
		 functiewaarden[object_nr].add(newdiff);
	 }
	 
	 /**
	  * Theorie ze teste
	  * @param object_nr
	  * @param newdiff
	  */
	 public void add_diff_stelling(int object_nr,  float newdiff){
		 stellingwaarden[object_nr].add(newdiff);
	 }
	 
	 /**
	  * idee is: som van alle waarde - avg aantal pixels afhankelijk t<e resolutie (dit toont aan hoe logisch deze norm is, en toont het begrenzen van het domeine op een leuke maniertje ;)
	  * @param which_norm
	  * @param object_nr
	  * @return de relatieve error voor de gegeven norm en het object nr
	  */
	 public float getRelativeIndividualDistance( int object_nr, int which_norm){
		// The divisor is the pixel count over all objects, so each object's share shrinks as other
		// objects add pixels.
		return (float) Math.sqrt(  functiewaarden[object_nr].getNorm(which_norm)  /     aantal_meegetelde_func_pixels   );
	 }
	 
// end-class.
}
