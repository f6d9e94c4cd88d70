/*
 * Writes two script files for a 3D plot of a node tree. The data file gets one plot3 segment per
 * visited node, from its vertex centroid to its parent's centroid, at height depth minus level.
 * The second file opens a figure, sets the depth variable and runs the data script by name. A
 * priority queue hands out nodes deepest level first.
 */
package commandline.Encoder.dynamicProg;

import commandline.ImageStuff.LeavesCollector;
import commandline.NormalMeshAlgorithm.Configuration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.PriorityQueue;

public class PlotTreeStructure {
  public static void plotTree(Node node, Configuration config, String suffix) throws
      FileNotFoundException {
    // Names come from the configured output directory and name plus the suffix;
    // FileNotFoundException propagates if a file cannot be opened.
    File file = new File(config.getOutputDir() + File.separator +
                         config.getOutputName() + suffix + "_treedata.m");
    PrintWriter out = new PrintWriter(file);
    File file2 = new File(config.getOutputDir() + File.separator +
                          config.getOutputName() + suffix + "_tree.m");
    PrintWriter out2 = new PrintWriter(file2);
    ArrayList<Node> leaves = LeavesCollector.getLeavesFromNode(node);
    PriorityQueue<Node> pq = new PriorityQueue<Node>(leaves.size(),
        new NodeLevelComparator());
    // Seeds the queue with the grandchildren of node, so node and its direct children appear only
    // as parents; node must be unpruned, as getChildren returns null otherwise.
    ArrayList<Node> childr = node.getChildren();
    Iterator<Node> ite = childr.iterator();
    while (ite.hasNext()) {
      Node n = ite.next();
      if (n.hasChildren()) {
        ArrayList<Node> temp = n.getChildren();
        pq.addAll(temp);
      }
    }
    int max = 0;
    while (!pq.isEmpty()) {
      float sumParentX = 0;
      float sumParentY = 0;
      float sumCurrentX = 0;
      float sumCurrentY = 0;
      Node current = pq.poll();
      Node parent = current.getParent();
      // Averages the vertices, e.g. (0,0), (6,0), (0,3) give centroid (2,1).
      for (int i = 0; i != parent.getGeometricObject().getAantalPunten();
           i++) {
        sumParentX = (float) parent.getGeometricObject().getVertex(i).getX() +
            sumParentX;
        sumParentY = (float) parent.getGeometricObject().getVertex(i).getY() +
            sumParentY;
      }
      float pX = sumParentX / parent.getGeometricObject().getAantalPunten();
      float pY = sumParentY / parent.getGeometricObject().getAantalPunten();
      for (int i = 0; i != current.getGeometricObject().getAantalPunten();
           i++) {
        sumCurrentX = (float) current.getGeometricObject().getVertex(i).getX() +
            sumCurrentX;
        sumCurrentY = (float) current.getGeometricObject().getVertex(i).getY() +
            sumCurrentY;
      }
      float cX = sumCurrentX / current.getGeometricObject().getAantalPunten();
      float cY = sumCurrentY / current.getGeometricObject().getAantalPunten();
      if (current.getLevel() >= 0) {
        String depth;
        if (current.hasChildren()) {
          depth = "" + current.getLevel();
          pq.addAll(current.getChildren());
        }
        else {
          max = Math.max(current.getLevel(),max);
          depth = "depth";
        }
        // A child at level 2 with children and centroid (2,1), under a level-1 parent at (4,5),
        // prints plot3([2.0 4.0],[1.0 5.0],[(depth-2) (depth-1)],'.-'); hold on;.
        out.println("plot3([" + cX + " " + pX + "],[" + cY + " " + pY +
                    "],[(depth-" + depth + ")" +
                    " (depth-" + parent.getLevel() +
                    ")" + "],'.-'); hold on;");
      }
    }
    out2.println("figure;depth=" + max +";");
    // Drops the trailing .m so the line calls the data script by its base name.
    out2.println("" + file.getName().substring(0,file.getName().length()-2));
    out2.flush();
    out2.close();
    out.flush();
    out.close();
  }
}
