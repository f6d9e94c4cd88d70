package commandline.ImageStuff.Topology;

/**
 * Deze klasse zal de verbinding maken in dewelke de aankomstpnten gelijk liggen
 * Dit dient om een regelmatige driehoekenverdeling te bewaren tijdens het opbouwen van de meshes.
 */
public class Default_ConnectionCriterium extends ConnectieCriterium{

	/**
	 * the singleterIinstance
	 */
	private static Default_ConnectionCriterium theInstance=null;
	
	/**
	 * constructor
	 */
	private Default_ConnectionCriterium(){
		
	}

	/**
	 * When theInstance is null, a new object is returned; this method never assigns theInstance.
	 */
	static ConnectieCriterium getInstance(){
		if(theInstance==null)
			return new Default_ConnectionCriterium();
		else
			return theInstance;
	}
	
	
	/**
	 * Informatie
	 */
	public String getInformation(){
		return "subdivision connectivity";
	}

	/**
	 * methode die een connectie opvraagt an de hand van het criterium
	 * @param childs
	 * @return de edge van de best opgegeven connectie
	 */
	public GenericTriangleTesselation besteConnectie(TriangleTesselationSet childs){
		// Always picks the first option in ENUM, whatever the error.
		return childs.getTesselation( TriangleTesselationSet.ENUM[0]);
	}
	
	/**
	 * methode die deze configuratateerieen verandert
	 */
	public int getType() {
		return ConnectionCriteriumSelector.DEFAULT_CONNECTION_CRITERIUM;
	}
	
	
}
