package commandline.NormalMeshAlgorithm;

import commandline.CodingUtils.CommitDataStructure;
import commandline.ImageStuff.GeometricObjects.Triangle;

import java.awt.Dimension;
import java.util.ArrayList;

/**
 * deze class bevat een data structuur voor een meshje
 * samen met de bijbehorende snijPixelstrategy
 *
 */
public abstract class Mesh {
    protected SnijPixelStrategy snij;
    /**
     * Starts empty; getRootTriangles hands out this same list, so callers that add to it change
     * the mesh.
     */
    protected ArrayList<Triangle>rootTriangles; //zijn alle wortelTrianglen van het mesh
    protected  Configuration configuration;

    public Mesh(SnijPixelStrategy snij,Configuration configuration) {
        this.snij= snij;
        rootTriangles = new ArrayList<Triangle>();
        this.configuration=configuration;
    }
    public abstract Dimension getDimension();
    public abstract void commit(CommitDataStructure data);

    public ArrayList<Triangle> getRootTriangles() {
        return rootTriangles;
    }
}
