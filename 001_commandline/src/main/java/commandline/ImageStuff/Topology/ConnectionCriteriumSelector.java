package commandline.ImageStuff.Topology;

import commandline.debuggingCode.Debug;

import java.io.PrintStream;

/**
 * Kiest de juiste <e>ConnectieCriterium</e> objecten.
 *
 */
public class ConnectionCriteriumSelector {
	
	/**
	 * de standard connectie criterium zoals in een setting van mesh subdivision
	 */
	public static final int DEFAULT_CONNECTION_CRITERIUM = 0;
	/**
	 * connectie criterium dat zoekt naar de minst invasieve norm bepaling.
	 * de norm is gekozen via commandline parameters.
	 */
	public static final int IMAGE_DEPENDENT_CONNECTION_CRITERIUM = 1;
	/**
	 * Zoekt deze gebaseerd op convexiteit en in welke mate deze tegemoet kwam aan de Lp norm
	 */
	public static final int CONVEX_CONNECTION_CRITERIUM = 2;
	
	/**
	 * naarmate meer connectie criteria worden ingevoegd moet deze methode aangepast worden 
	 * geef hulp output
	 * @param ps
	 */
	public static void getHelp(PrintStream ps){
		// The printed numbers must match the case labels in createCriterium and the getType values
		// of each criterium.
		ps.println("      "+ "DEFAULT_CONNECTION_CRITERIUM" + ":= " +DEFAULT_CONNECTION_CRITERIUM);
		ps.println("      "+ "IMAGE_DEPENDENT_CONNECTION_CRITERIUM" + ":= " + IMAGE_DEPENDENT_CONNECTION_CRITERIUM);
		ps.println("      "+ "CONVEX_CONNECTION_CRITERIUM" + ":= " +CONVEX_CONNECTION_CRITERIUM);
	}
	
	//-------- static factory methods -------
	/**
	 * een static factory methode dat alle aanmaak technieken omvat.
	 * @return cc
	 * @param con - what connection criterium
	 * @param p - which local norm to use
	 */
	public static  ConnectieCriterium createCriterium(int con, int p){
		// p is set as the static norm before the instance is fetched. A constructor run inside
		// getInstance may still reset it to 2.
		switch (con){
			case DEFAULT_CONNECTION_CRITERIUM: { 
				Default_ConnectionCriterium.setWichNormToUse(p);
				return Default_ConnectionCriterium.getInstance();
			}
			case IMAGE_DEPENDENT_CONNECTION_CRITERIUM: {
				ImageDependent_ConnectionCriterium.setWichNormToUse(p);
				return ImageDependent_ConnectionCriterium.getInstance(p);
			}
			case CONVEX_CONNECTION_CRITERIUM: {
				ConvexAndNormDependent_ConnectionCriterium.setWichNormToUse(p);
				return ConvexAndNormDependent_ConnectionCriterium.getInstance(p);
			}
			default: {
				Debug.print("no appropriate inputs in ConnectionCriteriumSelector.createCriterium!");
				// An unknown code ends the process with status -1; there is no fallback criterium.
				System.exit(-1);
			}
			// Needed only to satisfy the compiler; System.exit does not return.
			return null;
		}
	}
	
	/**
	 * deze methode geeft de connectie criteria in begrijpbare teksten weer
	 * @param connectie_criterium
	 * @return een leesbare representatie van de connectie criteria
	 */
	public static String getNameForConnectionCriteriumType(int connectie_criterium){
		switch (connectie_criterium){
		case DEFAULT_CONNECTION_CRITERIUM: return "DEFAULT_CONNECTION_CRITERIUM";
		case IMAGE_DEPENDENT_CONNECTION_CRITERIUM:return "IMAGE_DEPENDENT_CONNECTION_CRITERIUM";
		case CONVEX_CONNECTION_CRITERIUM:return "CONVEX_CONNECTION_CRITERIUM";
		default: {
			Debug.print("could not name the ConnectionCriteriumType");
			// An unknown type ends the process instead of returning a name.
			System.exit(-1);
		}
		return null;
	}

	}
	
}
