/*
 * Discrete 2B case: each end index, 0 and length minus 1, gets half the mass, and every index
 * between gets none.
 */
package commandline.Distributions;

import commandline.ImageStuff.GeometricObjects.GenericEdge;

public class NormalIndicesDistribution_2B_discr extends NormalIndicesDistribution_2B_paper {


	@Override
	protected double evaluatePDF(double d, float scaleLambda, float normalisation, GenericEdge ge) {
		double s = ge.getHoogte();
		double lengte = ge.getLengte();
		// Example: length 5 puts 0.5 at d 0 and 0.5 at d 4.
		if (d == 0 || d == lengte-1 ){
			return 0.5;
		} else {
			return 0;
		}


	}

}
