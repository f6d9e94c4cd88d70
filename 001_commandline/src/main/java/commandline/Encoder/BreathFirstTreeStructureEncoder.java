/*
 * Writes the shape of a node tree as a sequence of "0"/"1" strings into a coded file, visiting
 * nodes breadth first from the given roots. It then records the total code-word count in a
 * separate metadata file. Which objects get flags, and how many, mirrors exactly what
 * BreathFirstMeshEncoder reads back, so the two classes must change together. Encoding runs inside
 * the constructor.
 */
package commandline.Encoder;

import commandline.CodingUtils.CodedFile;
import commandline.Encoder.dynamicProg.Node;
import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.GeometricObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

import junit.framework.Assert;

public class BreathFirstTreeStructureEncoder {

    CodedFile codedFile;
    CodedFile metadata;
    Queue<Node> queue= new LinkedList<Node>();

    public BreathFirstTreeStructureEncoder(ArrayList<Node> rootNodes,CodedFile codedFile,CodedFile metadata) {
       queue.addAll(rootNodes);
       this.codedFile=codedFile;
       this.metadata=metadata;
       encode();
    }
    
    public void encode(){
        while(!queue.isEmpty()){
            Node node = queue.poll();
            GeometricObject obj = node.getGeometricObject();
            if(obj.isATriangle() && !obj.hasToBeConsidered()){
                if(node.hasChildren()){
                    codedFile.addString("1", "hasChildren");
                    ArrayList<Node> toBeAdded= new ArrayList<Node>();
                    ArrayList<GeometricObject> objChildren = obj.getChildren();
                    for(int i=0;i != obj.getNbrOfEdges();i++){
                        GenericEdge edge = obj.getEdge(i);
                        // Each edge of the triangle gets one flag. The flag is 1 when the triangle
                        // still lists that edge among its children, and then the node child tied
                        // to that very edge instance is queued. The assertions check that such a
                        // child exists and wraps the same object.
                        if(objChildren.contains(edge)){
                            codedFile.addString("1", "furtherexists");
                            Assert.assertNotNull(node.getChildCoupledtoGeomObj(edge));
                            toBeAdded.add(node.getChildCoupledtoGeomObj(edge));
                            Assert.assertTrue(node.getChildCoupledtoGeomObj(edge).getGeometricObject()==edge);
                        }
                        else{
                            codedFile.addString("0", "doesnotexistanylonger");
                        }
                    }
                    queue.addAll(toBeAdded);
                }else{
                    codedFile.addString("0", "hasNoChildren");
                }
            }else{
                // Edges of length 2 or less get no flag, and their children are never queued.
                if(!obj.isAnEdge() || obj.getEdge(0).getLengte()>2){
                    if(node.hasChildren()){
                        codedFile.addString("1", "hasChildren");
                        queue.addAll(node.getChildren());
                    }else{
                        codedFile.addString("0", "hasNoChildren");
                    }
                 }
            }
        } 
        // Taken after the loop, so the count covers every flag written above.
        metadata.addString(codedFile.getCodeWoorden().size()+"", "lengte_binaire_enc");
    }
}
