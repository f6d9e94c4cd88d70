/*
 * Turns a Histogram into its normalised cumulative distribution and stores the natural log of each
 * cumulative share and of each bin index. init() then adds up Σx², Σxy, Σx and Σy over those log
 * pairs, which are the sums a least-squares line fit in log-log space needs. Bin 0 and bins with a
 * zero share are stored as (0, 0), so they add nothing to any sum.
 */
package commandline.Distributions;

public class Cumulative {

	protected float[] log_cumul;
	protected float[] log_bin;
	
	protected float S_x_2; 
	protected float S_xy;
	protected float S_x;
	protected float S_y;

	public Cumulative(Histogram h) {
		float[] cumul = new float[h.size()];
		cumul[0] = h.getN(0);
		float sum=h.getN(0);
		for (int bin = 1; bin < h.size(); bin++) {
			cumul[bin] = cumul[bin - 1] + h.getN(bin);
			sum+=h.getN(bin);
		}
		// An empty histogram fails at index 0. A total count of zero makes every share 0/0, which
		// is NaN.
		for (int bin = 0; bin < cumul.length; bin++) {
			cumul[bin]/=sum;
		}
		log_cumul = new float[cumul.length];
		log_bin = new float[cumul.length];
		for (int bin = 0; bin < cumul.length; bin++) {
			if (!(cumul[bin] == 0 || bin == 0)) {
				log_cumul[bin] = (float) Math.log(cumul[bin]);
				log_bin[bin] = (float) Math.log(bin);
			} else {
				log_cumul[bin] = 0;
				log_bin[bin] = 0;
			}
		}
		init();
	}
	
	/**
	 * init adds onto fields that start at zero, so it must run exactly once.
	 */
	protected void init(){
		for (int i = 0; i < log_bin.length; i++) {
			S_x_2 += log_bin[i] * log_bin[i];
		}
		for (int i = 0; i < log_bin.length; i++) {
			S_xy += log_bin[i] * log_cumul[i];
		}
		for (int i =0; i< log_bin.length; i++){
			S_x += log_bin[i];
		}
		for (int i =0; i < log_cumul.length; i++){
			S_y += log_cumul[i];
		}
	}
	
	public float getS_x_2() {
		return S_x_2;
	}
	public float getS_xy() {
		return S_xy;
	}
	public float getS_x() {
		return S_x;
	}
	public float getS_y() {
		return S_y;
	}
	public int size(){
		return log_bin.length;
	}
	

}
