package commandline.ImageStuff.GeometricObjects;

import commandline.Algorithms.ArrayHandler;
import commandline.Algorithms.Bresenham;
import commandline.Algorithms.RicoSingleton;
import commandline.CodingUtils.CommitDataStructure;
import commandline.CodingUtils.State;
import commandline.Encoder.dynamicProg.Tree;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;
import commandline.ImageStuff.Topology.AbstractTesselation;
import commandline.ImageStuff.Topology.ConnectieCriterium;
import commandline.ImageStuff.Topology.EdgeTesselation_Encoder;
import commandline.ImageStuff.VertexComparator;
import commandline.ImageStuff.util.myVector;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.debuggingCode.Debug;

import java.util.ArrayList;
import java.util.PriorityQueue;

import junit.framework.Assert;

/**
 * An edge between two vertices, with the pixel line it covers. begin is always whichever vertex
 * VertexComparator orders first, so the order of the constructor arguments does not matter.
 */
public class GenericEdge extends GeometricObject{
	protected int lijn[][];
	protected final ParametrizedPiercingVertex begin; //2e lengte van lijn, normaal, eerste lengte normaal
	protected final ParametrizedPiercingVertex eind;

	
	//bijhouden om later potentiele overlap te kunnen nagaan
	protected Triangle leftTriangle; // de driehoek gelinkt, nadat deze edge werd gevonden door de mesh optimizer
	protected Triangle rightTriangle;
	protected GenericEdge beginChild; //indien deze edge al werd gesplit
	protected GenericEdge endChild;
	
	protected boolean isRegistered;
	private int maxr;
	
	private int normalOffset;
	private int verticalOffset;
    public boolean test_offset_set;
	protected State state;

	/** Contstructor voor als de lijn al bekend is (bij constructie van driehoeken)
	 * @param lijn 
	 */
	 public GenericEdge(ParametrizedPiercingVertex begin, ParametrizedPiercingVertex eind, int lijn[][],int maxr){
		 this.maxr = maxr;
		 // A two-element priority queue is used only to put begin and eind in comparator order.
		 PriorityQueue<Vertex> pq = new PriorityQueue<Vertex>(2, new VertexComparator());
		 pq.add(begin);
		 pq.add(eind);
		 
		 this.begin = (ParametrizedPiercingVertex) pq.poll();
		 this.eind = (ParametrizedPiercingVertex) pq.poll();
		 //plaats array juist, indien dit nog niet juist was
		 
		 Loc beginLoc = new Loc(lijn[0][0], lijn[0][1]);
		 Loc eindLoc = new Loc(lijn[lijn.length-1][0], lijn[lijn.length-1][1]);
		 
		 // lijn is reversed only when both of its ends lie on the swapped vertices, so that
		 // lijn[0] sits on begin. If neither or only one end matches, it is kept as given.
		 if (beginLoc.isOn(this.eind) && eindLoc.isOn(this.begin)){
			 this.lijn = ArrayHandler.Flip(lijn);
		 }else{
			 this.lijn = lijn;
		 }
		 // VulOp reads lijn, so lijn must be assigned before this call. The initial state is taken
		 // last because it receives this edge.
		 VulOp();
		 this.state = State.getInitialState(this);
	 }

	 /** Contstructor voor als de lijn nog niet bekend is, de lijn wordt met Bresenham berekend
	 */
	 public GenericEdge(ParametrizedPiercingVertex begin, ParametrizedPiercingVertex eind,int maxr){
		 this.maxr = maxr;
		 PriorityQueue<Vertex> pq = new PriorityQueue<Vertex>(2, new VertexComparator());
		 pq.add(begin);
		 pq.add(eind);
		 
		 this.begin = (ParametrizedPiercingVertex) pq.poll();
		 this.eind = (ParametrizedPiercingVertex) pq.poll();

		 // The line is drawn from begin to eind, so lijn[0] lies on begin.
		 this.lijn = Bresenham.lijn(this.begin.getX(), this.begin.getY(), this.eind.getX(), this.eind.getY());
		 VulOp();
		 this.state = State.getInitialState(this);
	 }
	 
    public boolean containsBothVertices(Vertex begin2, Vertex eind2) {
        // Compares by identity, not equals, in either order.
        return ((begin2 == this.begin && eind2 == this.eind) || (begin2 == this.eind && eind2 == this.begin));
    }

	public boolean containtsVertex(Vertex v){
		return  (this.begin == v || this.eind == v);
	}

	@Override
	public boolean hasToBeConsidered() {
		return true;
	}
	
	@Override
	public boolean isATriangle() {
		return false;
	}

	@Override
	public boolean isAnEdge(){
		return true;
	}
	
	 public boolean isFlat(){
		 // Flat when euclidean length divided by height difference exceeds maxr, e.g. length 10
		 // and height 2 give 5. Equal heights divide by zero and give Infinity, so such an edge
		 // counts as flat. A zero-length edge gives NaN, which is never flat.
		 return (this.getEuclidischeLengte() / this.getHoogte()) > this.maxr;
	 }
	
		/**
		 * vult de locaties op vanuit de lijn
		 */
		protected void VulOp() {
            // locs is a HashSet, so a pixel that appears twice in lijn is held once.
            locs.clear();
            for (int i = 0; i!= lijn.length; i++){
                locs.add(Image.getInstance().getPuntOpEnty(lijn[i][0], lijn[i][1]));
            }
        }

	public void commit(CommitDataStructure structure) {
			// The edge and its vertices are registered before the triangles on either side.
			register(structure);
			registerTriangles(structure);			
	}
	public Triangle getLeftTriangle() {
			return leftTriangle;
	}
		/**
		 * Bijhouden van de driehoek aan beide zijden, nadat deze edge zo gevonden werd door een mesh optimizer
		 * @param triangle
		 */
		public void setTriangle(Triangle triangle){
			Loc beginLoc = begin.getLoc();
			Loc eindLoc = eind.getLoc();
			// A triangle that need not be considered is stored as left; one that has to be
			// considered goes only to the side it lies on.
			if (!triangle.hasToBeConsidered()) setLeftTriangle(triangle);
			myVector edgeVector = new myVector(beginLoc, eindLoc); 

			if (triangle.hasToBeConsidered()){
				Vertex middlePoint = triangle.getVertexOtherThan(begin, eind); // geef mij het hoekpunt
				if (middlePoint== null){ //dit mag niet kunnen
					Debug.print("vertex niet gevonden");
				}
				myVector aPM = new myVector(begin.getLoc(),middlePoint);
				myVector vectorProduct = edgeVector.vectorieelProduct(aPM);

				// The z component of (eind - begin) x (middle - begin) is positive when the third
				// vertex is counter-clockwise from the edge. Zero, i.e. collinear, goes to the
				// right.
				if (vectorProduct.getZ() > 0){ //links van de edge
					setLeftTriangle(triangle);
				}else{ //rechts van de edge
					setRightTriangle(triangle);
				}
			}
		}
		public Triangle getRightTriangle() {
			return rightTriangle;
		}

		private void registerLeftTriangle(CommitDataStructure structure) {
			if (leftTriangle != null){
				leftTriangle.register(structure);
			}
		}
		private void setRightTriangle(Triangle rightTriangle) {
			this.rightTriangle = rightTriangle;
		}
		private void registerRightTriangle(CommitDataStructure structure) {
			if (rightTriangle != null){
				rightTriangle.register(structure);
			}
		}
		
		private void registerTriangles(CommitDataStructure structure) {
				registerLeftTriangle(structure);
				registerRightTriangle(structure);
		}

			
		private void register(CommitDataStructure structure) {
			// Runs only on the first call. The flag is never cleared, so committing into a second
			// structure adds nothing.
			if (!isRegistered()){
				structure.addEdge(this);
				this.getVertex(0).register(structure);
				this.getVertex(1).register(structure);
				this.isRegistered = true;
			}
		}

		private boolean isRegistered() {
			return this.isRegistered;
		}

		private void setLeftTriangle(Triangle leftTriangle) {
			this.leftTriangle = leftTriangle;
		}
	
		public void setChildren(GenericEdge beginChild, GenericEdge endChild){
			if (beginChild == null || endChild == null){
				Object obj = null;
				obj.notify();
			}

			// A child that is this edge itself is not stored, so hasChildren stays false, but the
			// state is still advanced on it below.
			if (beginChild != this){
				this.beginChild = beginChild;
			}
			if (endChild != this){
				this.endChild = endChild;
			}
			beginChild.setState(this.state.getNextState(beginChild));
			endChild.setState(this.state.getNextState(endChild));
		}
		
		@Override
		public boolean hasChildren(){
			return (!(beginChild == null ) && ! (endChild ==null));
		}

		public GenericEdge getBeginChild() {
			return beginChild;
		}

		public GenericEdge getEindChild() {
			return endChild;
		}

	    /**
	     * tree is not used. The children are dropped, but the states already given to
	     * them are not reset.
	     */
	    public void prune(Tree tree) {
	    	//de kinderen worden gewoon losgelaten
	    	beginChild = null;
	    	endChild = null;
	    }

		@Override
		public void setChildren(ArrayList<GeometricObject> children) {
			if (children.size() != 2){
				System.out.print("kan hier niet!");
			}
			try{
			setChildren((GenericEdge)children.get(0), (GenericEdge)children.get(1));}catch (ClassCastException e){
				Debug.print("Kan niet casten naar GenericEdge!!");
			}
		}
		
		@Override
		public ArrayList<GeometricObject> getChildren(){
			// Always holds two entries, both null until children are set.
			ArrayList<GeometricObject> result = new ArrayList<GeometricObject>(2);
			result.add(this.beginChild);
			result.add(this.endChild);
			return result;
		}
		//een edge wordt steeds opgedeeld in twee edges
		@Override
		public AbstractTesselation getBestEncoderTesselation(SnijPixelStrategy strategy, ConnectieCriterium criterium,EdgeConstructorTriangleMakerFactory factory, Configuration config) {
			return new EdgeTesselation_Encoder(this,strategy,factory.getEdgeConstructor(),factory.getTriangleImplType(), config);
		}

	    /** gaat na welke vertex de doorsnede is van de 2 edges, indien er geen is wordt een exception gegooid */
	    public ParametrizedPiercingVertex doorsnede(GenericEdge edge2) throws Exception{
	        // Compares by identity. begin is checked first, so when both vertices are shared,
	        // begin is returned.
	        if (begin == edge2.getBegin() || begin  == edge2.getEind()){
	            return begin;
	        }else if (eind == edge2.getBegin() || eind == edge2.getEind()){
	            return eind;
	        }else{
	            throw new Exception();
	        }
	    }

		@Override
		public float getArea(){
			return 0;
		}

    /** een edge heeft zelf geen hoeken, de hoeken worden in de driehoek weergegeven */
    @Override
    public float getHoekInDomain(int nr) {
    	 return 0;
    }
    public Loc getLoc(int i){
    	return new Loc(lijn[i][0],lijn[i][1]);
    }
	@Override
	public void disposeLocationSet() {
		
	}
	
	public ParametrizedPiercingVertex getBegin(){
		return begin;
	}
	
	public ParametrizedPiercingVertex getEind(){
		return eind;
	}
	


	@Override
	public ParametrizedPiercingVertex getVertex(int i) {
		if (i == 0){
			return getBegin();
		}else{
			return getEind();
		}
		
	}
	
	/**
	 * @return returned de array met alle locaties op de edge,
	 *  de eerste locatie herbergt altijd de begin vertex, de laatste de eindvertex van de edge
	 */
	public int[][] getLijn(){
		return lijn;
	}

	/**
	 * @return Geeft de lengte van de lijn in aantal pixels
	 */
	public int getLengte(){
		// A degenerate edge whose end vertices coincide counts as one pixel, whatever lijn holds.
		if (this.begin.isOn(this.eind)){
			return 1;
		}
		return lijn.length;
    }
	
	/** 
	 * @return Geeft de euclidische lengte terug van de lijn
	 */
    public float getEuclidischeLengte(){
    	return this.getBegin().getLoc().distance(this.getEind().getLoc());
    }

    /**
     * @return geeft de gemiddelde euclidische lengte van 1 pixel op deze edge weer
     */
	public float getEuclidischeLengtePerPixel(){
		// E.g. euclidean length 5 over 5 pixels gives 1.0.
		return this.getEuclidischeLengte() / this.getLengte();
	}

    /** kijkt naar de minimale afstand van een punt tot aan de rechte van de huidige edge
     */
    public float getShortestDomainDistance(Loc loc){
        float x1 = this.getBegin().getX();
        float y1 = this.getBegin().getY();
        float x2 = this.getEind().getX();
        float y2 = this.getEind().getY();
        float x0 = loc.getX();
        float y0 = loc.getY();
        // Distance from a point to the infinite line through begin and eind. For line (0,0)-(4,0)
        // and point (1,3): n = |4*3| = 12, divided by 4 gives 3.
        float n = Math.abs((y1 - y2)*x0 + (x2 - x1)*y0 + (x1*y2-x2*y1));
        return n / this.begin.distance(this.eind);
    }
    
    @Override
    public int getAantalPunten() {
    	if (getEind().isOn(getBegin())){
    		return 1;
    	}
    	return 2;
    }

	@Override
	public ArrayList<ParametrizedPiercingVertex> getOrderedVertices(){
		ArrayList<ParametrizedPiercingVertex> result = new ArrayList<ParametrizedPiercingVertex>(2);
		// eind comes first, then begin, the reverse of getVertex. A degenerate edge yields only
		// eind.
		result.add(getEind());
		if ( this.getAantalPunten() > 1) { //anders toch geen tweede punt op te vragen
			result.add(this.begin);
		}
		return result;
	}
	
	/**
	 * @return: het hoogteverschil tussen de 2 vertices
	 */
	public int getHoogte() {
		// The cast truncates, so a difference of 2.7 gives 2.
		return (int) Math.abs(this.begin.getZ() - this.eind.getZ());
	}
    
	
	/**
	 * @return Geeft de index terug, indien oneven correct, indien even naar beneden afgerond
	 */
	public int getMiddenIndex(){
		// The length is already integer-divided, so floor and round change nothing. Length 7 gives
		// 3, the centre. Length 6 gives 2, the lower of the two middle indices.
		if (getLengte() % 2 == 0 && getLengte() != 0){
			return Math.round((float) Math.floor(getLengte() / 2)) - 1;
		}else{
			return Math.round((float) Math.floor(getLengte() / 2));
		}
	}
	/**
	 * @return Geeft de locatie op de middenindex terug
	 */
	public Loc getMidLoc(){
		return getLoc(getMiddenIndex());
	}

	 /**
     * geeft de waarde terug op het opgegeven nummer op de edge, gaande van pixel 0 tot lijn.length-1
     */
    public float getFundamentenWaardeOn(int nr){
    	float functiewaardebegin= begin.getZ();
    	float functiewaardeeeind = eind.getZ();
    	float edgelength = begin.distance(eind);
    	Loc locatie = getLoc(nr);
    	// Linear interpolation by straight-line distance from begin. Pixel 3 units along a 10-unit
    	// edge with z 0 and 10 gives 3. If begin and eind coincide, 0/0 gives NaN.
    	float part1  =  begin.distance(locatie) / edgelength; //eerst genormeerde interpolatiewaarde berekenen
    	float part2  =  1 - part1;
    	return  part2* functiewaardebegin + part1* functiewaardeeeind;
    }
    

	
	/**
     * geeft de waarde terug op het opgegeven nummer op de edge, gaande van pixel 0 tot lijn.length-1
     */
    protected float getFunctiewaardeOn(int nr){
    	// Same as getFundamentenWaardeOn, but each end value includes its vertex's vertical
    	// offset.
    	float functiewaardebegin= begin.getZ() + begin.getVerticalOffset();
    	float functiewaardeeeind = eind.getZ() + eind.getVerticalOffset();
    	float edgelength = begin.distance(eind);
    	Loc locatie = getLoc(nr);
    	float part1  =  begin.distance(locatie) / edgelength; //eerst genormeerde interpolatiewaarde berekenen
    	float part2  =  1 - part1;
    	return  part2* functiewaardebegin + part1* functiewaardeeeind;
    }
    
    
	@Override
    public float getFunctiewaardeOn(Loc locatie) {
         
        // A one-location edge returns begin's value without searching lijn.
        if (this.getLocs().size() == 1){
            return getBegin().getZ() + getBegin().getVerticalOffset();
        }
        
    	// Linear scan where the first matching index wins. A location not on the line returns -1,
    	// which cannot be told apart from a real value of -1.
    	for (int i = 0; i!=lijn.length; i++){
    		Loc edgeLoc = new Loc(lijn[i][0], lijn[i][1]);
    		if (locatie.getX() == edgeLoc.getX() && locatie.getY() == edgeLoc.getY()){
    			return getFunctiewaardeOn(i);
    		}
    	}
		return -1;
	}
	
	@Override
	public float fundamentenwaardeOn(Loc loctie){
		return getFunctiewaardeOn(loctie);
	}

	
	public void setOffsets(int normalOffsetCode, int verticalOffset) {
		test_offset_set = true;
		this.normalOffset = normalOffsetCode;
		this.verticalOffset = verticalOffset;
	}
	/**
	 * geeft de normaloffsetcode voor deze edge, bij rechte edges heeft deze waarde geen betekenis, bijvb bevindt het contour zich op exact de midden van de edge
	 * dan wordt in deze methode midden_index gereturned
	 * @return normaloffsetcode
	 */
	public int getNormalOffset() {
		// For flat edges longer than 2 pixels the stored offset is ignored and the middle index is
		// used.
		if (isFlat() && getLengte() > 2){
			return getMiddenIndex();
		}
		return normalOffset;
	}
    /**
     * zet de normal offset om naar een afstand, aan de hand van de rico van deze edge
     * @return normalOffset / sin(atan(rico)), 0 indien de rico NaN of te klein is
     */
    public float getNormalOffsetDistance() {
        float a = RicoSingleton.getInstance(this, false).getRicoEdge();
        // a != a holds only for NaN.
        if (a != a){//NaN
            return 0.0f;
        }
        if (Math.abs(a) < 0.1f){
            //indien rico te klein is, liggen de normale punten veel te ver uit elkaar, ze zullen op dezelfde locatie liggen
        	return 0;
        }
        // E.g. rico 1 gives atan 45 degrees, sin about 0.707, so offset 3 becomes about 4.24.
        return (float) getNormalOffset() / (float) Math.sin(Math.atan(a));
    }


	public int getVerticalOffset() {
		return verticalOffset;
	}

	/**
	 * alleen logisch correct bij hoogteverschil even
	 * bijvb 
	 * 			f2
	 * 
	 * f1			f3
	 * 
	 * 			f4
	 * f1 + f4 - f2 - f3 > 0 --> kruising, best subdividen
	 */
	public boolean hasCrossedContour(){
        // setOffsets must have been called first.
        Assert.assertTrue(test_offset_set);
		int hoogte = (int) Math.abs(this.getBegin().getZ() - this.getEind().getZ());
		// Integer arithmetic. Height 4 on length 10 gives 16/20 = 0, so the result is true only
		// when the offset lies below the middle index.
		if (this.getNormalOffset() - getMiddenIndex() < hoogte*hoogte/ (2*getLengte())){
			return true;
		}else{
			return false;
		}
	}

	public float getNormalisationFactor() {
		return 1;
	}

	/**
	 * print de edge loc per loc
	 */
	public void print(){
		ArrayHandler.printrij(this.lijn);
	}

	@Override
	public GenericEdge getEdge(int index) {
		return this;
	}

	@Override
	public int getNbrOfEdges() {
		return 1;
	}
	
	public State getState(){
		return this.state;
	}
	public void setState(State state){
		this.state = state;
	}
}
