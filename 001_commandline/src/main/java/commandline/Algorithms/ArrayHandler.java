package commandline.Algorithms;

import commandline.debuggingCode.Debug;

import java.util.ArrayList;

/**
 * Holds the given rows of pairs without copying them; only columns 0 and 1 are ever read.
 */
public class ArrayHandler {
	int[][] gegevens;
	public ArrayHandler(int[][]gegevens) {
		this.gegevens=gegevens;
	}
	
	/**
	 * geeft de dataElementen terug tot aan de gegeven positie
	 * @param p
	 * @return
	 */
	public int [][] getBeginElementen(int p){
		// Returns positions 0 to p inclusive, so p=2 gives 3 pairs; p must be below
		// gegevens.length.
		int [][] gegevensrij=new int [p+1][2];
		for(int j = 0; j!=gegevensrij.length; j++){
            gegevensrij[j][0] = gegevens[j][0];
            gegevensrij[j][1] = gegevens[j][1];
		}
		return gegevensrij;
	}
	
	/**
	 * geeft de dateElementen terug vanaf de gegeven positie
	 * @param p
	 * @return
	 */
	public int [][] getEindElementen(int p){
		// Returns positions p to the end; with 5 rows, p=2 gives 3 pairs and p=5 gives none.
		int [][] gegevensrij=new int [gegevens.length-p][2];
		for(int j = p; j!=gegevens.length; j++){
            gegevensrij[j-p][0] = gegevens[j][0];
            gegevensrij[j-p][1] = gegevens[j][1];
		}
		return gegevensrij;
	}
	
	/**
	 * geeft de mean van alle elementen in de input array terug
	 * @param input
	 * @return
	 */
	public static float mean(float [] input){
		// An empty array gives 0f/0, which is NaN.
		return totaal(input)/input.length;
		
		
	}
	/**
	 * geeft de som van alle elementen in de input array
	 * @param input
	 * @return
	 */
	public static float totaal(float [] input){
		float totaal=0f;
		for(int j = 0; j!=input.length; j++){
            totaal=totaal+input[j];
		}
		return totaal;
	}
	/**
	 * geeft de som van alle elementen in de input array
	 * @param input
	 * @return
	 */
	public static double totaal(double [] input){
		double totaal=0d;
		for(int j = 0; j!=input.length; j++){
            totaal=totaal+input[j];
		}
		return totaal;
	}
	/**
	 * geeft een rij met maal len, keer de input erin
	 * @param input
	 * @param len
	 * @return
	 */
	public static float[] repmat(float[] input, int len) {
		// Concatenates len copies, e.g. {1,2} with len 3 gives {1,2,1,2,1,2}; len 0 gives an empty
		// array.
		float [] returnvalue=new float[input.length*len];
		
		for(int i = 1; i<=len; i++){
			for(int j = 0; j!=input.length; j++){
	            returnvalue[(i-1)*input.length + j]=input[j];
			}
		}
		return returnvalue;
	}
	
	/**
	 * geeft de positie in de input array terug van het maximum
	 * @param input
	 * @return
	 */
	public static int getMaxPos(float [] input) {
		// The strict comparison keeps the first index on ties. The result is -1 for an empty
		// array, all NaN, or all negative infinity.
		int pos=-1;
		float max=Float.NEGATIVE_INFINITY;
		for(int j = 0; j!=input.length; j++){
            if(input[j]>max){
            	max=input[j];
            	pos=j;
            }
		}
		if (pos==-1) {//oeps, gaat hier wat niet goed...
			Debug.print("ERROR IN ARRAYHANDLER: getMaxPos ; pos:= "+pos);
			Debug.print("de rij ziet er als volgt uit:");
			printrij(input);
		}
		return pos;
	}
	
	
	/**
	 * geeft de positie in de input array terug van het maximum
	 * @param input
	 * @return
	 */
	public static int getMaxPos(ArrayList<Double> input) {
		// Same rule as the float version, but the contents are not printed; a null element throws.
		int pos=-1;
		double max=Double.NEGATIVE_INFINITY;
		for(int j = 0; j!=input.size(); j++){
            if(input.get(j).doubleValue()>max){
            	max=input.get(j).doubleValue();
            	pos=j;
            }
		}
		if (pos==-1) {//oeps, gaat hier wat niet goed...
			Debug.print("ERROR IN ARRAYHANDLER: getMaxPos ; pos:= "+pos);
			Debug.print("de rij ziet er als volgt uit:");
		}
		return pos;
	}
	
	/**
	 * geeft de positie in de input array terug van het maximum
	 * @param input
	 * @return
	 */
	public static int getMaxPos(double [] input) {
		// Same rule as the float version: the first maximum wins, and -1 means no element beat
		// negative infinity.
		int pos=-1;
		double max=Double.NEGATIVE_INFINITY;
		for(int j = 0; j!=input.length; j++){
            if(input[j]>max){
            	max=input[j];
            	pos=j;
            }
		}
		if (pos==-1) {//oeps, gaat hier wat niet goed...
			Debug.print("ERROR IN ARRAYHANDLER: getMaxPos ; pos:= "+pos);
			Debug.print("de rij ziet er als volgt uit:");
			printrij(input);
		}
		return pos;
	}
	
	/**
	 * geeft de positie in de input array terug van het minimum
	 * @param input
	 * @return
	 */
	public static int getMinPos(float [] input) {
		// The first minimum wins. The result is -1 for an empty array, all NaN, or all positive
		// infinity.
		int pos=-1;
		float min=Float.POSITIVE_INFINITY;
		for(int j = 0; j!=input.length; j++){
            if(input[j]<min){
            	min=input[j];
            	pos=j;
            }
		}
		if (pos==-1) {//oeps, gaat hier wat niet goed...
			Debug.print("ERROR IN ARRAYHANDLER: getMinPos ; pos:= "+pos);
			Debug.print("de rij ziet er als volgt uit:");
			printrij(input);
		}
		return pos;
	}
	/**
	 * geeft de positie in de input array terug van het minimum
	 * @param input
	 * @return
	 */
	public static int getMinPos(double [] input) {
		// Same rule as the float version of getMinPos.
		int pos=-1;
		double min=Double.POSITIVE_INFINITY;
		for(int j = 0; j!=input.length; j++){
            if(input[j]<min){
            	min=input[j];
            	pos=j;
            }
		}
		if (pos==-1) {//oeps, gaat hier wat niet goed...
			Debug.print("ERROR IN ARRAYHANDLER: getMinPos ; pos:= "+pos);
			Debug.print("de rij ziet er als volgt uit:");
			printrij(input);
		}
		return pos;
	}
	
	/**
	 * geeft de positie in de input array terug van het minimum
	 * @param input
	 * @return
	 */
	public static int getMinPos(ArrayList<Double>  input) {
		// Same rule as the float version; the contents are not printed, and a null element throws.
		int pos=-1;
		double min=Double.POSITIVE_INFINITY;
		for(int j = 0; j!=input.size(); j++){
            if(input.get(j).doubleValue()<min){
            	min=input.get(j).doubleValue();
            	pos=j;
            }
		}
		if (pos==-1) {//oeps, gaat hier wat niet goed...
			Debug.print("ERROR IN ARRAYHANDLER: getMinPos ; pos:= "+pos);
			Debug.print("de rij ziet er als volgt uit:");
		}
		return pos;
	}
	
	/**
	 * geeft een rij uit een matrix
	 * @param m
	 * @param j
	 * @return
	 */
	public static float[] getPartOfArray(float[][]m,int j){
		// Collects element j of every row, so this is column j; every row needs more than j
		// entries.
		float returnvalue[] =new float[m.length];
		for(int i = 0; i!=m.length; i++){
            returnvalue[i]=m[i][j];
		}
		return returnvalue;
	}
	
	public static void printrij(float []rij){
		Debug.print("[");
		for(int i = 0; i!=rij.length; i++){
            Debug.print(rij[i]+";");
		}
		Debug.print("]");
	}
	
	public static void printrij(int [][]rij){
		for(int i = 0; i!=rij.length; i++){
            printrij_horizontaal(rij[i]);
		}
	}
	public static void printrij(int []rij){
		for(int i = 0; i!=rij.length; i++){
          Debug.print(rij[i]+"");
		}
	}
	
	/**
	 * Writes straight to System.out with no separator and no line end.
	 */
	public static void printrij(ArrayList<String> list) {
		for (String string : list) {
			System.out.print(string);
		}
	}
	
	public static void printrij(double []rij){
		Debug.print("[");
		for(int i = 0; i!=rij.length; i++){
          Debug.print(rij[i]+"");
		}
		Debug.print("]");
	}
	
	public static void printrij_horizontaal(int []rij){
		for(int i = 0; i!=rij.length; i++){
            System.out.print(rij[i]+" ");
		}
		Debug.print("");
	}
	/**
	 * Unlike the int version, this does not follow with Debug.print("").
	 */
	public static void printrij_horizontaal(float []rij){
		for(int i = 0; i!=rij.length; i++){
            System.out.print(rij[i]+" ");
		}
	}
	
	/**
	 * flipt punten in de pointlist
	 * @param list
	 * @return
	 */
	public static int [][]Flip(int [][]list){
		// Reverses the order of the pairs, e.g. (1,2),(0,0),(5,6) becomes (5,6),(0,0),(1,2).
		int flippedList[][]=new int[list.length][2];
		for(int i = 0; i!=list.length; i++){
            flippedList[list.length-i-1][0]=list[i][0];
            flippedList[list.length-i-1][1]=list[i][1];
		}
		return flippedList;
	}
	
	/**
	 * flipt de elementen in de rij
	 * @param s
	 * @return
	 */
	public static int [] Flip(int [] s){
		int []flipped=new int[s.length];
		for(int i = 0; i!=s.length; i++){
            flipped[(s.length-i)-1]=s[i];
		}
		return flipped;
	}
	
	public static float [] Flip(float [] s){
		float []flipped=new float[s.length];
		for(int i = 0; i!=s.length; i++){
            flipped[(s.length-i)-1]=s[i];
		}
		return flipped;
	}
	public static void main(String[] args) {
		int [][]list=new int[5][2];
		list[0][0]=1;
		list[0][1]=2;
		list[4][0]=5;
		list[4][1]=6;
		int [][]flipped=Flip(list);
		for(int i = 0; i!=list.length; i++){
            Debug.print("("+list[i][0]+","+list[i][1]+")");
		}
		Debug.print("--------------------");
		for(int i = 0; i!=flipped.length; i++){
            Debug.print("("+flipped[i][0]+","+flipped[i][1]+")");
		}
	}
}
