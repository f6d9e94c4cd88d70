package dev.loader;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.Writer;
import java.util.BitSet;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import jv.loader.PgLoader;
import jv.loader.PgLoaderIf;
import jv.loader.PvDisplayOption;
import jv.object.PsConfig;
import jv.object.PsDebug;
import jv.object.PsUtil;
import jv.project.PgGeometryIf;
import jv.project.PgJvxSrc;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

/**
 * PgMaLoader is a loader writing geometries as Maya ASCII data. This is very rudimentary
 * functionality delibaretely implemented only for demonstrating plug ins.
 */

public class PgMaLoader implements PgLoaderIf {

//////////////////////////////////////////////////////////////////////////////
// FIELDS

    /**
     * Collected geometries in the order they were added.
     */
    protected Vector m_geomVec;
    /**
     * Appearance lists kept at the same length as m_geomVec by addGeometry, one slot per geometry;
     * m_numGeoms is that common length.
     */
    protected Vector m_geomColor;
    protected Vector m_geomStyle;
    protected Vector m_geomTitle;
    protected int    m_numGeoms;
    protected boolean m_bIsAnimation = false;

    /**
     * Display options to be displayed with the geometry
     */
    protected PvDisplayOption m_displayOption;

    /**
     * Geometry list returned
     */
    protected PgJvxSrc[] m_geomArr;

    /**
     * Animation vector returned
     */
    protected PgJvxSrc[][] m_animArr;

    /**
     * The intrinsic geometry bounding box.
     */
    protected PdVector m_boundingBoxMin;

    /**
     * The intrinsic geometry bounding box.
     */
    protected PdVector m_boundingBoxMax;

    /**
     * Axes labels.
     */
    protected String[] m_axesLabels;

    /**
     * Axes style of file
     */
    protected String m_axesStyle;


//////////////////////////////////////////////////////////////////////////////
// METHODS

    public PgMaLoader() {
    }

    /**
     * Parse syntactic structure for displaying of the geometry as graph.
     */
    private boolean parse(BufferedReader reader) throws IOException {
        return true;
    }

    /**
     * Parse plot options.
     */
    private boolean parsePlotOptions(StreamTokenizer parser, int token) throws IOException {
        return true;
    }

    /**
     * Parse syntactic structure of one range definition of two double values
     * like RangeMin, and RangeMax.
     */
    private static double[] parseRange(StreamTokenizer parser) throws IOException {
        // Two doubles are consumed in order, so index 0 holds the first value read (the minimum)
        // and index 1 the second.
        double range[] = new double[2];
        range[0] = PgLoader.parseDouble(parser);
        range[1] = PgLoader.parseDouble(parser);
        return range;
    }

    /**
     * Parse syntactic structure of a range definition of two double values like
     * RangeMin, and RangeMax.
     */
    private static double[] parseDoubleRange(StreamTokenizer parser) throws IOException {
        double range[] = new double[2];
        range[0]= PgLoader.parseDouble(parser);
        range[1]= PgLoader.parseDouble(parser);
        return range;
    }

    /**
     * Parse two arrays of double values into the graphics vector.
     */
    private static int[] parse2ArrayOfDoubles(StreamTokenizer parser, Vector graphicsVec)
                                                                    throws IOException  {
        int result[] = new int[2];
        return result;
    }

    /**
     * Parse a view given by three successive ranges.
     */
    private static double[][] parseView(StreamTokenizer parser) throws IOException {
        // Three ranges are read back to back, six doubles in all, one row per axis in reading
        // order.
        double view[][] = new double[3][];
        view[0] = parseDoubleRange(parser);
        view[1] = parseDoubleRange(parser);
        view[2] = parseDoubleRange(parser);
        return view;
    }

    /**
     * Return a point of dimension 10.
     */
    private static PdVector parsePoint(StreamTokenizer parser) throws IOException {
        PdVector point = new PdVector(10);
        return point;
    }

    /**
     * Return a point of the specified dimension.
     */
    private static PdVector parsePoint(StreamTokenizer parser, int dim) throws IOException {
        PdVector point = new PdVector(dim);
        return point;
    }

    /**
     * Parse two successive point coordinate sequences.
     * Return array with index 0 storing the offset of the first point, and with
     * index 1 giving the size of one picture element.
     */
    private static int[] parse2ArrayOfPoints(StreamTokenizer parser, Vector graphicsVec,
                                             int opCode) throws IOException {
        int result[] = new int[2];
        return result;
    }


    /**
     * Parse an unknown sequence of tokens and return them in the string.
     */
    private static String parseUnknown(StreamTokenizer parser) throws IOException {
        return "";
    }

    /**
     * Parse a String identifier.
     */
    private static String parseString(StreamTokenizer parser, String defaultString)
        throws IOException
    {
        return parser.sval;
    }

    /**
     * Parse axes label Strings.
     */
    private static String[] parseAxesLabels(StreamTokenizer parser)
        throws IOException
    {
        String axesLabel[] = null;
        return axesLabel;
    }

    /**
     * Parse Colors to be used with the Graphics, Points, or Line of the object.
     */
    private static Color[] parseColor(StreamTokenizer parser) throws IOException {
        Color color[] = null;
        return color;
    }

    /**
     * Parse a Graphics method and return the given graphics list.
     */
    protected Vector readGraphics(StreamTokenizer parser, int token, Vector graphicsList)
                                  throws IOException {
        return graphicsList;
    }

    /**
     * Access the loaded geometries.
     */
    public PgJvxSrc[] getGeometries() {
        return m_geomArr;
    }

//////////////////////////////////////////////////////////////////////////////
// interface PgLoaderIf

    /**
     * Access the display options stored together with the geometry.
     */
    public PvDisplayOption getDisplayOption() {
        return m_displayOption;
    }

    /**
     * Set the basic displayOption of geometry loader.
     */
    public void setDisplayOption(PvDisplayOption displayOption) {
        m_displayOption= displayOption;
    }

    /**
     * Specify geometry parsing option.
     * @param geometryOption defines defaults for selection of loadable geometry entities.
     */
    public void setGeometryOption(BitSet geometryOption) {
    }

    /**
     * Check if vertices and elements were translated such that their centriod is in the origin.
     */
    public boolean isEnabledOptimization() {
        return false;
    }

    /**
     * Access stored animation sequences.
     */
    public PgJvxSrc[][] getAnimations() {
        return m_animArr;
    }

    /**
     * Set the animation flag. Two geometries specified in file are animated.
     * @param animationFlag animation flag. If true the first geometry serves as initial
     * geometry and the second as final geometry of an animation.
     */
    public void setAnimation(boolean animationFlag) {
        m_bIsAnimation = animationFlag;
    }

    /**
     * Check if last loaded geometry is an animation which was reconstructed.
     */
    public boolean isAnimation() {
        return m_bIsAnimation;
    }

    /**
     * Append a geometry to the collection and resize its appearance lists.
     */
    private void addGeometry(PgJvxSrc geom) {
        // The count is raised first so that setSize grows each appearance list to the new count,
        // leaving the new slot null.
        m_numGeoms++;
        m_geomVec.addElement(geom);
        m_geomColor.setSize(m_numGeoms);
        m_geomStyle.setSize(m_numGeoms);
        m_geomTitle.setSize(m_numGeoms);
    }

    /**
     * No specialized geometries are provided.
     */
    public PgGeometryIf[] getSpecializedGeometries(){
	return null;
    }

    /**
     * Read geometry from text reader.
     * @param in source text reader.
     */
    public PgJvxSrc[] read(BufferedReader in) {
	// The animation flag is cleared on every read, so isAnimation reports on the latest read
	// rather than on an earlier one.
	m_bIsAnimation= false;
        if (in == null) {
            PsDebug.warning("missing reader");
	    return null;
	}

	// create geometry vector
        m_geomVec = new Vector();
        // The counter is reset together with the vector; a parse that adds no geometry makes this
        // read return null.
        m_numGeoms = 0;

        // enter syntactic parsing
        boolean succeeded = false;
        try {
            succeeded = parse(in);
        } catch(IOException e) {
            PsDebug.warning("exception during parsing of reader");
            e.printStackTrace();
	    return null;
        }
        if (!succeeded) {
            PsDebug.warning("error during parsing of reader");
	    return null;
	}

	// check for missing geometries
	if( m_numGeoms == 0) {
 	    PsDebug.warning("missing geometries");
	    return null;
	}

	// allocate geometry array
	PgJvxSrc geomArr[] = new PgJvxSrc[m_numGeoms];
	Enumeration geomEnum;
	int i=0;
	int dim= 0;
	// dim holds the vertex dimension shared by all geometries: 0 before the first one, then its
	// dimension, and -1 once any geometry differs.
	for( geomEnum=m_geomVec.elements(); geomEnum.hasMoreElements(); i++) {
	    geomArr[i]= (PgJvxSrc)geomEnum.nextElement();
	    if(dim==0) dim= geomArr[i].getDimOfVertices();
	    else if( dim!=geomArr[i].getDimOfVertices()) dim= -1;

	    // specify default style
	    switch(geomArr[i].getType()) {
		// Only these two types get a default style here; all other types are left unchanged.
		case 30: geomArr[i].showVertices(true); break;
		case 33: geomArr[i].assureNeighbours(); break;
	    }
	}

	// specify parsing results
	if( dim==2) {
	    m_displayOption= new PvDisplayOption();
	    m_displayOption.setNumCameras( 1);
 	    m_displayOption.setCameraProjection( 0, 1);
	    m_displayOption.setCameraInterest( 0, new PdVector( 0., 0., 0.));
	    m_displayOption.setCameraPosition( 0, new PdVector( 0., 0., 1.));
            m_displayOption.setCurrentCamera( 1);
            m_displayOption.setAxesLabel( m_axesLabels);
 	    m_displayOption.setOption( 6, true);
            m_displayOption.setOption( 9, true);
	    if( m_axesStyle!=null) {
		// Option 5 is cleared only for the exact lowercase "none"; any other style sets it.
		m_displayOption.setOption( 5,
		       						(m_axesStyle.equals("none") ? false: true));
		// Style names are matched ignoring case; an unrecognised name falls through to axes type
		// -1.
		if(	   m_axesStyle.equalsIgnoreCase("frame"))
		    m_displayOption.setAxesType( 6);
		else if( m_axesStyle.equalsIgnoreCase("box") || m_axesStyle.equalsIgnoreCase("boxed")) {
		    m_displayOption.setAxesType( 6);
		    m_displayOption.setOption( 12, true);
		}
		else if( m_axesStyle.equalsIgnoreCase("normal"))
		    m_displayOption.setAxesType( 3);
		else m_displayOption.setAxesType( -1);
	    } else {
		m_displayOption.setOption( 5, true);
		m_displayOption.setAxesType( 3);
	    }
	    m_displayOption.setOption( 3, true);
	}
	else if( dim==3) {
	    m_displayOption= new PvDisplayOption();
            m_displayOption.setNumCameras( 1);
            m_displayOption.setCameraPosition( 0, new PdVector( 1.3, -2.4, 2.));
	    m_displayOption.setCameraProjection( 0, 0);
            PdVector center= new PdVector( 3);
            center.setConstant( 0.5);
	    m_displayOption.setCameraInterest( 0, center);
	    m_displayOption.setEnabledCameraClip( 0, false);
	    m_displayOption.setCameraFieldOfView( 0, 0.0);
	    m_displayOption.setCameraRoll( 0, 0.0);
	    m_displayOption.setCurrentCamera( 0);
	    m_displayOption.setCameraNearClip( 0, 0.0);
            m_displayOption.setCameraFarClip( 0, 0.0);
            m_displayOption.setAxesLabel( m_axesLabels);
 	    m_displayOption.setOption( 6, true);
            m_displayOption.setOption( 9, true);
	    if( m_axesStyle!=null) {
		m_displayOption.setOption( 5,
                                                (m_axesStyle.equals("none") ? false: true));
		if( 	   m_axesStyle.equalsIgnoreCase("frame"))
		    m_displayOption.setAxesType( 1);
		else if( m_axesStyle.equalsIgnoreCase("box") || m_axesStyle.equalsIgnoreCase("boxed")) {
		    m_displayOption.setAxesType( 2);
		    m_displayOption.setOption( 12, true);
		}
		else if( m_axesStyle.equalsIgnoreCase("normal"))
		    m_displayOption.setAxesType( 0);
		else m_displayOption.setAxesType( -1);
	    } else {
		// Without an axes style the 3D setup clears option 5 and uses axes type -1, while the 2D
		// setup sets it and uses type 3.
		m_displayOption.setOption( 5, false);
		m_displayOption.setAxesType( -1);
	    }
	    m_displayOption.setOption( 3, true);
	}

    // return result
	return geomArr;
}

    /**
     * Read geometries from a file and name unnamed geometries after the file.
     * @param fileName name of the source file.
     */
    public static PgJvxSrc[] read(String fileName) {
        BufferedReader in= PsUtil.open(fileName);
        if( in==null) {
            PsDebug.warning("could not open = "+fileName);
            return null;
        }
        PgJvxSrc geomArr[]= new PgMaLoader().read(in);
        if( geomArr!=null) {
            for( int i=0; i<geomArr.length; i++) {
                // Only geometries without a name are renamed, using the file base name and array
                // index, e.g. index 2 becomes "base[2]".
                if( geomArr[i]!=null && geomArr[i].getName()==null)
                    geomArr[i].setName(PsUtil.getFileBaseName(fileName)+"["+i+"]");
            }
        }
        // The reader is closed after loading, and a failing close is ignored because the
        // geometries have already been read.
        try {
            in.close();
        } catch(IOException e) {}
        return geomArr;
    }

    /**
     * Write geometry to text writer.
     * @param out destination text writer.
     * @param geomArr array of geometries to be written.
     */
    public boolean write(Writer out, PgJvxSrc geomArr[])
        throws IOException
    {
	// All arguments are checked before anything is written, so a rejected call leaves the writer
	// untouched.
	if( geomArr==null || geomArr.length==0) {
	    PsDebug.warning( "missing geometry");
	    return false;
	}
	m_numGeoms= geomArr.length;
	for( int i=0; i<m_numGeoms; i++) {
	    if( geomArr[i]==null) {
		PsDebug.warning( "missing geometry["+i+"]");
		return false;
	    }
	}

	// write header information
 	out.write("//Maya ASCII 4.0 scene\n");
 	out.write("//Produced with JavaView v."+PsConfig.getVersion()+"\n");
 	out.write("//JavaView is "+PsConfig.getCopyright()+", "+PsConfig.getHomepage()+"\n");
 	out.write("//by "+PsConfig.getAuthors()+"\n");
 	out.write("//   File Format           = Maya ASCII 4.0\n");
 	out.write("//   Date                  = "+ new Date().toString()+"\n");
 	out.write("//   Number of Geometries  = "+m_numGeoms+"\n");
	for( int i=0; i<m_numGeoms; i++) {
	    PgJvxSrc geom= geomArr[i];
	 	out.write("//   Geometry["+String.valueOf(i)+"]           = "+geom.getName()+"\n");
		int numVer= geom.getNumVertices();
	 	out.write("//   Number of Vertices    = "+numVer+"\n");
		int numElem= geom.getNumElements();
		// The element count line is omitted for geometries without elements.
		if(numElem>0)
	 		out.write("//   Number of Elements    = "+numElem+"\n");
	}
 	out.write("//End of Header\n");
 	out.write("requires maya \"4.0\";\n");

	// translate geometry
        PgJvxSrc geom= null;
	// The coordinates of each geometry are written in that geometry's own vertex dimension.
	int dim;
	for( int i=0; i<m_numGeoms; i++) {
	    geom= geomArr[i];
	    dim= geom.getDimOfVertices();
	    String topName= geom.getName();

			// write Meshhead
		out.write("createNode transform -n \""+topName+"P\";\n");
		// The mesh node is parented to a transform named after the geometry plus "P", e.g. "cube"
		// and "cubeP".
		out.write("createNode mesh -n \""+topName+"\" -p \""+topName+"P\";\n");

			// write UV information and texture coordinates to elements and vertices
		int numVer= geom.getNumVertices();
		int numElem= geom.getNumElements();
		boolean bElemUV= false;
		boolean bVerUV= false;
		// Element textures take precedence; vertex textures are written only when element textures
		// are not shown.
		if( geom.isShowingElementTexture()) {
			bElemUV= true;
			PdVector uvFaceArr[][]= geom.getElementTextures();
	 		out.write("setAttr \".uvst[0].uvsn\" -type \"string\" \"map1\";\n");
				// write set command (need to know sum of size of all elements)
			int sumSize= 0;
			// The UV list holds one entry per element corner, e.g. a triangle and a quad give 7
			// entries, indexed 0 to 6.
			for( int i2=0; i2<numElem; i2++)
				sumSize+= geom.getElement(i2).getSize();
	 		out.write("setAttr -s "+sumSize+" \".uvst[0].uvsp[0:"+(sumSize-1)+"]\" -type \"float2\"\n");
				// write the element data, point to original element point and take
				// the following element point as texture assignement
			for( int i2=0; i2<numElem; i2++) {
				int	size= geom.getElement(i2).getSize();
				for( int current=0; current<size; current++) {
					// Corners are rotated by one because face edge k starts at vertex k+1, so the
					// first UV written belongs to the start of the first edge.
					int next=  (current+1)%size;
					out.write(String.valueOf(uvFaceArr[i2][next].m_data[0])+" "
							 +	String.valueOf(uvFaceArr[i2][next].m_data[1]));
					// Entries are separated by newlines, and only the very last entry of the list
					// ends with a semicolon.
					if( i2!=numElem-1 || current!=size-1) out.write("\n");
					else out.write(";\n");
				}
			}
	 		out.write("setAttr \".cuvs\" -type \"string\" \"map1\";\n");
		}
		if( !bElemUV && geom.isShowingVertexTexture()) {
			bVerUV= true;
			PdVector uvPointArr[]= geom.getVertexTextures();
	 		out.write("setAttr \".uvst[0].uvsn\" -type \"string\" \"map1\";\n");
	 		out.write("setAttr -s "+numVer+" \".uvst[0].uvsp[0:"+(numVer-1)+"]\" -type \"float2\"\n");
			for( int i2=0; i2<numVer; i2++) {
				out.write(String.valueOf(uvPointArr[i2].m_data[0])+" "
						 +	String.valueOf(uvPointArr[i2].m_data[1]));
				if( i2!=numVer-1) 	out.write("\n");
				else				out.write(";\n");
			}
	 		out.write("setAttr \".cuvs\" -type \"string\" \"map1\";\n");
		}

			// write coordinates
		PdVector currVec= null;
		PdVector vecArr[]= geom.getVertices();
	 	out.write("setAttr -s "+numVer+" \".vt[0:"+(numVer-1)+"]\"\n");
	 	for( int i2=0; i2<numVer; i2++) {
	 		currVec= vecArr[i2];
	 		for( int i3=0; i3<dim; i3++) {
                 // Coordinates smaller than 1e-10 in magnitude are written as 0.0.
                 if (Math.abs(currVec.m_data[i3]) < 1e-10) {
                    out.write("0.0");
                 } else {
                    out.write(String.valueOf(currVec.m_data[i3]));
                 }
                 if (i3 != dim-1) {
                    out.write(" ");
                 } else {
                    if (i2 != numVer - 1 ) out.write("\n");
                    else out.write(";\n");
                 }
	 		}
		}

			// create face edge structure
		if( numElem>0) {
	 		PiVector elemArr[]= geom.getElements();
	 		PiVector neighbourArr[]= geom.getNeighbours();

	 		int numFace= numElem;
	 		// Each face row has one more slot than its element: slot 0 holds the corner count and
	 		// slot k+1 the index of edge k, e.g. a triangle gives [3, e0, e1, e2].
	 		PiVector faceArr[]= new PiVector[numFace];
	 		Vector edgeVec= new Vector();
	 		int numEdge=0;

				// prepare first dimension of face array,
			for( int i2=0; i2<numElem; i2++) faceArr[i2]= new PiVector( elemArr[i2].getSize()+1);

				// generate faces
			PiVector edge;
			PiVector currElem, currNeighbour, tempElem;
			int verInd= 0;
			int tempSize= 0;
	 		for( int i2=0; i2<numElem; i2++) {
				currElem= elemArr[i2];
				currNeighbour= neighbourArr[i2];
				int currSize= currElem.getSize();
	 			faceArr[i2].m_data[0]= currSize;
	 			for( int i3=0; i3<currSize; i3++) {
					// store edge into edge array if no neighbour or neighbour with larger number
				if( currNeighbour.m_data[i3]==-1 || currNeighbour.m_data[i3]>i2) {
						// determine source and target and generate edge
					verInd= currElem.m_data[(i3+1)%currSize];
					edge= new PiVector( verInd,  currElem.m_data[(i3+2)%currSize]);
					faceArr[i2].m_data[i3+1]= numEdge;
                    			edgeVec.addElement( edge);
						// if not boundary edge, add edge information to face of neighbour
					if( currNeighbour.m_data[i3]!=-1) {
						tempElem= elemArr[currNeighbour.m_data[i3]];
						tempSize= tempElem.getSize();
						for( int i4=0; i4<tempSize; i4++) {
							// The same edge is searched in the neighbour: the same direction
							// stores the edge index, and the opposite direction stores -1-index,
							// e.g. edge 4 becomes -5.
							if(		(tempElem.m_data[(i4+1)%tempSize]==verInd)
                                &&	(tempElem.m_data[(i4+2)%tempSize]==edge.m_data[1]))
                            {
	 							faceArr[neighbourArr[i2].m_data[i3]].m_data[i4+1]= numEdge;
                                break;
                            } else
							if(		(tempElem.m_data[(i4+1)%tempSize]==edge.m_data[1])
                                &&	(tempElem.m_data[(i4+2)%tempSize]==verInd))
                            {
	 							faceArr[neighbourArr[i2].m_data[i3]].m_data[i4+1]= -1-numEdge;
                                break;
                            }
						}
					}
					// The edge count advances only when a new edge is created, so edge indices
					// stay consecutive.
					numEdge++;
				}
			}
		}

			// write edges
	 	out.write("setAttr -s "+numEdge+" \".ed[0:"+(numEdge-1)+"]\"\n");
			// Each edge line lists its start vertex, its end vertex and a trailing 0.
			for( int i2=0; i2<numEdge; i2++) {
			out.write( ((PiVector)(edgeVec.elementAt(i2))).m_data[0] +" "
				+ ((PiVector)(edgeVec.elementAt(i2))).m_data[1]		+" 0");
			if( i2!=numEdge-1) 	out.write("\n");
			else				out.write(";\n");
		}

			// write faces
		int	edgeCounter= 0;
	 	// Exactly one face is written per element, so numFace equals numElem.
	 	out.write("setAttr -s "+numFace+" \".fc[0:"+(numFace-1)+"]\" -type \"polyFaces\"\n");
		for( int i2=0; i2<numFace; i2++) {
  			currElem= faceArr[i2];
			int currSize= currElem.getSize();
			// A face line starts with "f", followed by the corner count from slot 0 and then the
			// edge indices.
			out.write("f");
			for( int i3=0; i3<currSize; i3++)
				out.write(" "+currElem.m_data[i3]);
			if( bElemUV) {
					// write mu line holding consecutive indices to element texture coordinates
				out.write("\nmu 0 "+(currSize-1));
				// Element UVs were written in face order, so each face uses the next consecutive
				// block, e.g. two triangles use 0 1 2 and 3 4 5.
				for( int i3=0; i3<currSize-1; i3++) out.write(" "+(edgeCounter+i3));
				edgeCounter+=(currSize-1);
			} else
			if( bVerUV) {
				out.write("\nmu 0 "+(currSize-1));
				// Vertex UV indices are rotated by one, like the element UVs, so that they line up
				// with edge starts.
				for( int i3=0; i3<currSize-1; i3++) out.write(" "+(elemArr[i2].m_data[(i3+1)%(currSize-1)]));
			}
			if( i2!=numFace-1) 	out.write("\n");
			else				out.write(";\n");
		}
		}

		// Texture nodes are created only when UV data was written for this geometry.
		if( bVerUV || bElemUV) {
	 		out.write("createNode file -n \"tex\";\n");
	 		out.write("setAttr \".ftn\" -type \"string\" \""+geom.getTextureImageName()+"\";\n");
	 		out.write("createNode place2dTexture -n \"place2dTexture1\";\n");
	 		out.write("connectAttr \"tex.oc\" \":lambert1.c\";\n");
	 		out.write("connectAttr \""+topName+".iog\" \":initialShadingGroup.dsm\" -na;\n");
		}
	}
	return true;
}

    /**
     * The result is kept in m_geomArr for getGeometries; a null result from read makes the load
     * fail.
     */
    public boolean load(BufferedReader in) {
        m_geomArr= read(in);
        if( m_geomArr==null) return false;
        return true;
    }
}
