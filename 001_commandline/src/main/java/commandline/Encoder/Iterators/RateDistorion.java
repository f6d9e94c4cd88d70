/*
 * Writes a rate–distortion table as a matrix literal: %-prefixed header lines, one "rate psnr;"
 * row per compressed file, then a closing bracket. makeRateDistortionFile pairs each file with a
 * given extension with its decoded image, measures PSNR and the rate in bits per original pixel,
 * and appends a row. Subclasses supply the compression name, type and initType. The static band-0
 * raster helpers are also used by GreatestErrorFirstWithMinPSNR.
 */
package commandline.Encoder.Iterators;

import commandline.ImageTools.ImportImage;
import commandline.debuggingCode.Debug;

import java.awt.Point;
import java.awt.image.BandedSampleModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.io.PrintWriter;

import javax.media.jai.PlanarImage;

/**
 * schrijft de rate distortion curve...
 * 
 * voorbeeld:
 * rate_distortion=[
 * 4.772651 50.746895;
 * 4.675712 43.400151;
 * ]
 * 
 * kolom 1: de rate waarde (bits per pixel)
 * kolom 2: de PSNR
 */

public abstract class RateDistorion {

	protected PrintStream fos;
	protected String type;
	protected String path_to_original_fig;
	protected String path_to_out_dir;
	private PrintWriter pfos;
	/**
	 * Declared as a float, so the rate is computed with float division rather than integer
	 * division.
	 */
	public final float BITS_PER_BYTE = 8;

	/**
	 * initType runs before any field here is set and before the subclass constructor body.
	 */
	public RateDistorion( File rate_distortionFile,String path_to_original_fig,String path_to_out_dir) {
		this.initType();
		this.path_to_original_fig=path_to_original_fig;
		this.path_to_out_dir=path_to_out_dir;
		try {
			this.fos= new PrintStream(rate_distortionFile);
		
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		pfos = new PrintWriter(fos);

	}
	
	protected void printPremeable() {
		fos.println("% image: " + path_to_original_fig);
		fos.println("% compressionname: " + this.getCompressionName());
		fos.println("% compressiontype: " + this.getCompressionType());
		fos.println("rate_distortion=[");
		
	}

	

	
	protected abstract String getCompressionType();

	protected abstract String getCompressionName();

	protected abstract void initType();

	/**
	 * Rows use Float.toString, so add(0.5f, 32.1f) writes "0.5 32.1;".
	 */
	public void add(float rate, float psnr) {
		fos.println(rate + " " + psnr +";");
	}


	public abstract void makeRateDistortionFile() throws FileNotFoundException;

	// ie makeRateDistortionFile("cpm", "mesh");
	public void makeRateDistortionFile(String originalImagePath,
			String extentionToDecompresFile) throws FileNotFoundException {
		printPremeable();
		PlanarImage originalImage = ImportImage.leesBeeld(this.path_to_original_fig);

		ExtensionFileFilter efilter = new ExtensionFileFilter(extentionToDecompresFile);
		
		File[] listOfFiles = (new FileSelector()).selectFiles(this.path_to_out_dir, efilter);
		
		try {
		for (File f : listOfFiles) {
			// The first argument is used as an extension: for
			// makeRateDistortionFile("cpm","mesh"), out/a.mesh is paired with out/a.cpm.
			PlanarImage approximation = ImportImage.leesBeeld(this.getFileWithOtherExtention(f,originalImagePath).getAbsolutePath());
			float psnr = PSNR(originalImage,approximation);
			if(f.exists()){

				// Bits per original pixel: a 4096-byte file for a 256×256 original gives
				// 4096*8/65536 = 0.5.
				float rate = (f.length()*BITS_PER_BYTE)/(originalImage.getHeight()*originalImage.getWidth());
				Debug.print(psnr + " " + rate);
				add(rate, psnr);	
			}
			else{
				Debug.print(f.getAbsolutePath() + ":" + "not existed");
			}
		}
		} finally {
			// also when a decoded image cannot be read, so the output is closed
			this.printToFile();
		}
	}



	/**
	 * Keeps the path up to and including its last dot, so /out/a.b.mesh with cpm gives
	 * /out/a.b.cpm. The search covers the whole path, so a dot in a directory name counts when the
	 * file name has none.
	 */
	public File getFileWithOtherExtention(File f, String otherExtension) {

		String absolutePath = f.getAbsolutePath();
		String namesWithoutE= absolutePath.substring(0, absolutePath.lastIndexOf(".")+1);
		String nameWithOtherE=namesWithoutE+otherExtension;
		Debug.print(""+nameWithOtherE);
		return new File(nameWithOtherE);

	}


	

	/**
	 * Ends the matrix, then flushes and closes both streams, so nothing can be written afterwards.
	 */
	public void printToFile() {
		fos.println("];");
		pfos.flush();
		fos.close();
		pfos.close();
		Debug.print("printed to" + path_to_out_dir);
	}
	
	/**
	 * Unequal bounds end the process. Otherwise each pixel of the single-band result is band 0 of
	 * the original minus band 0 of the approximation.
	 */
	protected static Raster subtract(Raster original, Raster approximation) {
		double[] bandWaardenOriginal = new double[3];
		double[] bandWaardenBenadering = new double[3];
		if (!original.getBounds().equals(approximation.getBounds())) {

			Debug.print("System exiting"); System.exit(-1);
		}
		// single-band raster holding original minus approximation
		WritableRaster diff = Raster.createWritableRaster(
				new BandedSampleModel(original.getSampleModel().getDataType(),
						original.getWidth(), original.getHeight(), 1),
				new Point(0, 0));
		for (int i = 0; i != diff.getWidth(); i++) {
			for (int j = 0; j != diff.getHeight(); j++) {
				double rgba[] = original.getPixel(i, j, bandWaardenOriginal);
				double rgba2[] = approximation.getPixel(i, j,
						bandWaardenBenadering);
				double r = rgba[0];
				double b = rgba2[0];
				rgba = new double[] { r - b };
				diff.setPixel(i, j, rgba);
			}
		}
		return diff;

	}

	/**
	 * Mean of the squared band-0 differences, accumulated in float: two 2×2 images that differ by
	 * 2 in one pixel give 4/4 = 1.
	 */
	protected static float MSE(Raster original, Raster approximation) {
		float result = 0;
		double[] bandWaardenOriginal = new double[3];
		double[] bandWaardenBenadering = new double[3];

		for (int i = 0; i != original.getWidth(); i++) {
			for (int j = 0; j != original.getHeight(); j++) {
				double rgba[] = original.getPixel(i, j, bandWaardenOriginal);

				double rgba2[] = approximation.getPixel(i, j,
						bandWaardenBenadering);

				result += Math.pow(((float) rgba[0]) - ((float) rgba2[0]), 2);
			}
		}
		result = result
				/ (original.getHeight() * approximation.getWidth());
		return result;
	}

	/**
	 * The peak is the largest absolute band-0 sample of the original, not the data type's maximum,
	 * so an image whose brightest pixel is 200 uses 200.
	 */
	protected static float peakSignal(Raster original) {
		float result = 0;
		double[] bandWaardenOriginal = new double[3];
		for (int i = 0; i != original.getWidth(); i++) {
			for (int j = 0; j != original.getHeight(); j++) {
				double rgba[] = original.getPixel(i, j, bandWaardenOriginal);
				result = (float) Math.max(result, Math.abs(rgba[0]));
			}
		}
		return result;
	}

	/**
	 * @param Oimage
	 *            dit is het originele grijsbeeld
	 * @param Aimage
	 *            dit is de benadering van het grijsbeeld
	 */
	public static float PSNR(PlanarImage Oimage, PlanarImage Aimage) {
		Raster originalImage = Oimage.getData();
		Raster approximation = Aimage.getData();
		if (Oimage.getNumBands() != 1) {
			Debug.print("original:number of bands !=1 --> no grayscale image!!!");		
			originalImage = ImportImage.Kleur_naar_grijs(Oimage);
		}
		if (Aimage.getNumBands() != 1) {
			Debug.print("approximation:number of bands !=1 --> no grayscale image!!!");					
			approximation = ImportImage.Kleur_naar_grijs(Aimage);
		}
		return PSNR(originalImage, approximation);
	}

	public static float PSNR(Raster originalImage, Raster approximation) {
		float d = MSE(originalImage, approximation);

		// Computes 10·log10(peak²/MSE): peak 255 and MSE 65.025 give 10·log10(1000) = 30.
		double e = (Math.log10((Math.pow(peakSignal(originalImage), 2)) / d)) * 10;
		// Identical images give MSE 0 and an infinite result, capped here. 0/0 gives NaN, and an
		// all-black original that differs gives -Infinity; both are returned unchanged.
		if (e == Double.POSITIVE_INFINITY) {
			e=Float.MAX_VALUE;
		}
		return (float) (e);
	}

	
	public static void main(String args[]) {
		
	}

}
