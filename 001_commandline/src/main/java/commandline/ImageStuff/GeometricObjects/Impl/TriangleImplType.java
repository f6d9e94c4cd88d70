/*
 * Lists the four triangle value models and maps each one to its implementation class, an integer
 * code and its edge-constructor factory. getTypeFromCode inverts getTriangleImplOfTypeCode for
 * codes 0 to 3.
 */
package commandline.ImageStuff.GeometricObjects.Impl;

import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.factories.ConstantEdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.GeometricObjects.factories.EncoderEdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.GeometricObjects.factories.LeastSquaresEdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.GeometricObjects.factories.TwoValuedEdgeConstructorTriangleMakerFactory;

public enum TriangleImplType {

    INTERPOLOLATING,
    LSQUARE,
    TWO_VALUEED,
    MEAN
    ;

    /**
     * These codes do not follow declaration order: TWO_VALUEED has ordinal 2 but code 3, and MEAN
     * has ordinal 3 but code 2, so ordinal() cannot stand in for the code.
     */
    public static final int NORMAL = 0;
    public static final int LEAST_SQUARES = 1;
    public static final int MEAN_VALUED = 2;
    public static final int TWO_VALUED = 3;    

    /**
     * Creates a new implementation for the given triangle on each call; LSQUARE fits its plane
     * during construction.
     */
    public static TriangleImpl getTriangleImplOfType(TriangleImplType type, Triangle triangle) {
        switch (type) {
            case INTERPOLOLATING:
                return new InterpTriangleImpl(triangle);                
            case LSQUARE:
                return new LSTriangleImpl(triangle);
            case TWO_VALUEED:
                return new TwoValuedTriangleImpl(triangle);
            case MEAN:
                return new MeanTriangleImpl(triangle);
        }
        return null;
    }
    
    public static int getTriangleImplOfTypeCode(TriangleImplType type) {
        switch (type) {
            case INTERPOLOLATING:
                return NORMAL;
            case LSQUARE:
                return LEAST_SQUARES;
            case TWO_VALUEED:
                return TWO_VALUED;
            case MEAN:
                return MEAN_VALUED;
        }
        return -1;
    }

    /**
     * Any code other than 0 to 3 returns null.
     */
    public static TriangleImplType getTypeFromCode(int typecode) {
        switch (typecode) {
            case NORMAL:
                return INTERPOLOLATING;
            case LEAST_SQUARES:
                return LSQUARE;
            case MEAN_VALUED:
                return MEAN;
            case TWO_VALUED:
                return TWO_VALUEED;
        }
        return null;
    }
    
    /**
     * Interpolating pairs with the encoder factory and mean with the constant factory; the
     * least-squares and two-valued types use their own factories.
     */
    public static EdgeConstructorTriangleMakerFactory getEdgeConstructorTriangleMakerFactory(TriangleImplType type){
    	switch(type){
    	case INTERPOLOLATING:
    		return new EncoderEdgeConstructorTriangleMakerFactory();
    	case LSQUARE:
    		return new LeastSquaresEdgeConstructorTriangleMakerFactory();
    	case TWO_VALUEED:
    		return new TwoValuedEdgeConstructorTriangleMakerFactory();
    	case MEAN:
    		return new ConstantEdgeConstructorTriangleMakerFactory();
    	}
    	System.out.println("couldn't find EdgeConstructorTriangleMakerFactory");
    	System.exit(-2);
    	return null;
    }
}
