/*
 * Drives JMatLink through engine sessions: arrays and scalars put in and read back, evaluation
 * output, the error raised with no engine open, and character arrays built from numeric codes.
 */
package gui.jmatlink;

import junit.framework.TestCase;

public class TestJMatLink extends TestCase {

    public void testPutAndGetBack() {
        JMatLink engine = new JMatLink();
        engine.engOpen();
        engine.engPutArray("a", new double[][] {{1, 2}, {3, 4}});
        engine.engPutArray("s", 7);
        engine.engEvalString("b = a'");

        // Arrays come back by row, so row 1, column 0 holds 3.
        assertEquals(3.0, engine.engGetArray("a")[1][0]);
        assertEquals(7.0, engine.engGetScalar("s"));
        assertNull(engine.engGetCharArray("b"));
        // The output buffer begins with the evaluated command echoed.
        assertTrue(engine.engOutputBuffer().startsWith("b = a'\n"));
        engine.engClose();
    }

    public void testNoEngineOpen() {
        JMatLink engine = new JMatLink();
        try {
            engine.engPutArray("a", 1.0);
            fail();
        } catch (JMatLinkException e) {
            assertTrue(e.getMessage().startsWith("ERROR: "));
        }
    }

    public void testCharArrayKeepsAccentedLetters() {
        JMatLink engine = new JMatLink();
        engine.engOpen();
        // the stand-in evaluates no command, so the codes go under the name engGetCharArray reads
        engine.engPutArray("engGetCharArrayD", new double[][] {{'c', 'a', 'f', 233}});
        // Code 233 is é in Unicode, so the row of codes reads back as one string with the accent
        // kept.
        assertEquals("caf\u00e9", engine.engGetCharArray("w")[0]);
        engine.engClose();
    }
}
