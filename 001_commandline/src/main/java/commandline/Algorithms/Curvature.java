/*
 * Estimates the curvature magnitude at each inner sample of a float sequence from a halved second
 * difference scaled by the caller's factor; maximum_curvature returns the largest of them.
 */
package commandline.Algorithms;

public class Curvature {


	
	public static float maximum_curvature(float []base,float scale){
		float k[]=curvatures(base, scale);
		return k[ArrayHandler.getMaxPos(k)];
	}

	public static float[] curvatures(float[] base, float scale) {
		// With fewer than three samples there is no second difference, so a one-element array
		// holding zero is returned.
		if (base.length<3) {
			return new float[]{0f};
		}
		float [] k=new float [base.length-2];
		float []ritem=diff2(base);
		for (int i = 0; i !=ritem.length; i++) {
			k[i]=(float)(scale*ritem[i]/Math.pow(1+Math.pow(ritem[i], 2),1.5f));
			k[i]=Math.abs(k[i]);//<- in dit geval verwerk eens met de richting...
		}
		return k;
	}
	
	/**
	 * Berekent de 2de afgeleide
	 * @param base
	 * @return
	 */
	private static float[] diff2(float[] base){
		// Example: {3,4,5.5} gives first differences {1,1.5}, then (1.5-1)/2 = 0.25.
		return diff(diff(base,1),2);
	}
	
	private static float[] diff(float[] base,int d){
		float r[]=new float[base.length-1];
		for (int i = 0; i !=r.length; i++) {
			r[i]=(base[i+1]-base[i])/d;
		}
		return r;
	}
	
	public static void main(String[] args) {
		ArrayHandler.printrij(Curvature.curvatures(new float[]{3f,4f,5.5f,4f,3f,2f},1.5f));
	}
}
