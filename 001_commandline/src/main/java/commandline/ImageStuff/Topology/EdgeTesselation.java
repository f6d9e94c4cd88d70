package commandline.ImageStuff.Topology;

import commandline.CodingUtils.CommitDataStructure;
import commandline.CodingUtils.DataStructure;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructor;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;
import commandline.NormalMeshAlgorithm.ChildMaker;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.Generic_Children_Offset_Compound;
import commandline.debuggingCode.Debug;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * EdgeTesselation Tesselatie over een Edge.
 * - decode en encode zijn heel verschillende processen (dat verschil in implementatie zit hierin)
 * - counting methode wordt hier overschreven in subklassen.
 * - vraag de kinderen op
 * - de tesselatie bepalen (gevolg van bouw van de kinderen) gebeurt in subklasse
 */
public abstract class EdgeTesselation extends AbstractTesselation{

	/** de edge die men opsplitst */
	protected GenericEdge e; //protected omwille van de subklasses
	
	/**	* Deze attributen houden de cpmpond-info bij tbv het bepalen van de gearceerde pixels*/
	protected Generic_Children_Offset_Compound children_OffsetsCompoud_edge;

	/**
	 * default constructor
	 * een factory maakt edge_tesselations uit generic edges!
	 */
	public EdgeTesselation(GenericEdge e, ChildMaker childMaker, GenericEdgeConstructor edgeConstructor,TriangleImplType triangleImplType, Configuration configuration){
		// The superclass stores the factories first, because makeTesselation below relies on them.
		super(childMaker, edgeConstructor,triangleImplType,configuration);
		this.e=e;
			
		// Runs builtChildren during construction, before any subclass constructor body. Subclass
		// fields with their own initializers are not set yet at that point.
		makeTesselation();
			
	}	
	
	/**
	 * methode die de tesselatie methode simpel oroepgt, reden hiervan is dat onderverdeling over de lijnen mogelijks niet requireed is,
	 * terwijl dat bij het interpoleren zeker het geval is. 
	 * waarbij de tesselatie-bepaling per implementatie of een ex een subklasse overerft.
	 */
	protected void makeTesselation(){
			builtChildren();	
	}
	
	/**
	 * Boek de uitsplitising in de datastructuur.
	 * de subklasses zorgen alleen voor de inlichtingen over t proces en halen de ovrige stappen uit deze klasse!
	 */
	public void commit(DataStructure ds) {
		// The parent is stored only while e has no children yet, so it is not stored twice.
		try{
			if(!e.hasChildren()) {ds.storeParent(e);}
		}catch(ClassCastException ccc){
			Debug.print("ClassCastException");
		}
		
		// Runs even when storing the parent threw a ClassCastException.
		commitOnlyDecodingStuff(ds);
	}

	/**
	 * dit moet ook in subklasses om de ouder actief te maken aangezien de subklasses de commit override.
	 * op deze zelfde manier duidelijk door alle andere subklasses...
	 * Beindig...
	 */
	public void commitOnlyDecodingStuff(CommitDataStructure cds){
		// e is committed before its offsets and children are set below.
		e.commit(cds);	
		
		//een kind mag niet de edge zelf zijn: forceer dan een NullPointerException
		if( e == children_OffsetsCompoud_edge.getBeginEdge() || e == children_OffsetsCompoud_edge.getEindEdge())
		{
			((Object) null).notify();
			Debug.print("System exit @ commitOnlyDecodingStuff");
			System.exit(-1);
		}
		
		// Offsets and children both come from the same compound built in builtChildren.
		e.setOffsets(children_OffsetsCompoud_edge.getNormalOffset(), children_OffsetsCompoud_edge.getVertikalOffset());
		e.setChildren( children_OffsetsCompoud_edge.getBeginEdge(), children_OffsetsCompoud_edge.getEindEdge() );
	}

	/**
	 * overschreven methode om geen typecast (werpen) te moeten toepassen
	 *
	 */
	protected void makeInnerEdgesAndTriangles() {		
		//_____ geen inner edges and triangles in een edge _____
	}
	
	/**
	 * Vraag de kinderen op.
	 * @return een Arraylist van kinderen van kinderen
	 * @precondtion: lijst van kinderen moet reeds opgebouwd zonder te wachten (lazy evaluation)
	 */
	public ArrayList<GeometricObject> getParts() {
		// Needs builtChildren to have run, which the constructor ensures.
		Debug.print("getParts() ");
		// A new two-element list is made on each call, so the caller may change it; isConvex
		// relies on getting a copy.
		ArrayList<GeometricObject> al = new ArrayList<GeometricObject>(2);
		al.add(children_OffsetsCompoud_edge.getBeginEdge());
		al.add(children_OffsetsCompoud_edge.getEindEdge() );
		return al;
	}
	
	/**
	 * dit doet iets in subklasses
	 */
	protected void link() {
	}
	
	/**
	 * vraag de tesselatie code op van deze editie
	 * @return  de lege string
	 */
	public String getTesselationCode(){
		// An edge split has no tesselation code.
		return "";
	}

	@Override
	public HashSet<Loc> getAllLocs() {
		return e.getLocs();
	}

	@Override
	public int getNbrOfGeometricObjects() {
		// Always matches the two child edges that getParts returns.
		return 2;
	}

	/**
	 * vraag de error van de edge op voor de gegeven norm
	 * @param i - dit is de norm waarover de error gevraagd wordt
	 * @return - de toegekende error aan deze tesselatie
	 */
	public float error(int i) {
		Debug.print("error() ");
		// Measures the error of the parent edge against the shared Image instance, not the error
		// of its children.
		return e.getError(Image.getInstance()).getNorm(i);
	}
	
	
}
