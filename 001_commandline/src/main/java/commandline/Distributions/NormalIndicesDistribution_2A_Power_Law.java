/*
 * Power-law 2A case, keeping the 1A power-law behaviour of its superclass.
 */
package commandline.Distributions;

public class NormalIndicesDistribution_2A_Power_Law extends NormalIndicesDistribution_1A_Power_Law {

	public NormalIndicesDistribution_2A_Power_Law(VerticalDistribution_Power_Law prms) {
		super(prms);
	}

	/**
	 * Adds half the power-law mass to PMF[middenOffset], at a displacement built from
	 * middenOffset, lB and vk.
	 */
	private void addProbabilityForVertikalOffset(float[] PMF, int middenOffset, int lB, int vk) {
		float uniforRandom = 0.5f-middenOffset;
		float verVerplaatsing = uniforRandom*vk*vk/lB-lB/2f;
		float PMFatV = (float) distribution_Power_Law.getPMF_at(verVerplaatsing, -1, -1);
		PMF[middenOffset]+=PMFatV*0.5f;
	}
}
