/*
 * Adds reading helpers on a buffered DataInputStream. The short, float and int readers catch
 * IOException, print its stack trace to standard output and return 0, so a truncated stream yields
 * zeros instead of an error. The byte readers let IOException through and convert each signed Java
 * byte with ByteConvertor.javabyteToMyByte.
 */
package commandline.binToFilePackage;

import commandline.CodingUtils.ByteConvertor;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MyDataInPutStream  extends DataInputStream{



    public MyDataInPutStream(InputStream in) {
        super(  new BufferedInputStream(in));
    }

    /**
     * The short is sign-extended, so stored values above 32767 come back negative.
     */
    public synchronized  int readMyShort() {
        short result=0;
        try {
            result= super.readShort();
        } catch (IOException e) {
            e.printStackTrace(System.out);
        }
        return
                result;

    }

    public synchronized  float readMyFloat() {
        float result=0;
        try {
            result= super.readFloat();
        } catch (IOException e) {
            e.printStackTrace(System.out);
        }
        return
                result;

    }

    public synchronized  int readMyInt() {
        int result=0;

        try {
            result= super.readInt();
        } catch (IOException e) {
            e.printStackTrace(System.out);
        }
        return
                result;

    }

    /**
     * Goes through this.readMyByte, so a subclass override of readMyByte also sees every byte read
     * here.
     */
    public synchronized void readMyBytes(int[] bytes) throws IOException {
        int index=0;
        while(index!=bytes.length) {
             bytes[index]=this.readMyByte();
            index++;
        }
    }
    public synchronized int  readMyByte() throws IOException {

           return ByteConvertor.javabyteToMyByte(super.readByte());

    }
}
