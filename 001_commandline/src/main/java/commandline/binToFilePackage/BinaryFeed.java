/*
 * Reads the sections of a compressed stream in a fixed order and turns them into the decoder's
 * inputs: the four-corner base mesh, the bit string of the tree structure, the Huffman-coded
 * tesselation symbols and the vertical offsets. read() must run first, since it consumes the
 * stream section by section and fills the fields that the getters return. Normal offsets are not
 * read by read(). Each getNormalOffsetIterator call builds a new iterator from the same stream and
 * passes the vertical offset iterator along. All reads share one MyDataInPutStream, so the order
 * of calls must match the byte order of the stream.
 */
package commandline.binToFilePackage;

import commandline.CodingUtils.ByteConvertor;
import commandline.Decoder.DecoderMesh;
import commandline.Encoder.SnijPixelPiercingWaardeStrategy;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.binToFilePackage.iterators.TesselationIterator;
import commandline.binToFilePackage.iterators.TreeStructureIterator;
import commandline.binToFilePackage.iterators.normaloffset.IteratorSelector;
import commandline.binToFilePackage.iterators.normaloffset.OrdinaryNormalOffsetIterator;
import commandline.binToFilePackage.iterators.verticalOffsetsPackage.OrdinaryVerticalOffsetIterator;
import commandline.flatFileToBinaryPackage.HuffMan.CodeRetriever;
import commandline.flatFileToBinaryPackage.HuffMan.Huffman;
import commandline.flatFileToBinaryPackage.HuffMan.NotEnoughBytesException;
import commandline.flatFileToBinaryPackage.MyDataOutPutStream;

import java.io.IOException;
import java.util.ArrayList;

import junit.framework.Assert;

public class BinaryFeed {




    MyDataInPutStream dis;




    TreeStructureIterator treeStructureIterator ;
    TesselationIterator tesselationIterator;
    OrdinaryVerticalOffsetIterator verticalOffsetIterator;
    DecoderMesh decoderMesh;
    Configuration configuration;

    protected EdgeConstructorTriangleMakerFactory constructorTriangleMakerFactory;



    public BinaryFeed(EdgeConstructorTriangleMakerFactory constructorTriangleMakerFactory,MyDataInPutStream dis,Configuration configuration) {

        this.dis=dis;
        this.configuration=configuration;
        this.constructorTriangleMakerFactory=constructorTriangleMakerFactory;

    }

    /**
     *After this call all the necessary data structures have been read.
     */

    public void read() {
        // This order is the order of the sections in the stream; swapping any two calls would read
        // one section's bytes as another's.
        readBaseMesh();
        this.treeStructureIterator = readTreeStructure() ;
        this.tesselationIterator = readTesselations();
        this.verticalOffsetIterator= readVerticalOffsets();
    }

    protected void  readBaseMesh() {
        // Section layout is a short count followed by that many triples of shorts: x, y and value.
        int size = dis.readMyShort() ;

        Assert.assertTrue(size>=0);
        ParametrizedPiercingVertex[] piercingPointlist = new ParametrizedPiercingVertex[size];
        int index = 0;
        while( index != piercingPointlist.length) {
            int x= dis.readMyShort();
            int y= dis.readMyShort();

            int value =dis.readMyShort();
            piercingPointlist[index]= new ParametrizedPiercingVertex(x,y,value,0,0.0f,0.0f,0.0f);
            index++;
        }

        // Assert.assertEquals throws for any count other than 4, so a DecoderMesh is only ever
        // built from exactly four vertices, passed in the order they were read.
        Assert.assertEquals(4,size);//the only size I know of is 4;
        if(size== 4 ) {
            decoderMesh =  new DecoderMesh(constructorTriangleMakerFactory.getTriangleImplType(),new SnijPixelPiercingWaardeStrategy(configuration) ,piercingPointlist[0],piercingPointlist[1],piercingPointlist[2],piercingPointlist[3],configuration);
        }
    }

    protected TreeStructureIterator readTreeStructure() {
        //first read the amount of bits
        int aantalBits= dis.readMyShort();
        // readMyShort returns a signed short, so a count written above 32767 arrives negative and
        // is passed through getPositiveIntOfNegativeShort before the assert.
        aantalBits=MyDataOutPutStream.getPositiveIntOfNegativeShort(aantalBits);
        Assert.assertTrue(aantalBits>=0);
        // The bit count is rounded up to whole bytes, e.g. 13 bits gives ceil(13/8)=2 bytes, and
        // the bit list then holds all 16 bits, padding included.
        int aantalBytes= (int) Math.ceil(aantalBits/8f);
        //then read the bytes
        int[] bytes = new int[aantalBytes];
        try {
            dis.readMyBytes(bytes);

        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        ArrayList<String> list = ByteConvertor.getStringArrayListofBitsFor(bytes);
        return new TreeStructureIterator(list);

    }

    protected TesselationIterator readTesselations() {
        // Four shorts give the counts of the four tesselation symbols in lookup order; each is
        // divided by 1000 to form the Huffman frequencies.
        double aantalOorspong = dis.readMyShort();
        double aantalSplitH =  dis.readMyShort();
        double aantalSplitV = dis.readMyShort();
        double aantalSplitHV =dis.readMyShort();

        float ammount = 1000.0f;
        double[] frequencies ={aantalOorspong/ammount,aantalSplitH/ammount,aantalSplitV/ammount,aantalSplitHV/ammount};
        Huffman hman = new Huffman(frequencies);

        // Symbol index i maps to the two-bit string lookup[i], and codes.get(i) holds the Huffman
        // code for that same index.
        String[] lookup = new String[]{"00","01","10","11"};

        ArrayList<String> codes = new ArrayList<String>();
        int position=0;
        while(position!=frequencies.length) {
            codes.add(hman.charCode(position));
            position++;
        }
        // Number of coded symbols that follow; when it is 0, allBits stays null and the decode
        // loop does not run.
        int aantal = dis.readMyShort();


        position=0;
        ArrayList<String> result = null;
        ArrayList<String> allBits = null;

        result = new ArrayList<String>(aantal);
        try {
            // Decoding starts from one byte and reads more only when a code runs past it. Bits
            // left after the last symbol are dropped, so the next section starts on a byte
            // boundary. No tesselations are written as no byte at all.
            if (aantal != 0)
                allBits = ByteConvertor.getStringArrayListofBitsFor(dis.readMyByte(),ByteConvertor.BITS_PER_BYTE);
        } catch (IOException e) {
            e.printStackTrace(System.out);
        }

        while(position!=aantal) {

            int nextWOrdPosition=this.getPositionOfNextCodeWord(allBits,codes);
            result.add(lookup[nextWOrdPosition]);
             position++;
        }



        return new TesselationIterator(result);
    }

    protected    OrdinaryVerticalOffsetIterator readVerticalOffsets() {

       return IteratorSelector.getVerticalOffsetIteratorOfType(configuration.getCompressionType(),dis);
    }

    /**
     * Counts the bytes consumed by tesselation decoding, starting at 1 for the first byte read in
     * readTesselations; it is only ever incremented.
     */
    int aantalgelezenbytes = 1;

    /**
     * Returns the index into codes of the code word at the head of allBits, which CodeRetriever
     * removes. When the bits run out mid-code, it reads one more byte, appends its eight bits and
     * retries, so a code spanning several bytes costs one recursion per extra byte. A result of -1
     * fails the assertion.
     */
    protected  int getPositionOfNextCodeWord( ArrayList<String> allBits,ArrayList<String> codes) {
        int position=-1;
        boolean hasNext=true;
        try {
            position= CodeRetriever.getAndRemoveOriginal(allBits,codes);
            hasNext=position!=-1;
        } catch(NotEnoughBytesException e) {

            //put one byte extra in the arraylist
            int b =-1;
            try {
                b=dis.readMyByte();
                aantalgelezenbytes++;

            } catch (IOException e1) {
                e1.printStackTrace(System.out);
            }
            // If readMyByte threw, b is still -1 here, and the assert raises an error instead of
            // appending bits.
            Assert.assertTrue(b!=-1);


            allBits.addAll(ByteConvertor.getStringArrayListofBitsFor(b,ByteConvertor.BITS_PER_BYTE));
            return getPositionOfNextCodeWord(allBits,codes);
        }
        Assert.assertTrue(hasNext);
        return position;
    }
    public TreeStructureIterator getTreeStructureIterator() {
        return treeStructureIterator;
    }

    public TesselationIterator getTesselationIterator() {
        return tesselationIterator;
    }

    public OrdinaryVerticalOffsetIterator getVerticalOffsetIterator() {
        return verticalOffsetIterator;
    }

    /**
     * Each call builds a new iterator that reads from the current stream position, so it belongs
     * after read() has consumed the vertical offsets.
     */
    public OrdinaryNormalOffsetIterator getNormalOffsetIterator() {

        return  IteratorSelector.getNormalOffsetIteratorOfType(configuration.getCompressionType(),dis,verticalOffsetIterator) ;
    }

    public DecoderMesh getDecoderMesh() {
        return decoderMesh;
    }
}
