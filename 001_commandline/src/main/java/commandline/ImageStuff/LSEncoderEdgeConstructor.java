package commandline.ImageStuff;

import commandline.Encoder.EncoderEdge;
import commandline.Encoder.LSEncoderEdge;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.factories.EncoderEdgeConstructor;

/**
 * Produces LSEncoderEdge instances for the edge factory.
 */
public class LSEncoderEdgeConstructor extends EncoderEdgeConstructor {


    @Override
    public EncoderEdge makeEdge(ParametrizedPiercingVertex begin, ParametrizedPiercingVertex end, int[][] RECONSTRUCTIONMAP, int reftri) {
        // Needs the Image singleton. If none has been set, Image.getInstance ends the process.
        EncoderEdge encoderEdge = new LSEncoderEdge(begin, end, Image.getInstance(), RECONSTRUCTIONMAP, reftri);
        return encoderEdge;
    }


    @Override
    public EncoderEdge makeEdge(ParametrizedPiercingVertex begin, ParametrizedPiercingVertex end, int direction) {
        // Does not touch the image, so no singleton is needed.
        return new LSEncoderEdge(begin, end, direction);
    }
}
