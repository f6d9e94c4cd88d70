package commandline.flatFileToBinaryPackage.HuffMan;

import commandline.Algorithms.ArrayHandler;
import commandline.debuggingCode.Debug;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Huffman coder.
 */
public class Huffman {

    /**
     * PMF and _dad hold 2n slots because internal nodes get indices from n upward. In _dad a
     * positive value marks a left child, a negative value a right child, and 0 marks the root.
     */
    public double[] PMF;                  // pdf
    int[] _dad;                   // binary tree
    BigInteger[] _code;           // the codes for each value, of any length
    int[] _len;                   // the length of each code

    int _root;
    private int PMF_SIZE;
    private int MAX_SIZE;
    static final int BITS_PER_CHAR = 8;


    public Huffman(double[] PMF) {
        reinitializePMF(PMF);
    }

    public Huffman() {
    }

    /**
     * The arrays only grow, so a smaller table reuses the earlier storage. Pool elements from the
     * previous build are recycled here.
     */
    public void reinitializePMF(double[] PMF) {
        PairElementPool.reuse();
        PMF_SIZE = PMF.length;
        if (MAX_SIZE < PMF_SIZE) {
            this.PMF = new double[PMF_SIZE * 2];
            _dad = new int[2 * PMF_SIZE];
            _code = new BigInteger[PMF_SIZE];
            _len = new int[PMF_SIZE];
            MAX_SIZE = PMF_SIZE;
        }

        double totaal = 0;
        for (int i = 0; i != this.PMF_SIZE; i++) {
            this.PMF[i] = PMF[i];
            totaal += PMF[i];
        }
        // The probabilities must sum to between 0.99 and 1.01; otherwise the method logs and
        // throws a NullPointerException.
        if (totaal < 0.99 || totaal > 1.01) {
            Debug.print("arraytotaal" + ArrayHandler.totaal(PMF));
            Debug.print("totaal:= " + totaal);
            Debug.print("Error Huffman -> totaal van _count (PDF) is !=1");
            ((Object) null).notify();
            System.exit(-1);
        }
        compress();
    }

    /**
     * Returns the code for this char.
     *
     * @param val the char whose code is required
     * @throws IndexOutOfBoundsException dude, you gotta supply a legit character
     * @return the code
     */

    public String charCode(int val) throws IndexOutOfBoundsException {
        // Emits _len bits of _code, most significant first, e.g. len 3 and code 5 give "101". A
        // zero-probability value gives "".
        StringBuffer code = new StringBuffer();
        for (int b = _len[val]; b > 0; b--)
            code.append(_code[val].testBit(b - 1) ? 1 : 0);

        return code.toString();


    }

    /**
     * transform the codes into a arrayList
     *
     * @return
     */

    public ArrayList<String> getArrayListOfCodeWords() {
        ArrayList<String> res = new ArrayList(PMF_SIZE);
        for (int i = 0; i != PMF_SIZE; i++) {
            res.add(charCode(i));
        }
        return res;
    }

    // Implementation

    private void compress() {
        // use a priority queue - lowest freq has highest priority
        PriorityQueue heap = new PriorityQueue();
        // Only values with positive probability get a leaf.
        for (int i = 0; i < PMF_SIZE; i++)
            if (PMF[i] > 0) {
                PairElement elem = PairElementPool.getPairElement(i, PMF[i]);
                heap.insert(elem);
            }

        // construct the tree, adding new dads (<0 signifies rhs)
        int k = PMF_SIZE;
        // Merges the two least probable nodes into new node k; the right child is stored with a
        // negated parent index.
        while (heap.size() > 1) {
            PairElement lhs = heap.removeMin();
            PairElement rhs = heap.removeMin();
            _dad[k] = 0;
            _dad[lhs.key] = k;
            _dad[rhs.key] = -k;
            PMF[k] = PMF[lhs.key] + PMF[rhs.key];
            // new element for future queue
            if (!heap.isEmpty()) {
                PairElement elem = new PairElement(k, PMF[k]);
                heap.insert(elem);
            }
            k++;
        }

        // special case where only one dataset used at all
        if (heap.size() == 1) {
            PairElement lhs = heap.removeMin();
            _dad[k] = 0;
            _dad[lhs.key] = k;
            PMF[k] = PMF[lhs.key];
            k++;
        }

        // remember the index of the root
        _root = k - 1;

        // compute strings for each character
        for (int i = 0; i < PMF_SIZE; i++) {
            Vector code = new Vector();
            int len = 0;
            BigInteger c = BigInteger.ZERO;
            if (PMF[i] != 0) {  // skip if pmf no good
                int dad = _dad[i];
                while (dad != 0) {
                    if (dad < 0) {
                        c = c.setBit(len);
                        dad = -dad;
                    }
                    code.addElement(new Integer(dad));
                    dad = _dad[dad];
                    len++;
                }
            }
            _code[i] = c;
            _len[i] = len;
        }

    }


    /**
     * simple test program.
     * @param  args Command-line args, ignored
     */
    public static void main(String[] args) {
        // construct somewhere to stick the PDF
        double[] PDF = new double[50];
        double totaal = 0;
        for (int i = 0; i != PDF.length; i++) {
            // construct some random values whose sum is 1
            PDF[i] = (float) Math.random();
            totaal += PDF[i];
        }
        for (int i = 0; i != PDF.length; i++) {
            // normalise so that tot = 1
            PDF[i] = PDF[i] / totaal;
        }

        Huffman cvt = new Huffman(PDF);
        cvt.compress();
        float averageCodeWordLength = 0;
        float entropy = 0;
        for (int i = 0; i != PDF.length; i++) {
            String code = cvt.charCode(i);
            Debug.print("de code van de het " + i + "-de woord met kans " + cvt.PMF[i] + " =" + code);
            averageCodeWordLength += (code.length() * cvt.PMF[i]);
            entropy += Math.log(cvt.PMF[i]) / Math.log(2) * cvt.PMF[i];

        }
        Debug.print("Entropie:= " + (-entropy) + " Symboollengte := " + averageCodeWordLength + " " +
                "Ongecomp. symb. lengte (log_2(N)):= " + (Math.log(PDF.length) / Math.log(2)));
    }
}
