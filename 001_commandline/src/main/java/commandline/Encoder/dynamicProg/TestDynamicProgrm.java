/*
 * Manual test that encodes one image with fixed command-line options and builds a node tree from
 * the resulting root triangles. It then prunes that tree and prints the level and subtree cost of
 * each node it reaches.
 */
package commandline.Encoder.dynamicProg;

import commandline.CodingUtils.DataStructure;
import commandline.Encoder.EncoderTypeSelector;
import commandline.Encoder.NormalMeshEncoder;
import commandline.Norm.NormenMaker;
import commandline.debuggingCode.Debug;

import java.io.File;
import java.util.ArrayList;

import testbench.Paths;

public class TestDynamicProgrm {

  String path_original_fig;
  String path_output_dir;
  String separator;
  /**
   * Base name of the test image; the input path appends .bmp to it under the image database
   * directory.
   */
  String image_name = "hor_1_little";

  public TestDynamicProgrm() {
    separator = File.separator;
    path_original_fig = Paths.getPathToImageDB() + separator + image_name +
        ".bmp";
    path_output_dir = "E:" + separator + "subversion_sandbox" + separator +
        "Nodic_Gui" + separator +
        "output" + separator + "test";
  }

  public void test() {
    int iterationType = 0;
    int stopvalue = 5;
    int normalmapping = 0;

    String args[] = new String[] {
        "-i", "" + path_original_fig,
        "-o", "" + path_output_dir,
        "-n", "test",
        "-IT", "" + iterationType,
        "-PSNR", "" + stopvalue,
        "-K", "280", "-N", "80", "-L", "75",
        "-Con", "" + 2,
        "-compressionType",
        EncoderTypeSelector.getNameForCompressionType(EncoderTypeSelector.GENERIC_COMPRESSION),
        "-D", "" + 12,
        "-maxr", "" + 12,
        "-Wnr", "" + 2,
        "-Wnt", "" + 1};
    // With normalmapping nonzero the array grows by one and -mb goes last; at 0, as set here, args
    // stay unchanged.
    if (normalmapping != 0) {
      String[] tmp = new String[args.length + 1];
      for (int i = 0; i < args.length; i++) {
        tmp[i] = args[i];
      }
      tmp[tmp.length - 1] = "-mb";
      args = tmp;
    }
    for (String debug : args) {
      Debug.print(debug);
    }
    try {
      NormalMeshEncoder encoder = NormalMeshEncoder.commandline(args);
      DataStructure bqt = encoder.getBreathFirstDataStructure();
      ArrayList treeList = bqt.getTriangles();
      // Takes the first getNumberOfRootTriangles entries of the triangle list as roots, e.g. with
      // 2 roots, indices 0 and 1.
      ArrayList listOfRoot = new ArrayList(bqt.getNumberOfRootTriangles());
      for(int i = 0; i != bqt.getNumberOfRootTriangles();i++) {
        listOfRoot.add(treeList.get(i));
      }
      // NodeFactory yields plain Node objects, so costs use child counts rather than offset-based
      // BitNode budgets.
      TreeBuilder treebuilder = new TreeBuilder(listOfRoot,new NodeFactory());
      treebuilder.buildTree();
      Tree tree = treebuilder.getTree();
      // 10 is the initial Lagrangian; L_2 is the index of the error norm.
      tree.prune(10f,NormenMaker.L_2);
      tree.print();
    }
    catch (Exception ex) {
      ex.printStackTrace();

    }
  }

  public static void main(String[] args) {
    new TestDynamicProgrm().test();
  }

}
