/*
 * Writes the same bytes as its parent and also prints each short as a decimal line and each byte
 * array as one line of bit digits.
 */
package commandline.flatFileToBinaryPackage;

import commandline.CodingUtils.ByteConvertor;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

public class MyTestOutputStream extends MyDataOutPutStream {

	PrintStream printStream;
	public MyTestOutputStream(OutputStream out,PrintStream printStream) {
		super(out);
		this.printStream=printStream;
	}

	@Override
	public void writeMyShort(int v) throws IOException {
		super.writeMyShort(v);
		printStream.println(v);
	}

	@Override
	public void write(byte[] input) throws IOException {
		super.write(input);
		for (int i : input) {
			// Adding 128 moves bytes from -128..127 onto 0..255, so byte 0 prints as the bits of
			// 128.
			String[] fromByte = ByteConvertor.getStringArrayOfBitsFor(i+128, ByteConvertor.BITS_PER_BYTE);
			for (String string : fromByte) {
				printStream.print(string);
			}
		}
		printStream.println();
	}

	@Override
	public void flush() throws IOException {
		super.flush();
		this.printStream.flush();
	}

	@Override
	public void close() throws IOException {
		// This also closes the print stream, so passing System.out ends console output.
		super.close();
		printStream.close();
	}
	
	

}
