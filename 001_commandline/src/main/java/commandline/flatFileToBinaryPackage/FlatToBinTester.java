/*
 * Prints each short and each packed byte to standard output, then forwards it to a wrapped
 * converter that writes to the shared stream. The section methods run on this object, so the bit
 * counters grow here rather than in the wrapped converter.
 */
package commandline.flatFileToBinaryPackage;

import commandline.NormalMeshAlgorithm.Configuration;

import java.io.PrintStream;

public class FlatToBinTester extends AbstractFlatToBin {
	
	AbstractFlatToBin abstractFlatToBin;
	
	PrintStream printStream;
	
	public FlatToBinTester(Configuration configuration, AbstractFlatToBin abstractFlatToBin ) {
		super(configuration,abstractFlatToBin.breathFirstDatastructure, abstractFlatToBin.treeStructure, abstractFlatToBin.getDos());
		this.abstractFlatToBin=abstractFlatToBin;
		this.printStream=System.out;
	}

	protected int writeByteArray(byte[] bytes) {
		for (byte b : bytes) {
			printStream.println(b);
		}
		return abstractFlatToBin.writeByteArray(bytes);
	}
	
	@Override
	protected int writeMyShort(int val) {
		printStream.println(val);
		return abstractFlatToBin.writeMyShort(val);
	}
	
	
}
