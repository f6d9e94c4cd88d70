/*
 * JUnit 3 test case whose two test methods hold no statements, so each passes when run.
 */
package commandline.JUnitTest;

import junit.framework.TestCase;

public class TestMeshIterator extends TestCase{

	public TestMeshIterator() {
		super();
	}

	public void testMeshIterator(){
		
	}
	
	public void testGetTriangle(){
		
	}
}
