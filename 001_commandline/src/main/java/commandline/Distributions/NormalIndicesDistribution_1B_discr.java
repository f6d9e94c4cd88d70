/*
 * Gives a flat density for the 1B case: every index along the edge gets one over the edge's
 * length, whatever d is.
 */
package commandline.Distributions;

import commandline.ImageStuff.GeometricObjects.GenericEdge;

public class NormalIndicesDistribution_1B_discr extends NormalIndicesDistribution_1B_paper {

	@Override
	protected double evaluatePDF(double d, float scaleLambda, float normalisation, GenericEdge ge) {
		double h = ge.getHoogte();
		return 1.0 / ge.getLengte();
	}

	}
