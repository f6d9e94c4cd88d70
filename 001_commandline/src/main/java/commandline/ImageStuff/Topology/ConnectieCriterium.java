package commandline.ImageStuff.Topology;

import java.io.Serializable;
import commandline.Norm.NormenMaker;

/**
 * De abstracte super-klasse van alle connectiecriteria.<br>
 * iF you extend this class make sure to override (at least) equals.
 */
public abstract class ConnectieCriterium implements Serializable{
	/**
	 * de norm waarover de metingen geschieden
	 */
	protected static int WHICHNORM;
	
	/**
	 * methode om deze klasse ook in andere namespaces te kunnen initialiseren
	 */
	public ConnectieCriterium(){
		// WHICHNORM is static, so building any criterium resets the shared norm to 2 for all of
		// them, replacing a value set earlier.
		WHICHNORM=NormenMaker.L_2;
	}
	
	/**
	 * methode die een connectie opvraagt an de hand van het criterium
	 * @param childs
	 * @return het kind van de best opgegeven connectie
	 */
	public abstract GenericTriangleTesselation besteConnectie(TriangleTesselationSet childs);
	
	//------------statische methoden --------------
	/**
	 * met deze methode kan de norm ingewisseld worden voor een andere norm
	 * @param which_norm
	 */
	public static void setWichNormToUse(int which_norm){
		// Changes the norm for every criterium at once, because the field is static.
		WHICHNORM=which_norm;
	};
	
	/**
	 * Geef informatie over de Connectie criteria
	 * @return een beschrijving van het criterium
	 */
	public abstract String getInformation();

	/**
	 * @return instance type
	 */
	public abstract int getType();
}
