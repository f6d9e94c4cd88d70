/*
 * Checks ByteConvertor on the bit characters 1000: getIntegerfor must give 8 and getbyteFor -120;
 * the bit-string method is only printed.
 */
package commandline.JUnitTest;

import commandline.CodingUtils.ByteConvertor;

import junit.framework.TestCase;

public class TestByteConvertor extends TestCase {

  public TestByteConvertor() {
  }


  public void testByteConvertor() {
  }

  public void testGetbyteFor() {
    assertEquals( -120, ByteConvertor.getbyteFor(new char[] { '1','0','0','0' ,}));
  }

  public void testGetIntegerfor() {
    assertEquals( 8, ByteConvertor.getIntegerfor(new char[] { '1','0','0','0' ,}));
  }

  public void testStringToStringArrayOfBits() {
  }

  public void testGetStringArrayOfBitsFor() {
    // Prints the strings returned for 8 with 4, without any assertion.
    for(String s: ByteConvertor.getStringArrayOfBitsFor( 8, 4) ){
      System.out.print( s );
    }
  }
}
