/*
 * Refines the base mesh in up to seven passes over one shared triangle list. The mesh is first
 * committed into the data structure. Each pass then walks the list from where the previous pass
 * stopped. For every triangle that still has to be considered, it computes the best encoder
 * tesselation and commits that back into the same structure. Triangles committed during a pass lie
 * beyond that pass's end bound, so they are only visited in the next pass.
 */
package commandline.Encoder;

import commandline.CodingUtils.DataStructure;
import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.GeometricObjects.factories.EdgeConstructorTriangleMakerFactory;
import commandline.ImageStuff.Topology.AbstractTesselation;
import commandline.ImageStuff.Topology.ConnectieCriterium;
import commandline.ImageStuff.Topology.ConnectionCriteriumSelector;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.SnijPixelStrategy;

public class SelectiveMeshIterator  {
    /**
     * Next list position to read. It is never reset, so each pass begins where the previous one
     * ended.
     */
    private int index_nu;
    /**
     * Inclusive last index of the current pass. With two triangles in the list it is 1; with an
     * empty list it is -1, and the first pass ends at once.
     */
    private int index_tot_en_met;
    private DataStructure dataStructure;
    private SnijPixelStrategy snijPixelStrategy;
    private Configuration configuration;
    EdgeConstructorTriangleMakerFactory edgeConstructorTriangleMakerFactory;

    public SelectiveMeshIterator(EncoderMesh mesh, DataStructure dataStructure, SnijPixelStrategy snijPixelStrategy, Configuration config, EdgeConstructorTriangleMakerFactory edgeConstructorTriangleMakerFactory) {
        this.configuration = config;
        this.edgeConstructorTriangleMakerFactory=edgeConstructorTriangleMakerFactory;
        this.snijPixelStrategy = snijPixelStrategy;
        this.dataStructure=dataStructure;
        // The commit must come before the bound is read, because the bound is taken from the list
        // this commit fills.
        mesh.commit(dataStructure);
        this.index_nu = 0;
        this.index_tot_en_met = dataStructure.getTriangles().size() - 1;
        perform();
    }

    private void perform()    {
        for (int i = 0; i != 7; i++) {
            while (this.hasNext()) {
                GeometricObject tri = getNextTriangleToBeReFined();
                if (tri == GeometricObject.DEFAULT_GEOM) {
                    continue;
                }
                ConnectieCriterium crit = ConnectionCriteriumSelector.createCriterium(ConnectionCriteriumSelector.CONVEX_CONNECTION_CRITERIUM, configuration.getWhichNormToUseForTesselation());
                AbstractTesselation driehoeken = tri.getBestEncoderTesselation(snijPixelStrategy, crit, edgeConstructorTriangleMakerFactory, configuration);
                driehoeken.commit(dataStructure);
            }
        }
    }

    private boolean hasNext() {
        // At the end of a pass the bound moves to the list's current end. If a pass over indices 0
        // and 1 grew the list to six, the bound becomes 5 and the next pass visits 2 to 5. If
        // nothing was added, the remaining passes end immediately.
        if (index_nu == index_tot_en_met + 1) {
            index_tot_en_met = dataStructure.getTriangles().size() - 1;
            return false;
        }
        return true;
    }

    private GeometricObject getNextTriangleToBeReFined() {
        Triangle next = dataStructure.getTriangles().get(index_nu);
        index_nu = index_nu + 1;
        // A skipped triangle still advances the cursor, so no later pass returns to it.
        if (!next.hasToBeConsidered()) {
            return GeometricObject.DEFAULT_GEOM;
        }
        return next;
    }
}
