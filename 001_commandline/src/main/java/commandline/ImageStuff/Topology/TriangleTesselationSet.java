/*
 * Holds one encoder tesselation of each kind, 00, 01, 10 and 11, all built for the same parent
 * triangle with the same edge constructor, triangle type, pixel strategy and configuration.
 * Callers fetch a candidate by array index or by its two-character code. getBesteTesselatie lets a
 * ConnectieCriterium choose one by inspecting the whole set.
 */
package commandline.ImageStuff.Topology;

import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructor;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.debuggingCode.Debug;

/**
 * Needed For determining the best tesselation. 
 */

public class TriangleTesselationSet {
	protected Triangle parent;
	protected GenericTriangleTesselation[] tesselations;

	public static final int EERSTE = 0;
	public static final int TWEEDE = 1;
	public static final int DERDE = 2;
	public static final int VIERDE = 3;

	/**
	 * Lists the slot indices in order, and its length sizes the array, so a new kind needs both a
	 * constant here and an entry in initTesselations.
	 */
	public static final int[] ENUM = {EERSTE,TWEEDE,DERDE,VIERDE};

	protected GenericEdgeConstructor edgeConstructor;
	protected TriangleImplType triangleMaker; 
	protected Configuration configuration;
	
	public TriangleTesselationSet(Triangle parent, GenericEdgeConstructor edgeConstructor, TriangleImplType triangleMaker, SnijPixelStrategy searchStrategy, Configuration configuration){
		tesselations = new GenericTriangleTesselation[ENUM.length];
		this.configuration = configuration;
		this.edgeConstructor = edgeConstructor;
		this.triangleMaker = triangleMaker;
		initTesselations(parent,searchStrategy);
	}
	
	private void initTesselations(Triangle t, SnijPixelStrategy searchStrategy){
		tesselations[EERSTE]  = new Tesselation_00_Encoder(t,edgeConstructor,triangleMaker, searchStrategy, configuration);
		tesselations[TWEEDE]  = new Tesselation_01_Encoder(t,edgeConstructor,triangleMaker, searchStrategy, configuration);
		tesselations[DERDE]   = new Tesselation_10_Encoder(t,edgeConstructor,triangleMaker, searchStrategy, configuration);
		tesselations[VIERDE]  = new Tesselation_11_Encoder(t,edgeConstructor,triangleMaker, searchStrategy, configuration);
	}
	
	
	/**
	 * There is no bounds check, so an index outside 0 to 3 raises ArrayIndexOutOfBoundsException.
	 */
	public GenericTriangleTesselation getTesselation(int i){
		return tesselations[i];
	}
	
	/**
	 * Maps each code to its slot, e.g. "10" gives DERDE, index 2. Any other string prints a
	 * message and ends the process, so the null return is never reached.
	 */
	public GenericTriangleTesselation getTesselation(String code){
		if (code.equals("00")) return  tesselations[EERSTE];
		if (code.equals("01")) return  tesselations[TWEEDE]; 
		if (code.equals("10")) return  tesselations[DERDE]; 
		if (code.equals("11")) return  tesselations[VIERDE]; 
		
		Debug.print("Unknown tesselation"+code);
		System.exit(-1);
		return null;
	}
	

	public GenericTriangleTesselation getBesteTesselatie(ConnectieCriterium criterium){
		return criterium.besteConnectie(this);
	}
}
