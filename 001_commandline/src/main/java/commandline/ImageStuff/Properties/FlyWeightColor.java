package commandline.ImageStuff.Properties;

import commandline.debuggingCode.Debug;

import java.awt.Color;

/**
 * Deze klasse maakt gebruik van het FlyWeight pattern zodat niet alle geonetric properties allemaal een kleur bevatten.
 * 
 * Er bestaan maar 3 kleuren eigenlijk ;o)
 */
public class FlyWeightColor {
	
	//constanten:
	/** op te vragen kleur*/ public static final int ROOD = 1;
	/** op te vragen kleur*/ public static final int BLAUW = 2;
	/** op te vragen kleur*/ public static final int ZWART = 3;
	//kleuren:
	private static Color blauw = Color.blue;
	/**
	 * These Color objects are shared by every property that asks for the same code; java.awt.Color
	 * is immutable, so sharing them is harmless.
	 */
	private static Color rood = Color.red;
	private static Color zwart = Color.black;
	
	//methoden
	/**
	 * vraag een kleur op
	 * @param code - de code van de gekende kleur.
	 * @return c - de gekende kleur.
	 */
	public static Color getColor(int code){
		// Only codes 1 to 3 are known. Any other code, 0 included, prints a message and yields
		// null.
		switch (code){
			case ROOD: return rood;
			case ZWART: return zwart;
			case BLAUW: return blauw;
			default: Debug.print("Verkeerd gebruik van FlyWeightColor->getColor()"); return null;
		}
	}
	
 //end-class
}
