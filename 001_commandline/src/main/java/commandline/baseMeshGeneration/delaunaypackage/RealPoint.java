/*
 * An immutable point with float coordinates. distance takes the differences in float before hypot
 * widens them; for example, (0,0) to (3,4) gives 5.
 */
package commandline.baseMeshGeneration.delaunaypackage;

/**
 * Punt met reele coordinaten in het beeldvlak.
 */
public class RealPoint {
    private float x;
    private float y;

    public RealPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float x() {
        return x;
    }

    public float y() {
        return y;
    }

    /**
     * Euclidische afstand tot p.
     */
    public float distance(RealPoint p) {
        return (float) Math.hypot(x - p.x, y - p.y);
    }
}
