/*
 * Builds base-mesh triangulations from an image, and both methods start from a RegularLatice.
 * makePaperTriangulation selects piercing points and triangulates them with QuadraticAlgorithm. It
 * then passes the result through SterDecimator, DecimateAndThrowOldAway and VTKDecimator in that
 * order, writing each stage to a debug file. makeDyadicTriangulation triangulates the distinct
 * endpoints of the lattice edges and does no decimation.
 */
package commandline.baseMeshGeneration;

import commandline.Encoder.EncoderEdge;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.Vertex;
import commandline.ImageStuff.Image;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;
import commandline.baseMeshGeneration.delaunaypackage.QuadraticAlgorithm;
import commandline.baseMeshGeneration.delaunaypackage.Triangulation;
import commandline.baseMeshGeneration.pointDecimators.SterDecimator;
import commandline.baseMeshGeneration.pointDecimators.VTKDecimator;
import commandline.baseMeshGeneration.pointInsertor.DecimateAndThrowOldAway;
import commandline.baseMeshGeneration.pointSelectors.PiercingPointSelector;
import commandline.baseMeshGeneration.utilities.RegularLatice;
import commandline.baseMeshGeneration.utilities.VertexToRealPoint;
import commandline.debuggingCode.Debug;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.HashSet;

public class TriangulationFactory {

    public static Triangulation makePaperTriangulation(Image imagetje,
                                                       Configuration configuration,
                                                       TriangleImplType implType,
                                                       SnijPixelStrategy pixelstrat,
                                                       int latticedensity,
                                                       int ptSelectieNbr,
                                                       int percentage,
                                                       double disparity) {


               // If the debug file cannot be opened, the exception is printed and the method goes
               // on.
               PrintStream debugPrinter = null;

          try {
              // Both methods use the same file name, and a PrintStream on a File empties an
              // existing file, so each run replaces what the other wrote.
              debugPrinter = new PrintStream(new File(configuration.getOutputDir() + File.separator + configuration.getOutputName() + "_basemesh.m"));
          } catch (FileNotFoundException e) {
              System.out.print("no file found");
              e.printStackTrace();
          }
          RegularLatice input = new RegularLatice(imagetje, latticedensity,configuration) ;
          Debug.print("Printen van het latice");
          input.print(debugPrinter,"regular_");

          // ptSelectieNbr and the pixel strategy decide which lattice vertices go on to the
          // triangulation.
          PiercingPointSelector piercingPointSelector = new PiercingPointSelector(input, pixelstrat, ptSelectieNbr);
          piercingPointSelector.print(debugPrinter);
          Debug.print("PiercingPointSelector selected" + piercingPointSelector.getVertices().length + "points ");
          VertexToRealPoint vertexToRealPoint = new VertexToRealPoint(piercingPointSelector.getVertices());
          Triangulation tr = new Triangulation(vertexToRealPoint.getRealpoints());
          // triangulate works on tr in place.
          new QuadraticAlgorithm().triangulate(tr);

          Debug.print("% printen van de initiele triangulatie na de selectie van de piercing punten");
          tr.print(debugPrinter,"voor_ster_");
          // The third argument is 8 degrees in radians, about 0.1396.
          SterDecimator sterDecimator = new SterDecimator(tr, imagetje, 8.0 * Math.PI / 180);
          Triangulation tr2 = sterDecimator.getTriangulation();
          tr2.print(debugPrinter,"na_ster_");

                // Each stage takes the previous triangulation and returns its own result through
                // getTriangulation.
                DecimateAndThrowOldAway simpleDecimator = new DecimateAndThrowOldAway(tr2);
                Triangulation tr5 = simpleDecimator.getTriangulation();
                tr5.print(debugPrinter,"na_point_insertion_");
                // The file is closed before VTK decimation, so that stage writes nothing to it.
                debugPrinter.close();
                // The percentage comes from configuration.getPercentage(), not from the percentage
                // argument.
                VTKDecimator d = new VTKDecimator(configuration.getPercentage(), implType, tr5, pixelstrat, configuration);


                // If decimate or getTriangulation throws, a message is printed and tr5, the
                // triangulation from before VTK decimation, is returned.
                try {
                    d.decimate();
                    return d.getTriangulation();
                } catch (Exception e) {
                    Debug.print("Error: unable to execute vtkDecimator!!!!!");
                }
                return tr5;
    }



    public static Triangulation makeDyadicTriangulation(Image imagetje,
                                                       Configuration configuration,

                                                       SnijPixelStrategy pixelstrat,
                                                       int latticedensity,
                                                       int ptSelectieNbr,
                                                       int percentage,
                                                       double disparity) {


                            PrintStream debugPrinter = null;

                       try {
                           debugPrinter = new PrintStream(new File(configuration.getOutputDir() + File.separator + configuration.getOutputName() + "_basemesh.m"));
                       } catch (FileNotFoundException e) {
                           System.out.print("no file found");
                           e.printStackTrace();
                       }
                       RegularLatice input = new RegularLatice(imagetje, latticedensity,configuration) ;
                       Debug.print("Printen van het latice");
                       input.print(debugPrinter,"regular_");
                       // Here the debug file holds only the lattice.
                       debugPrinter.close();
				// unieke eindpunten van de lattice-kanten verzamelen
				HashSet<ParametrizedPiercingVertex> vertices = new java.util.HashSet<ParametrizedPiercingVertex>();

				
                        // An endpoint is added only when isOn is false for every vertex already
                        // collected, which is a linear scan per endpoint. Example: if one edge's
                        // end isOn the next edge's begin, the two edges add three vertices.
                        for(EncoderEdge e: input.getEncoderEgdes())
                        {
                        	ParametrizedPiercingVertex v = e.getBegin();
                        	boolean found = false;
                        	for(ParametrizedPiercingVertex rv :vertices )
                        	{
                        		if (rv.isOn(v))
                        		{
                        			found = true;
                        			break;
                        		}
                        	}
                        	// The begin vertex is checked before the end vertex, so of two
                        	// endpoints that match, the one seen first is kept.
                        	if (!found) vertices.add(v);
                            ParametrizedPiercingVertex p = e.getEind();
                        	found = false;
                        	for(ParametrizedPiercingVertex rv :vertices )
                        	{
                        		if (rv.isOn(p))
                        		{
                        			found = true;
                        			break;
                        		}
                        	}
                        	if (!found) vertices.add(p);
                        }
         				
                        // The array follows the set's iteration order, which HashSet does not
                        // specify.
                        Vertex[] vValue = new Vertex[vertices.size()];
                        int i = 0;
                        for(ParametrizedPiercingVertex v : vertices)
                        	vValue[i++] = v;
                        
                       VertexToRealPoint vertexToRealPoint = new VertexToRealPoint(vValue);
                       Triangulation tr = new Triangulation(vertexToRealPoint.getRealpoints());
                       // The triangulation is returned as soon as triangulate finishes, with no
                       // decimation stages.
                       new QuadraticAlgorithm().triangulate(tr);

                             return tr;
               }


}
