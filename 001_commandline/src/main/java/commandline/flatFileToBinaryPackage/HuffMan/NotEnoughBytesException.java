/*
 * Checked Throwable raised when a bit list runs out before a codeword is complete; print logs the
 * originating object's class name.
 */
package commandline.flatFileToBinaryPackage.HuffMan;

import commandline.debuggingCode.Debug;

public class NotEnoughBytesException extends  Throwable {

    Object origin;
    public NotEnoughBytesException(Object origin) {
        this.origin = origin;
    }

    public void print() {
        Debug.print("not Enough Bytes Exception");
        Debug.print("comming from "+origin.getClass().getName());
    }
}
