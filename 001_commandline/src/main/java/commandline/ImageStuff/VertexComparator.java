/*
 * Orders vertices by descending x, then descending y, then descending z. For example (5,1) sorts
 * before (3,9), and (2,7) before (2,4).
 */
package commandline.ImageStuff;

import commandline.ImageStuff.GeometricObjects.Vertex;

import java.util.Comparator;

public class VertexComparator implements Comparator<Vertex> {

    public int compare(Vertex v1, Vertex v2) {
        int X1 = v1.getX();
        int Y1 = v1.getY();
        int X2 = v2.getX();
        int Y2 = v2.getY();
        float Z1 = v1.getZ();
        float Z2 = v2.getZ();


        // A smaller x returns 1 and so places v1 after v2. When x, y and z are all equal the
        // result is 0.
        if (X1 < X2)
            return 1;
        else if (X1 > X2)
            return -1;
        else if (Y1 < Y2)
            return 1;
        else if (Y1 > Y2)
            return -1;
        else if (Z1 < Z2) // X and Y equal
            return 1;
        else if (Z1 > Z2)
            return -1;
        else
            return 0;
    }

}
