package commandline.ImageStuff.Topology;

import commandline.CodingUtils.CommitDataStructure;
import commandline.CodingUtils.DataStructure;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructor;
import commandline.ImageStuff.Loc;
import commandline.ImageStuff.util.myVector;
import commandline.NormalMeshAlgorithm.ChildMaker;
import commandline.NormalMeshAlgorithm.Configuration;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Subclass constructors may call makeTesselation and builtChildren right away, so every factory
 * field below must already be set by this constructor.
 */
public abstract class AbstractTesselation {
	
	// ______ objecten _____
	/** default configuratie te gebruiken bij de opbouw van de kinderen, implementatie is subverantwoordelijkheid*/
	protected ChildMaker childMaker = null;
	/** configuratie met optioneel meegegeven paramters, default parameters zijn geurt. zie Configuration klas*/
	protected Configuration configuration = null;
	/** deze Factory maakt Edges aan gebaseerd op de eisen van de gebruiker*/
	protected GenericEdgeConstructor edgeConstructor;
	/** deze Factory maakt Triangles aan gebaseerd op de eisen van de gebruiker*/
	protected TriangleImplType triangleImplType;
	
	// ______ statische constanten _______
	private final int NULL=0;
	/**
	 * NULL means no side chosen yet; only POSITIVE_SIDE and NEGATIVE_SIDE are ever stored after
	 * the first point.
	 */
	private final int POSITIVE_SIDE=1;
	private final int NEGATIVE_SIDE=2;
	
	// ______methoden _______
	/**
	 * Default constructor
	 * @param childMaker - deze maakt de default constructor aan van de kinderen. dit kan aangepast worden in de klasses
	 * @param edgeConstructor - deze factory maakt Edges aan ... alles gebeurt generig en orakelend
	 * @param triangleImplType - deze Factory maakt Triangles aan  gebaseerd op de eisen van de gebruiker
	 * @param configuration - met deze keuzeparamters kan de builder aangepast worden zonder de code te gaan veranderen.
	 */
	public AbstractTesselation(ChildMaker childMaker, GenericEdgeConstructor edgeConstructor, TriangleImplType triangleImplType, Configuration configuration){
		// All four references are stored before any subclass constructor body runs, so
		// builtChildren can use them.
		this.childMaker=childMaker;
		this.configuration=configuration;
		this.edgeConstructor=edgeConstructor;
		this.triangleImplType=triangleImplType;
	}

	/**
	 * vraag de tesselatie methode op zie subklasse
	 *
	 */
	protected abstract void makeTesselation();
	
	/**
	 * bouw de kinderen op De bouw van kinderen kan afwijken en kan dus verder gegeneraliseerd worden in een uitbreiding model
	 * @precondition: referenties naar ouder(s)
	 * @postcontition: referenties naar de kinderen
	 */
	protected abstract void builtChildren();
	
	
	/**
	 * Maak en sla de kinderen op en koppel ze. 
	 * @precondition: de tesselatie objecten bestaan
	 * @postcondition: de tesselatie informatie werd gearchiveerd zodat het pariele decoderen werkt achteraf
	 * @param ds
	 */
	public abstract void commit(DataStructure ds);
	
	/**
	 * de subklassen oprocessen alle opdrachten tbv commmit, een simpele, decompositie tesselatie zal enkel de kinderen van e processen
	 * @param cds
	 */
	public abstract void commitOnlyDecodingStuff(CommitDataStructure cds);
	
	/**
	 * maak alle inwendige edges en driehoeken aan
	 * 
	 *
	 */
	protected abstract void makeInnerEdgesAndTriangles();
	
	
	/**
	 * de implementatie klasses bepalen...
	 * @return volledige lijst van kinderen en grootkinderen enzovoort... zie implemenatie van tesstelation
	 */
	public abstract ArrayList<GeometricObject> getParts();

	/**
	 *  de kinderen aan elkaar rijgen opdat het netjes wandelt (DataStructuur)
	 * @postcondtion - de edges en driehoeken aan elkaar hangen
	 */
	protected abstract void link();
	
	/**
	 * vraag de tesselatie code op van deze editie
	 * @return - de tesselatie code (kan de subklasse anders een lege string returnen)
	 */
	public abstract String getTesselationCode();
	
	
	/**
	 * de subklasses moeten deze methode implementeren
	 * @return - de verzameling plaatsen die bedekt worden door dit object (streven naar een kopie).
	 */
	public abstract HashSet<Loc> getAllLocs();
	
	public abstract int getNbrOfGeometricObjects();
	

	 /**
	  * de subklassers implementeren deze methode
	  * @param i - dit is de norm waarover de error gevraagd wordt
	  * @return - de toegekende error aan deze tesselatie
	  */
	 public abstract float error(int i);
	
	/**
	 * vraag de juiste ordering opdat dit convex is 
	 * @return - true als de tesselatie convex is 
	 */
	public boolean isConvex() {
		ArrayList<GeometricObject> before = getParts(); //warning also the subclasses to its extremly important that it returns a copy and not a ref.
		
		//ooreinkomst wijzerzin tegenwijzerzin, richting...
		for(GeometricObject go: before){
			if(go.isATriangle()){
				// Cross product of the two edges from vertex 0 gives the normal of this triangle's
				// plane.
				myVector v = new myVector(go.getVertex(0),go.getVertex(1));
				v = v.vectorieelProduct( new myVector(go.getVertex(0), go.getVertex(2)) );
				
				// The side is chosen afresh for each triangle; the test only compares points
				// against one plane at a time.
				int which_side=NULL;
				
				for(GeometricObject go2: before){
					if(go2!=go){
						// Only points of the other parts are tested. A vertex shared with go gives
						// a dot product of 0 and counts as the positive side, so the test passes
						// only when every other point lies on the positive side of go's plane.
						for(int i=0;i!=go2.getAantalPunten(); i++){
							
							// A value of exactly 0, a point on the plane, counts as POSITIVE_SIDE.
							// For example, scalars 0 and 3 agree, while 3 and -1 do not.
							int tmp_side = ( v.scalair(new myVector(go.getVertex(0), go2.getVertex(i)) ) < 0 ) ? NEGATIVE_SIDE : POSITIVE_SIDE;
							// The first point fixes the side. Any later point on the other side
							// ends the test at once.
							if(tmp_side!=which_side && which_side!=NULL) return false;
							if(which_side==NULL) which_side=tmp_side;
						}
					}
				}
				
			}
		}
		// Also reached when there are no triangles, or when each triangle has no other parts to
		// compare against.
		return true;
	}
}
