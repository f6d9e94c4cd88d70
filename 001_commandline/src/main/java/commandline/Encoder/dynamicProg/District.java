/*
 * Groups tree nodes into a district and keeps the union of their pixel locations. Static helpers
 * fit a plane to a set of locations, evaluate that plane at a location, and sum its squared error,
 * reading heights from the shared Image instance.
 */
package commandline.Encoder.dynamicProg;

import Jama.Matrix;

import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * <p> Title: District </p>
 *
 * <p> Description: represents a collection of triangles that perform the
 * predicted area with the shared plane </p>
 *
 */
public class District {

    protected ArrayList<Node> nodes;
    /**
     * Union of the locations of the added nodes, filled in addNode.
     */
    protected HashSet<Loc> locs;

    public District(Node virgin){
        this();
        addNode(virgin);
    }

    public District() {
        nodes = new ArrayList<Node>();
        locs = new HashSet<Loc>();
    }

    public void addNode(Node child){
    // A node already present by equals is neither listed nor merged again.
    if (!nodes.contains(child)) {
      nodes.add(child);
      locs.addAll(child.getGeometricObject().getLocs());
    }
  }

  /**
   * Builds a fresh district from the same nodes, so adding to the copy leaves this one unchanged;
   * the Node objects themselves are shared.
   */
  public District copy() {
    District temp = new District();
    Iterator<Node> ite = nodes.iterator();
    while(ite.hasNext()) {
      temp.addNode(ite.next());
    }
    return temp;
  }

  public boolean contains(Node node){
    return nodes.contains(node);
  }


  // least squares fit of the plane z = A*x + B*y + C
  public static double [] caculateLeastSquaresPlaneFitOf(HashSet<Loc> ps){
    int aantal = ps.size();
    int unknown = 3;
    Matrix z = new Matrix(aantal, 1);
    Matrix M = new Matrix(aantal, unknown);
    int k = 0;
    Iterator<Loc> iterator = ps.iterator();
    while(iterator.hasNext()){
      Loc p= iterator.next();
      z.set(k, 0, Image.getInstance().getPuntOpEnty(p).getZ());
      M.set(k,0,p.getX());
      M.set(k,1,p.getY());
      M.set(k,2,1);
      k++;
    }
    // Normal equations MᵀM·p = Mᵀz: for locations (0,0), (1,0), (0,1) with heights 1, 3, 2 this
    // yields A=2, B=1, C=1.
    Matrix MtM = M.transpose().times(M);
    MtM.print(2, 4);
    Matrix Mtz = M.transpose().times(z);

    Matrix result;
    // A rank below three, as with collinear points or fewer than three locations, gives no unique
    // plane, so null is returned and callers must check for it.
    if (MtM.rank()< 3) {
      System.out.println("matrix is singular: triangle -> degenerate");
      return null;
    }
    else {
      result = MtM.solve(Mtz);
    }
    double a = result.get(0, 0);
    double b = result.get(1, 0);
    double c = result.get(2, 0);
    System.out.println("A B C:=" + a + " " + b + " " + c);
    return new double[]{a,b,c};
  }

  /**
   * Sum of squared differences between image height and plane height over all points; a perfect
   * fit gives 0.
   */
  public static double getDistortion(HashSet<Loc> points,
                                              double[] plane) {
    Iterator<Loc> ite = points.iterator();
    double returnV = 0;
    while (ite.hasNext()) {
      Loc p = ite.next();
      double expectedZ = Image.getInstance().getPuntOpEnty(p).getZ();
      double regeresedZ = getFunctionValueOfPlaneOn(plane,p);
      returnV +=  Math.pow( (expectedZ - regeresedZ),2);
    }
    return returnV;
  }

  public static float getFunctionValueOfPlaneOn( double[] plane,Loc toSolve) {
    double A = plane[ 0];
    double B = plane[ 1];
    double C = plane[ 2];
    return (float) (A*toSolve.getX()+ B* toSolve.getY()+ C);
  }

  /**
   * Returns the live set, not a copy.
   */
  public  HashSet<Loc> getLocs() {
    return locs;
  }


}
