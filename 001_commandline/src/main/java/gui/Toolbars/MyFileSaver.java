/*
 * Shows a save dialog offering BMP, VTK/M, nob and EPS filters and remembers the approved file. It
 * saves to that file in the format picked by the current filter. Saving runs on a new thread that
 * calls save on each registered Program, so the dialog returns at once. setProgram keeps at most
 * one Program, and save with no earlier choice opens the dialog first.
 */
package gui.Toolbars;

import commandline.Encoder.Mesh_Save_Type_Enumeration;
import commandline.Program;
import commandline.debuggingCode.Debug;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class MyFileSaver extends JFileChooser{
    private JFrame frame;

    /**
     * Holds at most one Program because setProgram clears it before adding; if it is empty, a save
     * writes nothing.
     */
    private ArrayList<Program> programList;

    /**
     * Kept as fields so getSaveType and the listener can match the current filter by reference.
     */
    private ExampleFileFilter bmpfilter,vtkfilter,binaryfilter,epsFilter;

    /**
     * The file last chosen in openBox; null before any.
     */
    private File lastFile;


    public MyFileSaver(){
        super();
        this.setDialogTitle("Save as...");

        this.programList = new ArrayList<Program>();


        bmpfilter  = new ExampleFileFilter();
        bmpfilter.addExtension("bmp");
        bmpfilter.setDescription("BMP Images");

        vtkfilter = new ExampleFileFilter();
        vtkfilter.addExtension("m");
        vtkfilter.setDescription("VTK and M-files");

        binaryfilter = new ExampleFileFilter();
        binaryfilter.addExtension("nob");
        binaryfilter.setDescription("nob-file");

        epsFilter = new ExampleFileFilter();
        epsFilter.addExtension("eps");
        epsFilter.setDescription("eps-file");

        // Each setFileFilter call also adds the filter to the choosable list, so all four appear
        // and EPS, set last, starts as current.
        this.setFileFilter(vtkfilter);

        this.setFileFilter(bmpfilter);

        this.setFileFilter(binaryfilter);

        this.setFileFilter(epsFilter);
		
		// Only logs filter changes; the format is read from the current filter at save time.
		this.addPropertyChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				if(JFileChooser.FILE_FILTER_CHANGED_PROPERTY.equals(evt.getPropertyName())){
					Debug.print("changed filefilter!!!!");
					if (getFileFilter()==bmpfilter) Debug.print("BmpFileFilter");
					if (getFileFilter()==vtkfilter) Debug.print("vtkFileFilter");
					if (getFileFilter()==binaryfilter) Debug.print("binaryfilter");
					if (getFileFilter()==epsFilter) Debug.print("epsFilter");
				}
			}
		});

    }


    public void connectToFrame(JFrame frame){
        this.frame = frame;
    }


    public void openBox(){

        if(frame ==null){
            System.out.println("connectToFrameFirst!");
        }

        int returnVal = showSaveDialog(frame);


        // On cancel, lastFile is unchanged, so a later save still targets the previous file or
        // reopens the dialog if there was none.
        if ( returnVal == APPROVE_OPTION){ // 0 means file selected!
            lastFile = this.getSelectedFile();
            save();
        }
    }

    /**
     * Saves again to the file last chosen in openBox, in the format of the current filter; opens
     * the dialog when no file was chosen yet.
     */
    public void save(){
        // With no file chosen yet, the dialog opens and calls save again only after approval, so
        // cancelling ends without saving.
        if (lastFile == null) {
            openBox();
        } else {
            // The path is captured before the thread starts, so the thread writes to the file
            // chosen now.
            final String filePath = lastFile.getAbsolutePath();
            // saving runs on a separate thread
            Runnable r = 
            	new Runnable()
            	{
					@Override
					public void run() {
						
                        // Each program is saved in turn. An IOException is shown in the window's
                        // information box through Debug, and the loop continues.
                        for(Program program: programList){
                        	try {
								// getSaveType is evaluated on the saving thread for each program,
								// so the filter current at that moment decides the format.
								program.save(getSaveType(),new File(filePath));
							} catch (IOException e) {
								Debug.print("file not saved because of an I/O exception: " + e.getMessage());
								e.printStackTrace();
							}
                        }
					}
            	};
             // openBox returns without waiting; the saving thread reports only a failure, through Debug.
             new Thread(r).start();
             System.out.println("saving-Thread started");

        }
    }
    
    
    /**
     * Matches the current filter by reference in the order BMP, VTK/M, nob, EPS; any other filter,
     * such as the accept-all one, falls back to VTK_AND_M.
     */
    protected Mesh_Save_Type_Enumeration getSaveType(){
    	if (this.getFileFilter()==bmpfilter) {
    		Debug.print("BmpFileFilter");
    		return Mesh_Save_Type_Enumeration.BMP;
    	}else {

    	if (this.getFileFilter()==vtkfilter) {
    		Debug.print("Matlab and vtkFileFilter are current");
    		return Mesh_Save_Type_Enumeration.VTK_AND_M;
    	}else {
    		
    	if (this.getFileFilter()==binaryfilter) {
    		Debug.print("BinaryFilter is current");
    		return Mesh_Save_Type_Enumeration.BIN;
    	}else {
    		
    	if (this.getFileFilter()==epsFilter) {
    		Debug.print("epsFilter is current");
    		return Mesh_Save_Type_Enumeration.EPS;
    	}else {
    		Debug.print("default is Save VTK and M-file");
    		return Mesh_Save_Type_Enumeration.VTK_AND_M;
    	}
    	}
    	}
    	}
    }


    /**
     * Replaces any earlier Program, so later saves write only this one.
     */
    public void setProgram(Program program){
        this.programList.clear();
        this.programList.add(program);
    }
}
