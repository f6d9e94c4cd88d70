/*
 * Decodes one symbol from the front of a list of single-character bit strings by finding the first
 * codeword in the table that prefixes it. The matched bits are removed from the list, and the
 * codeword's table index is returned. Codes must be prefix-free for the answer to be unique.
 */
package commandline.flatFileToBinaryPackage.HuffMan;

import java.util.ArrayList;

import junit.framework.Assert;

public class CodeRetriever {

    public static int getAndRemoveOriginal(ArrayList<String> nbrSymbol, ArrayList<String> codes) throws NotEnoughBytesException {
        int res=0;
        boolean gelukt = false;
        for(int i=0;i!=codes.size();i++) {
            String vergelijk = codes.get(i);
            if(isHead(nbrSymbol,vergelijk)){
                for(int j=0;j!=vergelijk.length();j++) {
                    nbrSymbol.remove(0);
                }
                res = i;
                gelukt = true;
                break;
            }

        }

        Assert.assertTrue(gelukt);
        return res;

    }

    private static boolean isHead(ArrayList<String> nbrSymbol, String vergelijk) throws NotEnoughBytesException {
        if(vergelijk.equalsIgnoreCase("")) {
            return false;
        }
        boolean res = true;
        int lengte = vergelijk.length();
        char[] chars = vergelijk.toCharArray();
        try{
            for(int i=0;i!=lengte;i++) {
                if(!nbrSymbol.get(i).equals(chars[i]+"")) {
                    res = false;
                    break;
                }
            }
        }catch(Exception e) {
            // Reading past the end of the list only happens while every bit so far matched, so the
            // input ends in the middle of a codeword.
            if(res) throw new NotEnoughBytesException(new CodeRetriever());
        }
        return res;
    }
}
