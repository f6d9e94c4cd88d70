/*
 * JUnit 3 test case whose two test methods hold no statements, so each passes.
 */
package commandline.JUnitTest;

import junit.framework.TestCase;

public class TestMesh extends TestCase{

	public TestMesh() {
		super();
	}
	
	public void testMesh(){
		
	}

	public void testGetTriangle(){
		
	}

}
