package commandline.Algorithms;

public class CoordinateTransform {

//	p=[x; y]; % Punkt in het oude coordinatenstelsel
//	a=[a1 a2]; % Basisvector 1
//	b=[b1 b2]; % Basisvector 2
//	A=[a' b'] % Matrix om te transformeren
//	q=[u; v]; % Punt in het nieuwe coordinatenstelsel
//	q=A\p % A backslash p = A^(-1) * p

	public static float[] nieuwecoordinaten(float a1,float a2,float b1, float b2, float x, float y){
		
		// The determinant is multiplied out in float and then widened. Only exactly 0 returns
		// null, so near-parallel vectors give very large results.
		double det=determinant(a1,a2,b1,b2);
		if (det==0) {
			return null;
		}
		else
			return new float[]{(float)((1/det)*(b2*x-a2*y)),(float)((1/det)*(-b1*x+a1*y))};
	}
	
	
	/**
	 * geeft de determinant terug van 
	 * -a1	a2
	 * -b1	b2
	 * @param a1
	 * @param a2
	 * @param b1
	 * @param b2
	 * @return
	 */
	public static double determinant(float a1,float a2,float b1,float b2){
		return (a1*b2)-(a2*b1);
	}
}
