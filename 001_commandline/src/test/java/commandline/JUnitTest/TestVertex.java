/*
 * Checks that a Vertex can be built from two integers, two floats and an integer, and that the
 * result is not null.
 */
package commandline.JUnitTest;

import commandline.ImageStuff.GeometricObjects.Vertex;

import junit.framework.TestCase;

public class TestVertex  extends TestCase{
	
	/* (non-Javadoc)
	 * @see junit.framework.TestCase#setUp()*/
	
	protected void setUp() throws Exception {
		super.setUp();
		
		
	}

	public void testConstructor(){
		// Built from five arguments: 10, 10, 10F, 0 and -1F.
		Vertex vt = new Vertex(10,10,10F,0, -1F);
		assertNotNull(vt );
	}
	

}
