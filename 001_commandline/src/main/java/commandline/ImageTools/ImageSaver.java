package commandline.ImageTools;

import com.sun.media.jai.codec.BMPEncodeParam;
import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageEncoder;

import commandline.debuggingCode.Debug;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaver {

    public ImageSaver() {
    }


    /**
     * Writes the image as BMP with default encoder parameters. The file is closed also when
     * encoding fails, and the error is passed on to the caller.
     */
    public void saveBMP(String fileloc, BufferedImage ri) throws IOException {
        Debug.print("saving BMP-image in "+fileloc);
        File file = new File(fileloc);
          OutputStream out = new FileOutputStream(file);
          ImageEncoder enc = ImageCodec.createImageEncoder("BMP", out, null);
          BMPEncodeParam param = new BMPEncodeParam();
          enc.setParam(param);
          try{
          enc.encode(ri);
        }finally{
          out.close();
        }
    }
}
