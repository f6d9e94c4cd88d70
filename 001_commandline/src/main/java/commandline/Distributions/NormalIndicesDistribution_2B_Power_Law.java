/*
 * Power-law 2B case that behaves exactly like the discrete 2B case.
 */
package commandline.Distributions;

public class NormalIndicesDistribution_2B_Power_Law extends NormalIndicesDistribution_2B_discr {

}
