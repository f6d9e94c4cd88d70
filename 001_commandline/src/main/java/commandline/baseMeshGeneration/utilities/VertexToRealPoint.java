/*
 * Converts vertices into delaunay RealPoints in the constructor, one per vertex at the same index,
 * and getRealpoints returns that array.
 */
package commandline.baseMeshGeneration.utilities;

import commandline.CodingUtils.MyRandom;
import commandline.ImageStuff.GeometricObjects.Vertex;
import commandline.baseMeshGeneration.delaunaypackage.RealPoint;

public class VertexToRealPoint {

    private RealPoint[] realpoints;

    public VertexToRealPoint(Vertex[] vertexs) {

        realpoints=new RealPoint[vertexs.length];

        for(int i=0;i!=vertexs.length;i++) {

            // Two separate draws give x and y independent offsets, each MyRandom.random() scaled
            // by 0.2.
            float randomFloat= (float) (MyRandom.random()*0.2f);
            float randomFloat1= (float) (MyRandom.random()*0.2f);
            //small random jitter so the points do not lie on integer coordinates
            float x=vertexs[i].getX()+randomFloat;
            float y=vertexs[i].getY()+randomFloat1;
            realpoints[i]=new RealPoint(x,y);
        }


    }


    public RealPoint[] getRealpoints() {
        return realpoints;
    }
}
