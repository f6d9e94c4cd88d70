/*
 * Writes an encoded mesh into one binary stream and counts the bits each section uses, so file
 * layouts can be compared. The constructor writes the configuration header at once. convert then
 * writes the base mesh, the tree code words, the tesselation code words and the edge offsets, and
 * finally flushes and closes the stream. Every write passes through overridable helpers that
 * return bit counts, which the section methods add to their counters.
 */
package commandline.flatFileToBinaryPackage;

import commandline.CodingUtils.ByteConvertor;
import commandline.CodingUtils.CodedFile;
import commandline.CodingUtils.DataStructure;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.Vertex;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.ConfigurationWriter;
import commandline.debuggingCode.Debug;

import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;

public abstract class AbstractFlatToBin {

	MyDataOutPutStream dos;
	DataStructure breathFirstDatastructure;
	CodedFile treeStructure;
	protected int verticalOffsetBits;
	/**
	 * The gain counters are only zeroed in this class; the bit counters grow as sections are
	 * written.
	 */
	protected int verticalOffsetGain;
	protected int normalOffsetBits;
	protected int normalOffsetGain;
	protected int tesselationBits;
	protected int tesselationGain;
	protected int treeGain;
	protected int treeBits;
	protected int basemeshBits;
	protected int metaBits;
	
	/**
	 * This class makes it easy to test and measure bit usage for various binary file-formats.
	 * The configuration is written to the stream right away.
	 * @param configuration
	 * @param structure
	 * @param treeStructure
	 * @param out
	 */
	public AbstractFlatToBin(Configuration configuration, DataStructure structure, CodedFile treeStructure, MyDataOutPutStream out) {
		this.dos=out;
		// The header is written before any field is set, so it always comes ahead of the mesh data
		// in the stream.
		new ConfigurationWriter(configuration, dos).write();

		this.breathFirstDatastructure=structure;
		this.treeStructure=treeStructure;
		
		verticalOffsetBits=0;
		verticalOffsetGain= 0;
		normalOffsetBits=0;
		normalOffsetGain=0;
		tesselationBits=0;
		tesselationGain=0;
		treeBits= 0;
		treeGain= 0;
		basemeshBits=0;
		metaBits= 0;
	}
	
	/**
	 * Because this method is final, subclasses cannot change the section order; they can only
	 * change how each section or value is written.
	 */
	public final void convert() throws IOException{
		try {

			/*
			 * The base mesh
			 */
			
			writeBaseMesh();
			
			/**
			 * The tree structure
			 */
			
			writeTreeStructure();

			/**
			 * The tesselation information
			 */
			
			writeTesselations();
			
			/**
			 * Write the geometry
			 */
			writeOffsets();
			// Closing also closes the output stream that was passed to the constructor.
			dos.flush();
			dos.close();
			
		} catch (IOException e) {
			throw e;
		}
	}
	
	private void writeBaseMesh() throws IOException {
		// The base mesh is a 16-bit vertex count followed by 16-bit x, y and z per vertex, so 10
		// vertices give 16 + 480 = 496 bits. Values outside the short range keep only their low 16
		// bits, and a fractional z is truncated toward zero, so 3.9 becomes 3.
		basemeshBits+=writeMyShort(breathFirstDatastructure.getNbrBaseVertices());
		for (int i = 0; i !=breathFirstDatastructure.getNbrBaseVertices(); i++) {
			Vertex vertex= breathFirstDatastructure.getBasemeshVertices().get(i);
			basemeshBits+=writeMyShort(vertex.getX());
			basemeshBits+=writeMyShort(vertex.getY());
			basemeshBits+=writeMyShort((int) vertex.getZ());
		}
	}
	
	protected void writeTesselations() {
		// The code-word count goes to the meta bits; each two-character code word then becomes two
		// one-bit strings, so four code words pack into one byte and add 8.
		metaBits+= writeMyShort(breathFirstDatastructure.getTesselationFile().getCodeWoorden().size());
		int size = breathFirstDatastructure.getTesselationFile().getCodeWoorden().size();
		ArrayList<String> toFormat= new ArrayList<String>(size*2);
		for (String codeWoord : breathFirstDatastructure.getTesselationFile().getCodeWoorden()) {
			if(codeWoord.equals("00")){
				toFormat.add("0");
				toFormat.add("0");
			}
			if(codeWoord.equals("01")){
				toFormat.add("0");
				toFormat.add("1");
			}
			if(codeWoord.equals("10")){
				toFormat.add("1");
				toFormat.add("0");
			}
			if(codeWoord.equals("11")){
				toFormat.add("1");
				toFormat.add("1");
			}
		}
		try {
			this.tesselationBits+=writeArrayListOfBitStringsToBytes(toFormat);
		} catch (IOException e) {
			Debug.print("Error writing Tesselation");
		}
	}
	
	private void writeTreeStructure() throws IOException {
		// Each tree code word is packed as one bit: "1" is a 1 and any other string is a 0.
		metaBits+= writeMyShort(treeStructure.getCodeWoorden().size());
		
		treeBits+=writeArrayListOfBitStringsToBytes(treeStructure.getCodeWoorden());
	}
		
	protected void writeOffsets() {
		// All vertical offsets are written before any normal offset, each 16 bits and both in
		// parent-commit order, so n edges add 16n to each counter.
		for (GenericEdge edge : breathFirstDatastructure.getParentCommitOrderedList()) {
			this.verticalOffsetBits+=writeMyShort(edge.getVerticalOffset());
		}
		for (GenericEdge edge : breathFirstDatastructure.getParentCommitOrderedList()) {
			this.normalOffsetBits+=writeMyShort(edge.getNormalOffset());
		}
	}
	
	public int getVerticalOffsetBits() {
		return verticalOffsetBits;
	}
	public DataStructure getBreathFirstDatastructure() {
		return breathFirstDatastructure;
	}
	public MyDataOutPutStream getDos() {
		return dos;
	}
	public int getNormalOffsetBits() {
		return normalOffsetBits;
	}
	public int getNormalOffsetGain() {
		return normalOffsetGain;
	}
	public int getTesselationBits() {
		return tesselationBits;
	}
	public int getTesselationGain() {
		return tesselationGain;
	}
	public int getTreeBits() {
		return treeBits;
	}
	public int getTreeGain() {
		return treeGain;
	}
	public CodedFile getTreeStructure() {
		return treeStructure;
	}
	public int getVerticalOffsetGain() {
		return verticalOffsetGain;
	}
	
	public int getBasemeshBits() {
		return basemeshBits;
	}
	public int getMetaBits() {
		return metaBits;
	}
	public void printto(PrintStream out) {
		out.println("-------------------------");
		// The total leaves out basemeshBits, so the percentages share only the other five
		// counters; if all five are zero, each percentage prints as NaN.
		float totalBits= getTreeBits()+getMetaBits()+getTesselationBits()+getNormalOffsetBits()+getVerticalOffsetBits();
		out.println("meta_bits ="+getMetaBits()+" "+((100*getMetaBits())/totalBits)+"%");
		out.println("tree_bits ="+getTreeBits()+" "+((100*getTreeBits())/totalBits)+"%");
		out.println("tesselation_bits ="+getTesselationBits()+" "+((100*getTesselationBits())/totalBits)+"%");
		out.println("normalOffset_bits ="+getNormalOffsetBits()+" "+((100*getNormalOffsetBits())/totalBits)+"%");
		out.println("verticalOffset_bits ="+getVerticalOffsetBits()+" "+((100*getVerticalOffsetBits())/totalBits)+"%");
		out.println("-------------------------");
	}
	/**
	 * Packs the strings eight to a byte, with the first string in slot 0. The return value counts
	 * strings, not bits on disk: 10 strings write two bytes but return 10.
	 */
	protected int writeArrayListOfBitStringsToBytes(ArrayList<String> toFormat) throws IOException {
		int bitsWritten=toFormat.size();
		int i=0;
		char[] ch= new char[]{'0','0','0','0','0','0','0','0'};
		for (int k = 0; k !=toFormat.size(); k++) {
			if(toFormat.get(k).equals("1")){
				ch[i]='1';
			}
			else{
				ch[i]='0';
			}
			i++;
			// When i wraps to 0 the array is full; it is written as one byte and reset, so any
			// padding in a later partial byte is zero.
			i=i%ByteConvertor.BITS_PER_BYTE;
			if(i==0){
				byte[] b=new  byte[1];
				b[0]=ByteConvertor.getbyteFor(ch);
				this.writeByteArray(b);
				ch= new char[]{'0','0','0','0','0','0','0','0'};
			}
		}
		// A partial last byte is written with zeros in its unused slots.
		if(toFormat.size()%ByteConvertor.BITS_PER_BYTE!=0){
			byte[] b=new  byte[1];
			b[0]=ByteConvertor.getbyteFor(ch);
			this.writeByteArray(b);
		}
		return bitsWritten;
	}

	
	/**
	 * This always returns 16. A failed write is thrown as a RuntimeException.
	 */
	protected int writeMyShort(int val){
			try {
				dos.writeMyShort(val);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			return 16;
		}
	
	/**
	 * This always returns 32 for a big-endian int, whatever the value.
	 */
	protected int writeMyInt(int val){
		try {
			dos.writeMyInt(val);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return 32;
	}
	
	protected int writeMyFloat(float val){
		try {
			dos.writeMyFloat(val);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return 32;
	}

	/**
	 * This returns 8 bits per byte. A failed write is thrown as a RuntimeException.
	 */
	protected int writeByteArray(byte[] bytes) {
		try {
			dos.write(bytes);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return (ByteConvertor.BITS_PER_BYTE*bytes.length);
	}
	protected void printCharArray(char[] string, PrintStream out) {
		out.println(string);
		
	}
	protected void printStringArray(String[] string, PrintStream out) {
		for (String string2 : string) {
			out.print(string2);
		}
		out.println();
		
	}
}
