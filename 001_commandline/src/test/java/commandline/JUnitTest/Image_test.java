/*
 * Loads an image file into the shared Image instance with a default Configuration; other tests
 * call testsetUpImage to set up that state.
 */
package commandline.JUnitTest;

import commandline.ImageStuff.Image;
import commandline.NormalMeshAlgorithm.Configuration;

import junit.framework.TestCase;

public class Image_test extends TestCase {

   public static void main(String args[]){
   }

   public void testsetUpImage() {
     Image.setInstance("C:\\lena.jpg",new Configuration());
   }

}
