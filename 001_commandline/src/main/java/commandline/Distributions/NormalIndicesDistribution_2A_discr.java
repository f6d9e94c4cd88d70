/*
 * Discrete 2A case: the 1A discrete behaviour with the extra value forced to zero.
 */
package commandline.Distributions;

public class NormalIndicesDistribution_2A_discr extends NormalIndicesDistribution_1A_discr {

	public NormalIndicesDistribution_2A_discr(VerticalDistribution prms) {
		super(prms);
	}
	@Override
	protected double extrawaarde(double v) {
		return 0;
	};
}
