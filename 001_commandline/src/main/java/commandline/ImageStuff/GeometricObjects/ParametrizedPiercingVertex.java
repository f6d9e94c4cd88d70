package commandline.ImageStuff.GeometricObjects;

import commandline.ImageStuff.Loc;
import commandline.ImageStuff.Pixel;

/** Vervangt de Piercingvertex in case het output interpolatievlak geparameteriseerd is, 
 *  in dit geval krijgt deze punt ook dadelijk bijkomende parameters mee
 */
public class ParametrizedPiercingVertex extends Vertex{
	
	//dit is afgeleid van de parameterisatie die opgelegd wordt, voor de x en y elkaar komen te voorschijn
	//zelfde geld voor de z coordinate, alhoewel deze wel opgelegd wordt door .dst bestanden
	//bijvb gr-372-robotic-arm
	//kan ook geimplementeerd worden door een functiewaarde 0 situatie
	private float x_param;
	private float y_param;
	
	/**
	 * Vertex whose x_param and y_param either come directly from the caller or are taken from the
	 * edge it is placed on.
	 */
	public ParametrizedPiercingVertex(int localeX, int localeY, float functiewaarde, int normaloffset, float verticaleOffset, GenericEdge moederedge){
		super(localeX, localeY, functiewaarde, normaloffset, verticaleOffset);
		init(moederedge);
	}
	
	/**
	 * liever niet gebruiken (er kan maar 1 vlak op opgemeten wordne)
	 */
	public ParametrizedPiercingVertex(int localeX, int localeY, float functiewaarde, int normaloffset, float verticaleOffset, float parameter1, float parameter2){
		super(localeX, localeY, functiewaarde, normaloffset, verticaleOffset);
		this.x_param = parameter1;
		this.y_param = parameter2;
	}
	
	public ParametrizedPiercingVertex(Loc locatie,float functiewaarde,int normaloffset, float verticaleOffset, GenericEdge moederedge) {
		super(locatie, functiewaarde, normaloffset, verticaleOffset);
		init(moederedge);
	}

	public ParametrizedPiercingVertex(Pixel pixel, GenericEdge moederedge) {
		super(pixel);
		init(moederedge);
	}
	
	public ParametrizedPiercingVertex(Pixel pixel, float parameter1, float parameter2) {
		super(pixel);
		this.x_param = parameter1;
		this.y_param = parameter2;
	}

	/**
	 * moederedge must already have begin and eind set. Each parameter is the midpoint of the
	 * edge's end parameters, e.g. 0.2 and 0.6 give 0.4. This holds wherever the vertex's pixel
	 * actually lies on the edge.
	 */
	private void init(GenericEdge moederedge){
		ParametrizedPiercingVertex beginvertex = moederedge.getBegin();
		ParametrizedPiercingVertex eindvertex = moederedge.getEind();
		this.x_param= (beginvertex.getX_param() + eindvertex.getX_param())/2; //liggen er altijd tussen beide begin en eindpunt
		this.y_param = (beginvertex.getY_param() + eindvertex.getY_param())/2; //ook z, maar dit stopt je best in de Z coordinaat
	}
	
	public float getX_param() {
		return x_param;
	}

	public float getY_param() {
		return y_param;
	}
	
	
	
}
