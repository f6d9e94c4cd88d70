/*
 * Echoes what is read to a PrintStream: each short as a decimal line and each byte as its bits on
 * one line. Ints and floats pass through without being echoed.
 */
package commandline.binToFilePackage;

import commandline.CodingUtils.ByteConvertor;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

public class MyTestDataInputStream extends MyDataInPutStream{

    PrintStream printStream;

    public MyTestDataInputStream(InputStream in,PrintStream printStream) {
        super(in);

        this.printStream=printStream;
    }
    public synchronized  int readMyShort() {
        int value = super.readMyShort();
        printStream.println(value);
        return value;
    }

    /**
     * Closing the input also flushes and closes the echo stream, so the log is complete once the
     * input is closed.
     */
    public void close() throws IOException {
        super.close();
        printStream.flush();
        printStream.close();
    }

    public synchronized int readMyByte() throws IOException {
       int read= super.readMyByte();
       for(String s:ByteConvertor.getStringArrayOfBitsFor(read,ByteConvertor.BITS_PER_BYTE)) {
           printStream.print(s);
       }
        printStream.println();
        return read;
    }

    /**
     * Bytes read here still go through the overridden readMyByte, so each one is echoed.
     */
    public synchronized void readMyBytes(int[] bytes) throws IOException {
        super.readMyBytes(bytes);
    }
}
