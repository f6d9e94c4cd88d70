/*
 * Pairs a vertex with a float offset; both are set once in the constructor and only read back
 * through the two getters.
 */
package commandline.baseMeshGeneration.utilities;

import commandline.ImageStuff.GeometricObjects.Vertex;

public class PiercingPointOffsetStruct {

    private Vertex piercing;
    private float offset;

    public PiercingPointOffsetStruct(Vertex piercing,float offset) {

        this.piercing=piercing;
        this.offset=offset;
    }

    public float getOffset() {
        return offset;
    }

    public Vertex getPiercingPoint() {
        return piercing;
    }
}
