/*
 * Gathers the listed JUnit 3 test classes into one suite, so a runner calling suite() runs them in
 * the order they are added.
 */
package commandline.JUnitTest;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

    /**
     * JUnit 3 runners find this static suite() by name; classes not added here, such as
     * TestByteConvertor or KleinImageEncoding, do not run through it.
     */
    public static Test suite() {
        TestSuite suite = new TestSuite("Test for commandline.JUnitTest");
        suite.addTestSuite(Test_Tesselation_00.class);
        suite.addTestSuite(testTesselation_10.class);
        suite.addTestSuite(Image_test.class);
        suite.addTestSuite(TestSnijPixelPiercingWaardeStrategy.class);
        suite.addTestSuite(TestMeshIterator.class);
        suite.addTestSuite(testTesselation_01.class);
        suite.addTestSuite(TesselationSet_Test.class);
        suite.addTestSuite(TestMesh.class);
        suite.addTestSuite(TestInstance.class);
        suite.addTestSuite(TestGenericEdge.class);
        suite.addTestSuite(TestRefiner.class);
        suite.addTestSuite(testTriangle.class);
        suite.addTestSuite(TestBreathFirstEncoder.class);
        suite.addTestSuite(testTesselation_11.class);
        suite.addTestSuite(TestVertex.class);
        return suite;
    }

}
