/*
 * Loads image files through JAI and turns PlanarImages into writable rasters. leesBeeld checks the
 * path, opens the file with JAI's url operator and returns the image, or null when JAI.create
 * fails. getRasterForImage copies the whole image as it is, while Kleur_naar_grijs copies it down
 * to a single band by averaging every band of each pixel; a one-band image goes through
 * getRasterForImage unchanged.
 */
package commandline.ImageTools;

import java.awt.Point;
import java.awt.image.BandedSampleModel;
import java.awt.image.Raster;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.media.jai.JAI;
import javax.media.jai.PlanarImage;
import javax.media.jai.RenderedOp;

public class ImportImage {


  /**
   * copyData returns a new raster holding the full image, so writing to the result leaves the
   * input unchanged.
   */
  public static WritableRaster getRasterForImage(PlanarImage input)
      throws NoClassDefFoundError {
    return input.copyData();
  }


  /** verwijder mogelijke kleur van het beeld.
   *  * het resultaat is een WritableRaster met slechts één band
   *  * de waarden in de band komen voort uit een lineair mengsel
   *  * van de waarden van elke band in het inputbeeld
   */
  public static WritableRaster Kleur_naar_grijs( PlanarImage input )
  throws NoClassDefFoundError {
  // getData gives the whole image as one raster; a one-band image is handed back as a plain copy
  // with no averaging.
  Raster r = input.getData();

  int width = r.getWidth();
  int height = r.getHeight();
  int bands = r.getNumBands();
  if( r.getNumBands() == 1 ) return getRasterForImage(input);

  SampleModel model = r.getSampleModel();

  int bufferType = model.getDataType();

  // The output keeps the input's data type but has a single band of the same width and height,
  // with its origin at (0,0).
  BandedSampleModel dm = new BandedSampleModel(bufferType, width, height, 1 );
  WritableRaster pg = Raster.createWritableRaster( dm, new Point(0,0));

  float[] varr = new float[bands];
  for( int i = 0; i != width; ++i ){
    for( int j = 0; j != height; ++j ){
      // Each pixel's bands get equal weight: (30, 60, 90) gives 180/3 = 60. For an integer data
      // type setPixel drops the fraction, so (10, 11) stores 10.
      r.getPixel( i, j, varr );
      double sum = 0;
      for( int k = 0; k != bands; ++k ){
        sum += (double)varr[k];
        }
      pg.setPixel( i, j, new double[]{ sum/bands } );
    }
}

return pg;

}



    /**
     * A null path or one that is not a regular file is rejected with FileNotFoundException before
     * JAI is called.
     */
    public static PlanarImage leesBeeld(String imageLocation) throws
        FileNotFoundException {

      if (imageLocation == null || !new File(imageLocation).isFile()) {
          throw new FileNotFoundException("path is not a file: path= " +
                                          imageLocation);
      }

      RenderedOp img = null;
      URL file=null;
      try {
          file = new File(imageLocation).toURI().toURL();


          if ( ! new File(imageLocation).exists()) throw (new FileNotFoundException("PlanarImage" + file.toString() + " not found"));
      }
      catch (MalformedURLException e1) {
          System.out.print(e1.getMessage());
          throw new FileNotFoundException(file.toString());
      }
      try {
          // An exception from JAI.create is printed rather than thrown, so img stays null and the
          // caller gets null back.
          img = JAI.create("url", file);
      }
      catch (Exception e) {
          System.err.println("exception in ImportImage " + imageLocation);
          e.printStackTrace();
      }
      return img;
  }




}
