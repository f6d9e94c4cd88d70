package gui.jmatlink;

import commandline.debuggingCode.Debug;

/**
* Public interface to the Matlab engine; calls are forwarded to CoreJMatLink.
*/

public class JMatLink {

    private CoreJMatLink coreJMatLink;
    private boolean debugB = false;

    public JMatLink() {
        super();
        if (debugB)
             Debug.print("JMatLink constructor");
        // Every engine call below is delegated to this one CoreJMatLink instance.
        coreJMatLink = new CoreJMatLink();
    }


   public void kill() {
     coreJMatLink.kill();
   }

   public synchronized void engOpen() {
       engOpen("");
   }

    public void engOpen(String md) {
        coreJMatLink.engOpen(md);
    }

    /**
     * The returned handle is the value the engH overloads take.
     */
    public long engOpenSingleUse() {
        return engOpenSingleUse("");
    }

    public long engOpenSingleUse(String md) {
        return coreJMatLink.engOpenSingleUse(md);
    }

    public void engClose() {
        coreJMatLink.engClose();
    }

    public void engClose(long engH) {
        coreJMatLink.engClose(engH);
    }

    public void engCloseAll() {
        coreJMatLink.engCloseAll();
    }

    /**
    * Set visibility of Matlab "figure".
    *
    * @param visible true for visible, false for invisible.
    */
    public void engSetVisible(long engH , boolean visible) {
        coreJMatLink.engSetVisible(engH , visible);
    }

    /**
    * Get visibility of Matlab "figure".
    *
    * @return  true for visible, false for invisible.
    */
    public boolean engGetVisible(long engH) {
        return coreJMatLink.engGetVisible(engH);
    }

    /**
    * Executes a string containing a command in the MATLAB.
    *
    * @param command The command in MATLAB syntax.
    */
    public void engEvalString(String command) {
        coreJMatLink.engEvalString(command);
    }

    /**
    * Executes a string containing a command in the MATLAB.
    *
    * @param command The command in MATLAB syntax.
    */
    public void engEvalString(long engH, String command) {
        coreJMatLink.engEvalString(engH , command);
    }

    /**
    * Gets scalar Matlab variable.
    *
    * @param varName name of the Matlab variable.
    * @return The scalar variable requested.
    */
    public double engGetScalar(String varName) {
        return coreJMatLink.engGetScalar(varName);
    }

    /**
    * Gets scalar Matlab variable.
    *
    * @param varName name of the Matlab variable.
    * @return The scalar variable requested.
    */
    public double engGetScalar(long engH , String varName) {
        return coreJMatLink.engGetScalar(engH , varName);
    }

    /**
    * Gets Matlab array[i][j] variable ready for Java use.
    *
    * @param varName name of the Matlab variable.
    * @return The matrix variable requested.
    */
    public double[][] engGetArray(String varName) {
        return coreJMatLink.engGetArray(varName);
    }


    /**
    * Gets Matlab array[i][j] variable ready for Java use.
    *
    * @param varName name of the Matlab variable.
    * @return The matrix variable requested.
    */
    public double[][] engGetArray(long engH, String varName) {
        return coreJMatLink.engGetArray(engH, varName);
    }

    /**
    * Gets char Matlab array[i][j] variable ready for Java use.
    *
    * @param varName name of the Matlab variable.
    * @return The matrix variable requested.
    */
    public String[] engGetCharArray(String varName) {
        // The char array is converted to double codes in MATLAB under a temporary name, fetched,
        // then cleared. Any existing variable with that name is overwritten and removed.
        engEvalString("engGetCharArrayD=double("+varName+")");
        double varD[][] = engGetArray("engGetCharArrayD");
        engEvalString("clear engGetCharArrayD");

        // A null array gives null; otherwise each row becomes one string.
        if (varD==null)
            return null;
        else
            return double2String(varD);
    }

    /**
    * Put Matlab int variable.
    *
    * @param varName name of the Matlab variable.
    */
    public void engPutArray(String varName, int i) {
        // An int is sent as a 1x1 double matrix, for example 7 becomes {{7.0}}.
        engPutArray(varName, new Integer(i).doubleValue());
    }

    /**
    * Put scalar Matlab double variable.
    *
    * @param varName name of the Matlab variable.
    */
    public void engPutArray(String varName, double sclr) {
      // Scalars are sent as 1x1 matrices.
      double arr[][] = {{0}};

      arr[0][0]= sclr;
      engPutArray(varName, arr);

    }

    /**
    * Put scalar Matlab double variable.
    *
    * @param varName name of the Matlab variable.
    */
    public void engPutArray(long engH, String varName, double sclr) {
      double arr[][] = {{0}};

      arr[0][0]= sclr;
      engPutArray(engH, varName, arr);
    }

    /**
    * Put double array[i] Matlab variable ready for Matlab use.
    *
    * @param varName name of the Matlab variable.
    * @param vect The vector to send to Matlab.
    */
    public void engPutArray(String varName, double vect[]) {
        // The new row is replaced by vect itself, so a vector of length 3 arrives as a 1x3 row. A
        // null vect throws NullPointerException here.
        double arr[][] = new double[1][vect.length];

          if (debugB) Debug.print("length  = "+vect.length);

        arr[0] = vect;
        engPutArray(varName, arr);
    }

    /**
    * Put double array[i] Matlab variable ready for Matlab use.
    *
    * @param varName name of the Matlab variable.
    * @param vect The vector to send to Matlab.
    */
    public void engPutArray(long engH, String varName, double vect[]) {
        double arr[][] = new double[1][vect.length];

          if (debugB) Debug.print("length  = "+vect.length);

        arr[0] = vect;
        engPutArray(engH, varName, arr);
    }

    /**
    * Put double array[i][j] Matlab variable ready for Matlab use.
    *
    * @param varName name of the Matlab variable.
    * @param ar array[i][j] to send to Matlab.
    */
    public void engPutArray(String varName, double ar[][]) {
        coreJMatLink.engPutArray(varName, ar);
    }

    /**
    * Put double array[i][j] Matlab variable ready for Matlab use.
    *
    * @param varName name of the Matlab variable.
    * @param ar array[i][j] to send to Matlab.
    */
    public void engPutArray(long engH, String varName, double ar[][]) {
        coreJMatLink.engPutArray(engH , varName, ar);
    }

    /**
    * Returns the output buffer from the MATLAB command eval's.
    *
    * @return Matlab output string.
    */
    public String engOutputBuffer() {
        return coreJMatLink.engOutputBuffer();
    }

    /**
    * Returns the output buffer from the MATLAB command eval's.
    *
    * @return Matlab output string (max 10000 bytes ).
    */
    public String engOutputBuffer(long engH) {
        // Caps the returned output at 10000 bytes.
        return engOutputBuffer(engH, 10000);
    }

    /**
    * Returns the output buffer from the MATLAB command eval's.
    *
    * @param size Max length returned from Matlab.
    * @return Matlab output string (max 'size' bytes ).
    */
    public String engOutputBuffer(long engH, int size) {
        return coreJMatLink.engOutputBuffer(engH, size);
    }

    /**
    * Debug on or off.
    *
    * @param mode Debug mode.
    */
    public void setDebug(boolean mode) {
        coreJMatLink.setDebug(mode);
    }

    /**
    * Converts each row of character codes into a string.
    */
    private String[] double2String(double [][]in) {
        char bs[];
        String strs[];
        
        if (in==null)
            return null;
        
        strs = new String[in.length];

        for (int i=0; i<in.length;i++) {

            // Each code is a MATLAB char, a UTF-16 code unit: 65.0 gives 'A', and 233.0 gives
            // U+00E9, e with acute.
            bs = new char[in[i].length]; 
            for (int k=0;k<in[i].length;k++)
                bs[k] = (char)in[i][k];
                
            strs[i] = new String(bs);

        }
        
        return strs;
    }
    
}
