/*
 * Pairs a symbol or tree-node index with its probability weight.
 */
package commandline.flatFileToBinaryPackage.HuffMan;

class PairElement {
    public PairElement(int key, double freq){
        this.key = key;
        this.freq = freq;
    }
    int key;
    double freq;
}
