/*
 * Estimates how many more iterations are needed to reach a target PSNR by extrapolating linearly
 * from the PSNR gained over the last batch of iterations. The previous PSNR is kept between calls
 * and moves forward on each call that has a nonzero gain.
 */
package commandline.Encoder.foutenschatter;

public class PSNRschatter {
    float vorige_PSNR;
    float doel_PSNR;
    public PSNRschatter(float targetpsnr, float initialpsnr){
        this.vorige_PSNR=initialpsnr;
        doel_PSNR=targetpsnr;

    }

    public int getGeschatteAantalStappen(int vorige_iteratie, float huidige_psnr) {
        float deltapsnr = huidige_psnr - vorige_PSNR;
        // With zero gain the per-step rate would be zero and the division below undefined, so 1 is
        // returned and the stored PSNR is left unchanged.
        if (deltapsnr == 0) {
            return 1;
        }
        float relatieve_afstand = (doel_PSNR - huidige_psnr);
        float afstand_per_stap = deltapsnr / (float) vorige_iteratie;

        float aantal_extra_stappen = relatieve_afstand / afstand_per_stap;
        vorige_PSNR = huidige_psnr;
        // Example: previous 30, current 32, 4 iterations, target 40 gives 0.5 per step and 16
        // steps, halved to 8. Taking the absolute value keeps the count non-negative, and the cast
        // truncates toward zero.
        return (int) Math.abs(aantal_extra_stappen/2);//terugkkerige integere functie vanzelf
    }
}
