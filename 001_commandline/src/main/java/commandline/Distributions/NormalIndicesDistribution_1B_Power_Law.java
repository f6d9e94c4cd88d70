/*
 * Declares no members; all behaviour comes from NormalIndicesDistribution_1B_discr.
 */
package commandline.Distributions;

public class NormalIndicesDistribution_1B_Power_Law extends
		NormalIndicesDistribution_1B_discr {

}
