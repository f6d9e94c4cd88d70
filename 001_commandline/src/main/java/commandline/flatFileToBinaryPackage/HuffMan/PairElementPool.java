/*
 * Recycles PairElement objects across Huffman builds through static lists shared by all callers.
 * getPairElement takes the last available element and overwrites its key and freq, or creates a
 * new one. reuse returns every handed-out element to the available list, so elements obtained
 * earlier may later be overwritten.
 */
package commandline.flatFileToBinaryPackage.HuffMan;

import java.util.ArrayList;

class PairElementPool {
    private static int NBR = 100;
    private static ArrayList<PairElement> inuseList = new ArrayList(NBR);
    private static ArrayList<PairElement> availableList = new ArrayList(NBR);
    private static int teller = 0;

    public static PairElement getPairElement(int key,double freq) {
       PairElement res;
        if (availableList.isEmpty()) {
            res = new PairElement(key,freq);
            inuseList.add(res);

        } else {
            res = availableList.remove(availableList.size() - 1);
            inuseList.add(res);
            res.key = key;
            res.freq = freq;
        }
        return res;
    }

    public static void reuse() {
        availableList.addAll(inuseList);
        inuseList.clear();
        teller++;
    }


}
