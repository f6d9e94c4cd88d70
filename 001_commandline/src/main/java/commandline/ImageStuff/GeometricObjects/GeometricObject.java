/*
 * Base type for the mesh pieces (triangles, edges) compared against the image: it keeps the set of
 * pixel locations an object covers and turns them into an error record. getError pairs each
 * location's image height with the subclass's own function value and adds a Sobel-based term from
 * getSobolevError. Both results are cached on first use, so the location set must be complete
 * before getError is first called. hasPartiallyEdgeInCommon checks for shared edges, descending
 * into the children of split edges.
 */
package commandline.ImageStuff.GeometricObjects;

import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.HierachicalInterFace;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;
import commandline.ImageStuff.Properties.DefaultGeometricProperty;
import commandline.ImageStuff.Properties.GeometricProperty;
import commandline.ImageStuff.Topology.AbstractTesselation;
import commandline.ImageStuff.Topology.ConnectieCriterium;
import commandline.Norm.NormenMaker;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.debuggingCode.Debug;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/** Klasse, KAN 1, 2 OF MEERDERE boundary edges/vertices bevatten
 * de beschrijving vd edgeofvertices mag geen problemen geven
 *
 */
public abstract class GeometricObject implements HierachicalInterFace<GeometricObject>{
	public static final GeometricObject DEFAULT_GEOM = new Triangle(TriangleImplType.INTERPOLOLATING);
	private GeometricProperty geometricProperty;

	abstract public float getArea();
	
	abstract public int getAantalPunten();

	abstract public float fundamentenwaardeOn(Loc loc);
	/**
	 * @param nr de index van het hoekpunt, altijd -1, 0 of 1,
	 *  (indien een -1 opgwegeven wordt kan deze zichzelf zoeken)
	 * @return de hoek in het die aanliggend is aan de lijn(nr), radialen
	 */
	public abstract float getHoekInDomain(int nr);

	public abstract GenericEdge getEdge(int i);
	
	//dit is wnr je een extra prototype van die object klasse hebt
	public abstract boolean isATriangle();
	public abstract boolean isAnEdge();
	public abstract int getNbrOfEdges();

    public abstract boolean hasChildren();
	
	/**
	 * Filled by subclasses (an edge fills it from its pixel line); contains and both error
	 * computations iterate over it.
	 */
	protected HashSet<Loc> locs = new HashSet<Loc>();
	public HashSet<Loc> getLocs(){
		return this.locs;
	}
	
	private NormenMaker normenMaker;
	//dit is best cached, want het zit rekentijd in
	abstract public void disposeLocationSet();

	/**
	 * Linear scan comparing with isOn instead of a hash lookup, so a match depends on isOn and not
	 * on Loc's equals.
	 */
	public boolean contains(Loc locatie) {
		Iterator<Loc> it = locs.iterator();
		Loc l;
		while (it.hasNext()){
			l = it.next();
			if (l.isOn(locatie)){
				return true;
			}
		}
		return false;
	}
	
    public abstract void setChildren(ArrayList<GeometricObject> children);
	public abstract ArrayList<GeometricObject> getChildren();
    
	abstract public float getFunctiewaardeOn(Loc locatie);

	abstract public boolean hasToBeConsidered();

	float Sobolev;
	/**
	 * The value -1 marks the Sobolev error as not yet computed.
	 */
	public GeometricObject() {
		Sobolev = -1;
		this.geometricProperty = DefaultGeometricProperty.getInstance();
	}

	/**
	 * After the first call the cached record is returned even for a different image argument, and
	 * nothing here clears it. Residuals are image height minus own value; NaN ones are logged but
	 * still added.
	 */
	public NormenMaker getError(Image image) {
		if (this.normenMaker != null){
			return this.normenMaker;
		}else{

			Iterator<Loc> it = this.getLocs().iterator();
			NormenMaker normenMaker = new NormenMaker(this.getLocs().size());
			while(it.hasNext()){
				Loc curLoc = it.next();
				if (Float.isNaN(image.getPuntOpEnty(curLoc).getZ() - this.getFunctiewaardeOn(curLoc))) {
					Debug.print("functiewaarde = NAN");
					Debug.print("image.functiewaarde =" + image.getPuntOpEnty(curLoc).getZ());
					Debug.print("this.functiewaarde = " + this.getFunctiewaardeOn(curLoc));
				}
				normenMaker.add(image.getPuntOpEnty(curLoc).getZ() - this.getFunctiewaardeOn(curLoc));
			}

			
			normenMaker.addSobelev(getSobolevError(image));
			
			this.normenMaker = normenMaker;
			return this.normenMaker;
		}
	}

	/**
	 * Sums the absolute difference between own Sobel and image Sobel over the locations; since
	 * that sum is never negative, the -1 sentinel cannot collide with a computed value.
	 */
	protected float getSobolevError(Image image) {
		if (Sobolev != -1){
			return Sobolev;
		}
		Sobolev = 0;
		for (Loc c : getLocs()){			
			Sobolev += Math.abs(getSobel(c, image) - image.getSobel(c));
		}
		return Sobolev;
	}

	/**
	 * Diagonal mix (l1 - l2 - h1 + h2)/4 of this object's values at the four diagonal neighbours,
	 * e.g. l1=4, l2=2, h1=1, h2=3 gives (4-2-1+3)/4 = 1.
	 */
	protected float getSobel(Loc loc, Image image) {
		float prefactor_h1, prefactor_h2, prefactor_l1, prefactor_l2;
		prefactor_h1 = (float) -1/4;
		prefactor_h2 = (float) 1/4;
		prefactor_l1 = (float) 1/4;
		prefactor_l2 = (float) -1/4;
		
		float h1, h2, l1, l2;
		h1 = 0; h2 = 0; l1 = 0; l2 = 0;
		
		int counter = 0;

		Loc locTemp = new Loc(loc.getX() - 1, loc.getY());
		if (image.contains(locTemp)){
			counter++;
		}
		locTemp.setX(loc.getX() - 1);
		locTemp.setY(loc.getY() + 1);
		// If neighbour (x-1, y+1) is outside the image, all four weights become 0, so the result
		// is 0; any other missing neighbour just contributes value 0.
		if (image.contains(locTemp)){
			l1 = getFunctiewaardeOn(locTemp);
		}else{
			prefactor_l1 = 0;
			prefactor_h1 = 0;
			prefactor_l2 = 0;
			prefactor_h2 = 0;
		}
		locTemp.setX(loc.getX() + 1);
		locTemp.setY(loc.getY() + 1);
		if (image.contains(locTemp)){
			l2 = getFunctiewaardeOn(locTemp);
		}
		locTemp.setX(loc.getX() - 1);
		locTemp.setY(loc.getY() - 1);
		if (image.contains(locTemp)){
			h1 = getFunctiewaardeOn(locTemp);
		}
		locTemp.setX(loc.getX() + 1);
		locTemp.setY(loc.getY() - 1);
		if (image.contains(locTemp)){
			h2 = getFunctiewaardeOn(locTemp);
		}

		return l1 * prefactor_l1 + l2 * prefactor_l2 + h1 * prefactor_h1 + h2 * prefactor_h2;
	}

	public abstract ParametrizedPiercingVertex getVertex(int i);
	public abstract ArrayList<ParametrizedPiercingVertex> getOrderedVertices();

	abstract public AbstractTesselation getBestEncoderTesselation(SnijPixelStrategy encodingStrategy,	ConnectieCriterium connectieCriterium,EdgeConstructorTriangleMakerFactory factory,Configuration config);
	
	public void setGeometricProperty(GeometricProperty geometricProperty) {
		this.geometricProperty = geometricProperty;
	}

	public GeometricProperty getGeometricProperty() {
		return this.geometricProperty;
	}
	
	/**
	 * First compares edges by identity, then recurses with the children of this object's edges
	 * against g, then with this object against the children of g's edges; null children, as in an
	 * unsplit edge's list, are skipped.
	 */
	public boolean hasPartiallyEdgeInCommon(GeometricObject g) {
		for (int i = 0; i < getNbrOfEdges(); i++) {
			for (int j = 0; j < g.getNbrOfEdges(); j++) {
				if (getEdge(i) == g.getEdge(j)) return true;
			}
		}
		for (int i = 0; i < getNbrOfEdges(); i++) {
			for (GeometricObject c: getEdge(i).getChildren()){
				if (c != null && c.hasPartiallyEdgeInCommon(g)) return true;
			}
		}
		for (int j = 0; j < g.getNbrOfEdges(); j++) {
			for (GeometricObject c: g.getEdge(j).getChildren()){
				if (c != null && hasPartiallyEdgeInCommon(c)) return true;
			}
		}
		return false;
	}

}
