package commandline.ImageStuff.Properties;

import java.awt.Color;

/**
 * GeometricProperties kunnen aan grafische onderdelen worden toegevoegd. bijvoorbeeld om een bepaalde visuele voorstelling mogelijk te maken gelinkt aan die grafische partjes....
 */
public class GeometricProperty {
	
	//attributen
	private Color color; // wat veel is zou wegens het FlyWeight pattern netjes gedeeld moeten worden
	
	//methoden
	
	/**
	 * constructor
	 * @param col - de kleur bepaald vanuit de staatiche lijst in FlyWeightColors
	 */
	public GeometricProperty(int col){
		// An unknown code leaves color null, so getColor can return null.
		color = FlyWeightColor.getColor(col);
	}
	
	/**
	 * methode die toelaat de kleur te kunnen aanpassen (die komt uit de statische lijst in de klasse FlyWeightColor)
	 *
	 */
	public void setColor(int code){
		// Same rule as the constructor: an unknown code sets color to null.
		color = FlyWeightColor.getColor(code);
	}
	
	/**
	 * vraag de kleur op van het geometric object
	 * @return c - de kleur van dit object
	 */
	public Color getColor(){
		return color;
	}

//end-class
}
