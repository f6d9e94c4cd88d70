package commandline.Algorithms;

public class Bresenham
{
    /**
     * Returns every grid point from (x0,y0) to (x1,y1), both included, in that order.
     */
    public static int[][] lijn(int x0, int y0, int x1, int y1)
    {
    	
    	// Equal endpoints return one point and so avoid the 0/0 slope below.
    	if (x0==x1 && y0==y1) {
    		int [][]result;
    		result= new int[1][2];
    		result[0][0]=x0;
    		result[0][1]=y0;
    		return result;
    	}
    	else {
    		float rico;
    		// A vertical line divides by zero and gives plus or minus Infinity, which lands in the
    		// steep branches.
    		rico=(float)(y1-y0)/(float)(x1-x0);
    		// The endpoints are swapped so the walk runs along increasing x, then reversed so the
    		// list still starts at (x0,y0).
    		if(0<=rico & rico<=1){//eerste en tweede octant; dus als (0,0)->(1,0) dan else... dus en-1 en -0
    			//als de x0>x1, wisselen we, voor de formule, en draaien de volgorde om
    			if(x0>x1){
    				return reverse(eerste_octant(x1,y1,x0,y0));
    			}
    			else
    				return eerste_octant(x0,y0,x1,y1);
    		}
    		else if(-1<=rico & rico<0){//zevende en achtste octant; dus als (0,0)->(1,-1) dan else... dus en-1 en -0
    			if(x0>x1){
    				return reverse(achtste_octant(x1,y1,x0,y0));
    			}
    			else
    				return achtste_octant(x0,y0,x1,y1);
    		}
    		else if(rico>1){ //de derde en vierde octant; dus als (0,0)->(1,2)
    			// For steep slopes, x and y trade roles so y becomes the stepped axis, and they
    			// are swapped back afterwards.
    			if(y0>y1){
    				//flip, en roteren!, 
    				//na stap 1,swap met x
    				return reverse(verwisselXenY(eerste_octant(y1,x1,y0,x0)));
    			}
    			else
    				return verwisselXenY(eerste_octant(y0,x0,y1,x1));
    		}
    		else if(rico<-1){//de zesde en 5de octant; dus als (0,0)->(1,-2)
    			if(y0>y1){
    				//flip, en roteren!, 
    				//na stap 1,swap met x
    				return reverse(verwisselXenY(achtste_octant(y1,x1,y0,x0)));
    			}
    			else
    				return verwisselXenY(achtste_octant(y0,x0,y1,x1));
    		}
    		
    		// Not reached: rico is never NaN here, and the four ranges cover every other value.
    		return null;//deze behoort het wel te krijgen :)
    	}
    }
    
    private static int [][] verwisselXenY(int [][]list){
    	int swapped[][]=new int[list.length][2];
    	for(int i = 0; i!=swapped.length; i++){
            swapped[i][0]=list[i][1];
            swapped[i][1]=list[i][0];
		}
    	return swapped;
    }
    
    
    private static int[][] reverse(int [][]list){
    	int returnlist[][]=new int[list.length][2];
    	for(int i = 0; i!=returnlist.length; i++){
            returnlist[i][0]=list[returnlist.length-1-i][0];
            returnlist[i][1]=list[returnlist.length-1-i][1];
		}
    	return returnlist;
    }
    
    private static int[][] eerste_octant(int x0, int y0, int x1, int y1)
    {
    	// One point per x. For example, (0,0)->(4,2) gives (0,0),(1,1),(2,1),(3,2),(4,2), because
    	// y steps up whenever 2*eps >= dx.
    	int pointlist[][]=new int [(x1-x0)+1][2];
        int dx = x1 - x0;
        int dy = y1 - y0;
        int y = y0;
        int eps = 0;
        
        for (int x = x0; x <= x1; x++) {
        	pointlist[x-x0][0]=x;
        	pointlist[x-x0][1]=y;
        	
			eps += dy;
			
			if ((eps << 1) >= dx) {
				y++;
				eps -= dx;
			}

		}
        return pointlist;
    }

    private static int[][] achtste_octant(int x0, int y0, int x1, int y1)
    {
    	int pointlist[][]=new int [(x1-x0)+1][2];
    	int dx = x1 - x0;
        int dy = y1 - y0;
        
        int y = y0; //de y-positie
        int eps = 0; //fout marge bijhouden
        
        for (int x = x0; x <= x1; x++) {
        	pointlist[x-x0][0]=x;
        	pointlist[x-x0][1]=y;
        	// dy is negative here, so eps still grows, and y steps down instead of up.
        	eps -= dy;
			if ((eps << 1) >= dx) {
				y--;
				eps -= dx;
			}
		}
		return pointlist;
        
    }
    
    public static void main(String[] args) {
    	//zou goed moeten gaan voor een lijn met een rico 0
    	//in de rechterhelft van het vlak
			ArrayHandler.printrij(Bresenham.lijn(483,143,482,143));
	}
}
