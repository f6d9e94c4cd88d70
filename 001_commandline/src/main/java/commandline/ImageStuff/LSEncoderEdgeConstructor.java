/*
 * Factory subclass that creates LSEncoderEdge objects between two parametrized vertices with a
 * maximum slope. The overload that takes a pixel line passes in the shared Image, so
 * Image.setInstance must have run first.
 */
package commandline.ImageStuff;

import commandline.Encoder.EncoderEdge;
import commandline.Encoder.LSEncoderEdge;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.factories.EncoderEdgeConstructor;

public class LSEncoderEdgeConstructor extends EncoderEdgeConstructor {


    @Override
    public EncoderEdge makeEdge(ParametrizedPiercingVertex begin, ParametrizedPiercingVertex end, int[][] lijn, int maxRico) {
        // Image.getInstance exits the process if no image has been set.
        return new LSEncoderEdge(begin, end, Image.getInstance(), lijn, maxRico);
    }


    @Override
    public EncoderEdge makeEdge(ParametrizedPiercingVertex begin, ParametrizedPiercingVertex end, int maxRico) {
        // This overload passes neither the image nor the line array to the edge.
        return new LSEncoderEdge(begin, end, maxRico);
    }
}
