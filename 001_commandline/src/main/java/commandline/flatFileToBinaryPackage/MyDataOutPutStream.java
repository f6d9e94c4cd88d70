/*
 * Extends DataOutputStream with named big-endian writes for 16-bit, 32-bit and float values, plus
 * a helper that reads a signed short as unsigned.
 */
package commandline.flatFileToBinaryPackage;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MyDataOutPutStream extends DataOutputStream {

	public MyDataOutPutStream(OutputStream out) {
		super(out);
	}

	public void writeMyShort(int v) throws IOException {
		super.writeShort(v);
	}

	public void writeMyFloat(float v) throws IOException {
		super.writeFloat(v);		
	}

	@Override
	public void write(byte[] input) throws IOException {
		super.write(input);
		
	}
	
	public void writeMyInt(int v) throws IOException {
		super.writeInt(v);
		
	}

	/**
	 * Negatives get 65536 added, so -1 gives 65535 and -32768 gives 32768.
	 */
	public static int getPositiveIntOfNegativeShort(int val) {
		if (val>=0) {
			return val;
		} else {
			return (val+ (int) Math.pow(2, 16));
		}
		
	}


	

}
