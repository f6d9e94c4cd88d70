/*
 * Shows an open dialog for images and nob files. Once a file is approved, it writes the path,
 * name, derived output name and size into the shared Configuration. It then notifies listeners
 * through its FileChangeHandler, and its publisher getters read the values back from that same
 * Configuration. A FileChangeHandler must have subscribed this chooser before a file is approved,
 * and connectToFrame supplies the dialog's parent.
 */
package gui.Toolbars;

import commandline.NormalMeshAlgorithm.Configuration;

import gui.debugging.Debug;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class MyFileChooser extends JFileChooser implements FileChangePublisher {
    JFrame frame;
    FileChangeHandler fileChangeHandler;
    ArrayList <FileChangeListener> fileChangeListeners;
    /**
     * Shared configuration; openBox writes into it and the getters read from it.
     */
    private Configuration conf;

    //Create a file chooser
    public MyFileChooser(Configuration conf){
    	super();

        this.conf = conf;

        this.fileChangeListeners = new ArrayList<>();



        // One filter accepts all four extensions, so images and nob files are listed together.
        ExampleFileFilter bmpfilter  = new ExampleFileFilter();
        bmpfilter.addExtension("bmp");
        bmpfilter.addExtension("jpg");
        bmpfilter.addExtension("gif");
        bmpfilter.addExtension("nob");
        bmpfilter.setDescription("JPG, GIF & BMP Images & .nob files");

        this.setFileFilter(bmpfilter);

    }

    public void connectToFrame(JFrame frame){
        this.frame = frame;
    }


    public void openBox(int mode){
    	//if mode==0: the dialog starts in the output directory
    	//if mode==1: the dialog starts in the last used open path, which is updated afterwards

        if(frame ==null){
            // A null frame only prints a warning; the dialog still opens, without a parent.
            System.out.println("connectToFrameFirst!");
        }

        // Any other mode, or mode 1 with no remembered path, leaves the directory where the
        // chooser last was.
        if (mode == 0){
            this.setCurrentDirectory(new File(conf.getOutputDir()));
        }

        if (mode == 1 && this.conf.getOpen_filechooser_path()!=null) {
            // The stored value is the chosen file itself, and JFileChooser uses the parent of a
            // non-directory as the current directory.
            this.setCurrentDirectory(conf.getOpen_filechooser_path());
        }

        int returnVal = showOpenDialog(frame);


        if ( returnVal == APPROVE_OPTION){ // 0 means file selected!


            // First get filename and absolute path separately, they can be useful
            String fileName = this.getSelectedFile().getName();
            String filePath = this.getSelectedFile().getAbsolutePath();

            // Only image opens update the remembered path, so opening a nob file leaves it
            // unchanged.
            if (mode ==1){
                this.conf.setOpen_filechooser_path( new File(filePath));
            }

            // The image name is set before the output name because the output name is derived from
            // it.
            this.conf.setPath(filePath);
            this.conf.setImageName(fileName);
             /// update Outputname
            this.conf.setOutputName(conf.getImageName_WithoutExtension());
            // Size in bytes from File.length, which gives 0 if the file does not exist.
            this.conf.setFileSize(this.getSelectedFile().length());

            ///Debug part///
            if(Debug.DEBUG_GUI){
                commandline.debuggingCode.Debug.print("You chose to open this file: " + filePath);
                commandline.debuggingCode.Debug.print("Warning all listeners");
            }

            // Listeners are told only after every configuration field is set, so they read
            // consistent values through this publisher.
            this.fileChangeHandler.updateFileChangeListeners(this);



        }
    }



	public void setFileChangeHandler(FileChangeHandler fileChangeHandler) {
		// Called by FileChangeHandler when it subscribes this chooser; a later subscription
		// replaces the handler.
		this.fileChangeHandler = fileChangeHandler;
		
	}


    public Configuration getConfiguration() {
        return conf;
    }

    public String getPathName() {
        return conf.getPath();
    }

    public String getFileName() {
        return conf.getImageName();
    }
}
