/*
 * Builds a JUnit 3 suite, named after its package, that holds the TestLSEnCoderEdge tests.
 */
package commandline.JUnitTest.TESTED;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests
{

    public static Test suite()
    {
        TestSuite suite= new TestSuite("Test for commandline.JUnitTest.TESTED");
        //$JUnit-BEGIN$
        suite.addTestSuite(TestLSEnCoderEdge.class);
        //$JUnit-END$
        return suite;
    }

}
