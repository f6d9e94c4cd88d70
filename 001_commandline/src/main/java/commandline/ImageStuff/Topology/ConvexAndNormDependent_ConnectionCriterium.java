package commandline.ImageStuff.Topology;

/**
 * Deze klasse zal aan de hand van de triangle tesselaties bepalen of 1 lijn mogelijke snijdingen gaat opleveren, <br>
 * en controleert hiermee de convexiteit. an de hand hiervan zal bepaald worden welke splitsing aangeraden is... <br>
 * bovendien bereikt men met de tegenstrijdige lijn dan het beste resultaat.
 */
public class ConvexAndNormDependent_ConnectionCriterium extends ImageDependent_ConnectionCriterium{

	/**
	 * constructor
	 */
	private ConvexAndNormDependent_ConnectionCriterium(int p){
		super(p);
	}
	
	/**
	 * The cached object is reused only when its norm equals p. For any other p a new object is
	 * built, and this method does not keep it.
	 */
	static ConnectieCriterium getInstance(int p){
		if(theInstance!=null && p == theInstance.getNORM())
			return theInstance;
		else
			return new ConvexAndNormDependent_ConnectionCriterium(p);
	}


	/**
	 * methode die deze configuratateerieen verandert
	 */
	public int getType() {
		return ConnectionCriteriumSelector.CONVEX_CONNECTION_CRITERIUM;
	}
	
	/**
	 * methode die een connectie opvraagt an de hand van het criterium
	 * @param childs
	 * @return de edge van de best opgegeven connectie
	 */
	public GenericTriangleTesselation besteConnectie(TriangleTesselationSet childs){
		// ENUM[0] is the starting choice and is kept even when it is not convex; only the later
		// options must pass isConvex.
		GenericTriangleTesselation beste_connectie=childs.getTesselation( TriangleTesselationSet.ENUM[0]);
		DistanceBasket db1 = getErrorBasket(beste_connectie); 
		float e = db1.getTotalTesselationError(NORM);
		int which = TriangleTesselationSet.ENUM[0];
		DistanceBasket which_error_basket=db1;
		for(int i=1;i!=TriangleTesselationSet.ENUM.length;i++){
			GenericTriangleTesselation ct=childs.getTesselation( TriangleTesselationSet.ENUM[i]);
			//test convexiteit:
			if(ct.isConvex()){
				DistanceBasket db2 =getErrorBasket(ct);
				float  e2= db2.getTotalTesselationError(NORM); // beperk maar je lp norm opdat het zo snel mogelijk gaat
				// Strictly lower error is needed to switch, so on a tie the earlier option in ENUM
				// wins.
				if(e2 <e){
					e=e2;
					which=TriangleTesselationSet.ENUM[i];
					which_error_basket=db2;
				}
			}
		}
		// Only the chosen option is returned; which_error_basket is not used after the loop.
		return childs.getTesselation(which);
	}

	/**
	 * geef informatie
	 */
	public String getInformation() {
		return "convex and smallest L_p norm";
	}

	
	
}
