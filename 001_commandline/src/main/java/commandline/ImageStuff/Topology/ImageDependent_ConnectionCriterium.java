/*
 * Picks, among the tesselations in a TriangleTesselationSet, the one whose parts fit the image
 * best under an L_p norm. besteConnectie builds a DistanceBasket for each candidate in
 * TriangleTesselationSet.ENUM order through getErrorBasket, and keeps the candidate with the
 * lowest getTotalTesselationError(NORM). getErrorBasket compares each part's values against the
 * Image singleton and counts every loc only for the first part that holds it. The private test
 * method compares the loc sets of a parent and its children and prints any differences.
 */
package commandline.ImageStuff.Topology;

import commandline.ImageStuff.GeometricObjects.GeometricObject;
import commandline.ImageStuff.GeometricObjects.Triangle;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;
import commandline.debuggingCode.Debug;

import java.util.ArrayList;
import java.util.HashSet;

public class ImageDependent_ConnectionCriterium extends ConnectieCriterium
{
    /**
     * The p of the L_p norm passed to getTotalTesselationError.
     */
    protected int NORM;
    
    protected static ImageDependent_ConnectionCriterium theInstance=null;
    
    protected ImageDependent_ConnectionCriterium(int NORM)
    {
      this.NORM=NORM;
    }
    /**
     * Returns theInstance only when it exists and its norm equals p; otherwise it returns a new
     * instance with norm p.
     */
    static ConnectieCriterium getInstance(int p) 
    {
      if( theInstance!=null && p== theInstance.getNORM() )
      {
        return theInstance;
      }
      return new ImageDependent_ConnectionCriterium(p);
    }
    
  @Override
  public String getInformation()
  {
    return " smallest L_p norm";
  }
  
  @Override
  public int getType()
  {
    return ConnectionCriteriumSelector.IMAGE_DEPENDENT_CONNECTION_CRITERIUM;
  }
  
    @Override
    public GenericTriangleTesselation besteConnectie(TriangleTesselationSet tSet)
      {
        float errorCo;
        DistanceBasket dbCo;
        float errorCl;
        DistanceBasket dbCl;
        int beste;

        
        // ENUM[0] starts as the best; a later candidate replaces it only when its error is
        // strictly lower, so ties keep the earlier one. Example: errors 5, 3, 3 pick ENUM[1].
        beste = TriangleTesselationSet.ENUM[0];
        dbCo = getErrorBasket( tSet.getTesselation( beste) );
        errorCo=dbCo.getTotalTesselationError(NORM);
        errorCl=0.0f;
        dbCl=null;
        
        // welke tesellatie is de beste volgens de Lp norm?
        for( int i=1;i!=TriangleTesselationSet.ENUM.length;i++)
        {
          dbCl= getErrorBasket(tSet.getTesselation( TriangleTesselationSet.ENUM[i]));
          errorCl=dbCl.getTotalTesselationError(NORM);


          if( errorCl < errorCo )
          {
            beste=TriangleTesselationSet.ENUM[i];
            errorCo=errorCl;
          }
        }
        return tSet.getTesselation( beste);
      }
      
      /**
       * Verzamelt per deel de verschillen met het beeld op de locs die nog niet bij een eerder deel geteld zijn.
       */
      public DistanceBasket getErrorBasket( GenericTriangleTesselation current)
	{
	  // locsPerTesselation holds each part's full loc count, taken before the overlap removal
	  // below.
	  ArrayList parts= current.getParts();
	  int[] locsPerTesselation= new int[ parts.size() ];
	  
	  for( int i=0;i!=parts.size();i++)
	  {
	    locsPerTesselation[i]=((GeometricObject)parts.get(i)).getLocs().size();
	  }
          
	  DistanceBasket diffCo= new DistanceBasket( parts.size(), locsPerTesselation);
	  
	  for( int i=0;i!=parts.size();i++)
	  {
	    // Works on a clone so that removeAll leaves the part's own loc set unchanged.
	    HashSet<Loc> locs=(HashSet<Loc>)((GeometricObject)parts.get(i)).getLocs().clone();
	    // Drops locs already held by earlier parts. Example: parts {p,q} then {q,r} count q for
	    // part 0 and only r for part 1.
	    for( int j=0;j<i;j++)
            {
              locs.removeAll( ((GeometricObject)parts.get(j)).getLocs() );
            }
	    float f1=0.0f, f2=0.0f;
	    for( Loc p:locs)
	    {
	      // Two differences are computed per loc, each minus the image z at p: one uses
	      // getFunctiewaardeOn and the other fundamentenwaardeOn; both go to slot i of the basket.
	      float difFunc = ((GeometricObject)parts.get(i)).getFunctiewaardeOn(p)-Image.getInstance().getPuntOpEnty(p).getZ();
	      float difstell= ((GeometricObject)parts.get(i)).fundamentenwaardeOn(p)-Image.getInstance().getPuntOpEnty(p).getZ();
	      diffCo.add_diff_func(i,difFunc);
	      diffCo.add_diff_stelling(i,difstell);
	    }
	  }
  
	return diffCo;
      }
      
    // controleert of de locs van de ouder en van de kinderen overeenkomen
      private static void test(Triangle[] children, Triangle parent, int topologyIndex)
      {
        // Parent locs that no child covers.
        HashSet missingA=(HashSet) parent.getLocs().clone();
        for( int i=0;i!=children.length;i++)
        {
          missingA.removeAll(children[i].getLocs());
        }
        
        HashSet parentLocs=(HashSet) parent.getLocs().clone();
        HashSet childlocs=new HashSet();
        for( int i=0;i!=children.length;i++)
        {
          childlocs.addAll(children[i].getLocs());
        }
        
        // Child locs that lie outside the parent.
        childlocs.removeAll(parentLocs);
        
        //edges
        HashSet parentEdgeLocs=new HashSet();
        parentEdgeLocs.addAll(parent.getEdge(0).getLocs());
        parentEdgeLocs.addAll(parent.getEdge(1).getLocs());
        parentEdgeLocs.addAll(parent.getEdge(2).getLocs());
        
        HashSet childEdgeLocs=new HashSet();
        for( int i=0;i!=children.length;i++)
        {
          childEdgeLocs.addAll( children[i].getEdge(0).getLocs());
          childEdgeLocs.addAll( children[i].getEdge(1).getLocs());
          childEdgeLocs.addAll( children[i].getEdge(2).getLocs());
        }
       
        // Parent edge locs that lie on no child edge.
        HashSet missingEdgeLocs=new HashSet(parentEdgeLocs);
        missingEdgeLocs.removeAll(childEdgeLocs);
        // Prints only when one of the three differences is non-empty; printing children[0] to
        // children[3] needs at least four children.
        if( missingA.size() != 0 || childlocs.size() != 0 || missingEdgeLocs.size() != 0)
          {
            
            Debug.print("Topologie:= "+topologyIndex);
            Debug.print("grootte van disjuctie (parent \\ children):= "+missingA.size()+ " (zou nul moeten zijn!)");
            Debug.print("grootte van disjuctie  (children \\ parent ):= "+childlocs.size()+ " (zou nul moeten zijn!)");
            Debug.print("grootte van disjuctie (parent edges \\ children edges):= "+missingEdgeLocs.size()+ " (zou nul moeten zijn!)");
            parent.printInfo();
            children[0].printInfo();children[1].printInfo();children[2].printInfo();children[3].printInfo();
            Debug.print("ontbrekende locs");
            for( Loc loc:(HashSet<Loc>) childlocs)
            {
              loc.print();
            }
          }
        }

      public int getNORM()
      {
        return NORM;
      }

}
