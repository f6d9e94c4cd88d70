/*
 * JUnit 3 test case whose single test method holds no statements, so it passes.
 */
package commandline.JUnitTest;

import junit.framework.TestCase;

public class TestRefiner extends TestCase{

	public TestRefiner() {
		super();
	}
	
	public void testRefiner(){
		
	}

}
