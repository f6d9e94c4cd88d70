package commandline.CodingUtils;

import commandline.debuggingCode.Debug;

import java.util.ArrayList;

import junit.framework.Assert;

/**
 * Utility klasse voor conversie van bytes naar integers en omgekeerd
 */
public class ByteConvertor {

    /**
     * One bit more than log2 of the 256 gray values; the int cast truncates the floating-point
     * quotient.
     */
    public static final int BITS_PER_VERTICAL_OFFSET = (int) (1 + Math.log10(256) / Math.log10(2));
    /**
     * Het aantal bits in een byte
     */
    public static final int BITS_PER_BYTE = 8;
    /**
     * Het aantal mogelijke grijswaarden
     */
    public static final int MAX_COLOR_VALUE = 256;

    /**
     * Zet een reeks van '0' en '1' karakters om in een java byte (waarde verminderd met 128).
     */
    public static byte getbyteFor(char[] bits) {
        // The bits are read most significant first, so "11111111" gives 255 and the returned byte
        // is 127.
        int integerfor = getIntegerfor(bits);
        // An out-of-range value is only printed here; anything above 255 then fails the assertions
        // below, which throw.
        if (integerfor < 0 || integerfor > 255)
            Debug.print("bitarray was de representatie van " + integerfor + "--> out of range");
        // This is an offset of 128, not a two's-complement reinterpretation: 0 maps to -128 and
        // 128 maps to 0.
        integerfor = integerfor - 128;//maak dus byte
        Assert.assertTrue(integerfor <= Byte.MAX_VALUE);
        Assert.assertTrue(integerfor >= Byte.MIN_VALUE);
        return (byte) (integerfor);
    }

    /**
     * Bits needed to tell nbr code words apart, rounded up: 5 gives 3 and 1 gives 0.
     */
    public static int nbrBitsForNbrCodeWords(int nbr) {
        return (int) Math.ceil(Math.log10(nbr) / Math.log10(2));
    }

    /**
     * The most significant bit comes first, so "101" gives 5 and an empty array gives 0. Any
     * character other than '0' or '1' ends the JVM.
     */
    public static int getIntegerfor(char[] bits) {
        int integer = 0;
        for (int i = 0; i != bits.length; i++) {
            if (bits[i] == '1')
                integer = (int) (integer + Math.pow(2, bits.length - i - 1));
            else if (bits[i] != '0') {
                Debug.print("bitarray did not exist of only 0 and 1");
                System.exit(-1);
            }
        }
        return integer;
    }

    /**
     * Every character other than '1' becomes "0", so this never rejects input.
     */
    public static ArrayList<String> StringToStringArrayOfBits(String s) {
        ArrayList<String> bits = new ArrayList<String>(s.length());
        for (int i = 0; i != s.length(); i++) {
            if (s.charAt(i) == '1')
                bits.add("1");
            else
                bits.add("0");
        }
        if (bits.size() != s.length()) {
            System.out.print("string and arraylist not of the same length");
            System.exit(-1);
        }
        return bits;
    }

    /**
     * Same mapping as StringToStringArrayOfBits, returned as an array.
     */
    public static String[] StringToStringRijOfBits(String s) {
        String[] bits = new String[s.length()];
        for (int i = 0; i != s.length(); i++) {
            if (s.charAt(i) == '1')
                bits[i] = "1";
            else
                bits[i] = "0";
        }
        if (bits.length != s.length()) {
            System.out.print("string and arraylist not of the same length");
            System.exit(-1);
        }
        return bits;
    }

    /**Niets anders dan een array van bits omzetten in een java arraylist.
     * @param bytes == meerdere bytes die aanliggend omgezet worden in bitreeks
     */
    public static ArrayList<String> getStringArrayListofBitsFor(int[] bytes) {
        // Each int takes exactly BITS_PER_BYTE places, in input order. A value above 255 ends the
        // JVM.
        ArrayList<String> bits=new ArrayList<String>(bytes.length*BITS_PER_BYTE);
        for(int i_byte:bytes){
        	bits.addAll(getStringArrayListofBitsFor(i_byte,BITS_PER_BYTE));
        }
		return bits;
    }
    
    /**
     * Aantal bits arraylist  kan instelbaar zijn
     *
     * @param amountofbits == aantal bits dat uiteindelijk de arraylist opleveren.
     */
    public static ArrayList<String> getStringArrayListofBitsFor(int nbr, int amountofbits) {
    	String[] rij=getStringArrayOfBitsFor(nbr, amountofbits);
    	ArrayList<String> bits=new ArrayList<String>(rij.length);
    	for(String s:rij){
    		bits.add(s);
    	}
		return bits;
    }

    /**
     * Aantal bits array kan instelbaar zijn
     *
     * @param amountofbits == aantal bits dat uiteindelijk de arraylist opleveren.
     */
    public static String[] getStringArrayOfBitsFor(int nbr, int amountofbits) {
        //grootste getal dat in amountofbits bits past
        int nmax = (int) Math.pow(2, amountofbits);
        nmax--;
        // For an nbr that is too large, the failing assertion throws before exit is reached.
        if (nmax < nbr) {
            Debug.print("number to large to store in a bit sequence of length " + amountofbits + "(getal= " + nbr + ")");
            Assert.assertTrue((nbr <= nmax));
            System.exit(-1);
        }
        String[] bits = new String[amountofbits];

        //bit string een voor een opbouwen
        for (int i = bits.length - 1; i != -1; i--) {
            if (nbr >= Math.pow(2, i)) {
                // Bit i lands at index length-i-1, so the highest bit sits at index 0.
                bits[(bits.length - i) - 1] = "1";
                nbr = (int) (nbr - (Math.pow(2, i)));
            } else
                bits[(bits.length - i) - 1] = "0";
        }
        return bits;
    }

    /*
     * Omzetten java byte in een waarde tussen 0 en 255
     */
    public static int javabyteToMyByte(byte b) {
        int returnint = b;
        if (b < 0)
            returnint = (int) (Math.pow(2, 8 - 1) * 2 - Math.abs(b));
        // This is the inverse of getbyteFor: -128 gives 0 and 127 gives 255.
        returnint = b + 128;
        return returnint;
    }

}
