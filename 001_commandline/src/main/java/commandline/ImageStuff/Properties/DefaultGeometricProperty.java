package commandline.ImageStuff.Properties;

import commandline.debuggingCode.Debug;

/**
 * Shared default property whose color stays black; setColor is overridden to ignore every change.
 */
public class DefaultGeometricProperty extends GeometricProperty {
	
	
	private static GeometricProperty gp=null;
	
	/**
	 * singleton constructor van de default geometric property - private
	 */
	private DefaultGeometricProperty(){
		super(commandline.ImageStuff.Properties.FlyWeightColor.ZWART);
	}
	
	/**
	 * vraag een instance op van het default GeometricProperty object
	 * @return gp - het GeometricProperty instance
	 */
	public static GeometricProperty getInstance(){
		// Built on the first call; every later call returns the same object.
		if(gp==null){gp=new DefaultGeometricProperty();}
		return gp;
	}
	
	/**
	 * wijzig de kleur
	 * @param code - de nieuwe kleur code de kleurcode komt uit FlyWeightColor
	 */
	public void setColor(int code){
		// Ignores the code so the shared default keeps its color for every holder.
		Debug.print("I'm a the default propertie and you cannot change me");
	}

}
