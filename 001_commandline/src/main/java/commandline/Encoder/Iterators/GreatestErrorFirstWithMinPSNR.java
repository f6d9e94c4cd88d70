/*
 * Ends greedy refinement once the mesh reaches a target PSNR. Each measurement renders the whole
 * data structure to a gray image and rereads the original from the configured path. For that
 * reason stop measures only after a number of steps that PSNRschatter estimates. perform has to
 * build that estimator from the stop value and the starting PSNR before the base loop first calls
 * stop.
 */
package commandline.Encoder.Iterators;

import commandline.CodingUtils.DataStructure;
import commandline.Encoder.EncoderMesh;
import commandline.Encoder.foutenschatter.PSNRschatter;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.Topology.ConnectieCriterium;
import commandline.ImageTools.ImportImage;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.Program;
import commandline.dataToImage.MeshToImageDataFilter;

import java.awt.image.Raster;
import java.io.FileNotFoundException;

import javax.media.jai.PlanarImage;

public class GreatestErrorFirstWithMinPSNR extends GreatestErrorFirstMeshIterator {

	private PSNRschatter psnrschatter;

	MeshToImageDataFilter storage;
	int stappen=0;
	

	public GreatestErrorFirstWithMinPSNR(Program program,EncoderMesh m, DataStructure dataStructure,
			SnijPixelStrategy PixelStrategy, ConnectieCriterium connectieCriterium, Configuration configuration, EdgeConstructorTriangleMakerFactory edgeConst) {
		super(program,m, dataStructure,PixelStrategy,connectieCriterium,configuration, edgeConst);
		
		
		
		storage = new MeshToImageDataFilter(configuration.getImageDimension());
	}


	/**
	 * teller counts calls, and a measurement runs once it passes ga_door_tot, which then grows by
	 * the estimate capped at 2000. With ga_door_tot 100 and an estimate of 3500, call 101
	 * measures, the next measurement is at call 2101, and stappen becomes 2001.
	 */
	protected boolean stop(float norm) {
		boolean stop=false;
		teller++;
		// the PSNR is only measured again once the estimated number of steps has passed
		if(teller>ga_door_tot){
		float psnRatThisMoment=getPSNRatThisMoment();

		stop=psnRatThisMoment>configuration.getStopValue();

		
		int maxStepsToGetOtherPointOnRate_distrortioncurve=Math.min(2000,psnrschatter.getGeschatteAantalStappen(stappen, psnRatThisMoment));
		ga_door_tot+=maxStepsToGetOtherPointOnRate_distrortioncurve;
		stappen=maxStepsToGetOtherPointOnRate_distrortioncurve+1;
	
		}
		return stop ;
	}
	public void perform(){
		psnrschatter=new PSNRschatter(configuration.getStopValue(),getPSNRatThisMoment());
		super.perform();
	}


         protected void setOutputName() {
            configuration.setOutputName(configuration.getOutputName());
        }
	/**
	 * A missing original image file surfaces as a RuntimeException from whichever call triggered
	 * the measurement.
	 */
	protected float getPSNRatThisMoment(){
		storage.setInput(dataStructure);


		Raster approximation = storage.getFullGrayImage().getBufferedImage().getData();


		PlanarImage p=null;
		try {
			p =  ImportImage.leesBeeld(this.configuration.getPath());
		} catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		}

		return RateDistorion.PSNR(p.getData(),approximation );
	}


}
