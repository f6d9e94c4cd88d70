/*
 * Builds the main Swing window. The window holds a menu bar, a settings panel, a status label, a
 * progress bar, a debug text box and a tabbed pane of previews, all laid out by one GridBagLayout.
 * The constructor reads the file type from the shared Configuration and fills the tabs either with
 * the encoder's image display or with the decoder's view of the file. A file-change notification
 * clears the tabs and rebuilds them for the new type, and completeJFrame later appends result tabs
 * after the first one. The switching and result methods throw a RuntimeException unless they run
 * on the event dispatch thread.
 */
package gui.Factories;

import commandline.NormalMeshAlgorithm.Configuration;
import commandline.Program;
import commandline.dataToImage.EfficientPolygonRetriever;
import commandline.dataToImage.GrayImage;
import commandline.dataToImage.MeshToImageDataFilter;
import commandline.dataToImage.NodicPgElementSetMaker;
import commandline.debuggingCode.Debug;

import gui.Listeners.FrameCloseListener;
import gui.Main.StartUp;
import gui.Toolbars.FileChangeListener;
import gui.Toolbars.FileChangePublisher;
import gui.Toolbars.MenuExample;
import gui.Toolbars.MyFileChooser;
import gui.Toolbars.MyFileSaver;
import gui.Widgets.BeeldInformatieTextBox;
import gui.Widgets.GrayImageCanvas;
import gui.Widgets.MyDecoderSettingsPanel;
import gui.Widgets.MyEncodeSettingsPanel;
import gui.Widgets.MyImageDisplay;
import gui.Widgets.MySettingsPanel;
import gui.Widgets.MyTabbedPane;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import jv.viewer.PvDisplay;

/**
 * The main window of the SEDES program. It contains the Menu and some
 * visualizers: PvDisplay, a dump of the console output (using
 * BeeldInformatieTextBox), the other panels and the settings panel.
 */
public class EmptyJFrame extends JFrame implements FileChangeListener {

	/**
	 * Progressbar
	 */
	JProgressBar progressbar;
	/**
	 * JLabel beschrijvend wat de ProgressBar aan het doen is
	 */
	JLabel progressLabel;

	/**
	 * Een paneel voor duidelijke tabbladen.
	 */
	private MyTabbedPane myTabbedPane;

	/**
	 * Contains all menu's
	 */
	MenuExample menuExample;

	/**
	 * De opslaan tool.
	 */
	MyFileSaver myFileSaver;

	/**
	 * Het settings-paneel dat op dit moment getoond wordt (encoder of decoder).
	 */
	MySettingsPanel mySettingsPanel;


	/**
	 * Settings-paneel gebruikt bij het encoderen.
	 */
	MyEncodeSettingsPanel encodeSettingsPanel;
	/**
	 * Settings-paneel gebruikt bij het decoderen.
	 */
	MyDecoderSettingsPanel decoderSettingsPanel;

	/**
	 * Paneel dat het ingeladen beeld afbeeldt.
	 */
	MyImageDisplay imageDisplay;

	/**
	 * Tekstpaneel gebruikt om debug-informatie en settings
	 * weer te geven.
	 */
	BeeldInformatieTextBox informatieTextBox;

	/**
	 * Aan de hand van deze JEditorPane wordt de inhoud van het bestand weergegeven
	 * tijdens het decoderen.
	 */
	JEditorPane inhoud_no_file;

	/**
	 * De standaard-icoon.
	 */
	ImageIcon icon;

	/**
	 * Chooser handed to the menu bar and to the image display, which loads the chosen file from
	 * it.
	 */
	MyFileChooser fileChooser;
	/**
	 * Switch als er van decoder naar encoder wordt geswitched
	 */
	private int TYPE;

	/**
	 * De StartUp die dit venster aanmaakt.
	 */
	StartUp startUp;
	
	/**
	 * Shared settings object; getFileType is read in the constructor and again on every switch to
	 * pick encoder or decoder widgets.
	 */
	Configuration configuration;

	/*
	 * Voor de lay-out.
	 */
	GridBagLayout gridBagLayout;
	/**
	 * One constraints object is reused and changed between adds; GridBagLayout.setConstraints
	 * stores a copy, so later changes do not move components that were already added.
	 */
	GridBagConstraints gridBagConstraints;

	/**
	 * Must not be called on the event dispatch thread, because SwingUtilities.invokeAndWait throws
	 * an Error there.
	 */
	public EmptyJFrame(StartUp startUp, Configuration configuration) {
	    this.configuration = configuration;
        this.getRootPane().setName("AchterGrond");
        java.net.URL imgURL;
        String picture;
        String SEP = "/"; // resource names always use a forward slash
        picture = "images_gui"+SEP+"sedes.gif";
        Debug.print(picture);
        // The name has no leading slash, so it resolves relative to StartUp's package; if the
        // resource is missing or unreadable, icon stays null and tabs are added without an icon.
        imgURL = StartUp.class.getResource(picture);
        if (imgURL != null) {
            try {
                icon = new ImageIcon(ImageIO.read(imgURL));
            } catch (IOException e) {
                System.err.println("couldn't read image " + imgURL.toString());
            }
        }

		this.startUp = startUp;

        // Initial mode; swichEncoderDecoderWidgets re-reads it later.
        TYPE = configuration.getFileType();

        // windowsize
		Dimension scherm = Toolkit.getDefaultToolkit().getScreenSize();
		int schermbreedte = (int) scherm.getWidth();
		int schermhoogte = (int) scherm.getHeight();
		// Three quarters of the screen in each direction, centred; on a 1920x1080 screen that is
		// 1440x810 at (240, 135).
		Dimension grootte = new Dimension((int)(schermbreedte * 0.75f), (int)(schermhoogte * 0.75f));
		this.setLocation((int) (schermbreedte - grootte.getWidth()) / 2,
						 (int) (schermhoogte - grootte.getHeight()) / 2);
		this.setSize(grootte);
		this.setPreferredSize(grootte);
		
        // progressbar
		progressbar = new JProgressBar();
		progressbar.setValue(0);
		progressbar.setStringPainted(true);

        progressLabel = new JLabel("Status:");
        
        // fileChoosers
        fileChooser = new MyFileChooser(configuration);
        myFileSaver = new MyFileSaver();
        
        // register init(subscribers)
        fileChooser.connectToFrame(this);
        myFileSaver.connectToFrame(this);
        
		// menuItems
        try {
            // An IOException ends the construction of the frame, as the encoder widgets need the menu.
            menuExample = PanelFactory.getToolbar(startUp, fileChooser,
                    myFileSaver);
        } catch (IOException e) {
            throw new RuntimeException("couldn't create menuexample (EmptyJFrame)", e);
        }
        

        // settingsPanel
    		encodeSettingsPanel = PanelFactory.createEncodingSettingsPanel(configuration);
    		decoderSettingsPanel = PanelFactory.createDecodingSettingsPanel();  		
    		// The encoder panel starts as the current one so that both switch methods always have
    		// a panel to remove before adding their own.
    		mySettingsPanel = encodeSettingsPanel;

		// imageDisplay
		try {
			// If the image library classes are missing, a hint is printed and the program exits
			// with status 0.
			imageDisplay = new MyImageDisplay();
		} catch (NoClassDefFoundError e) {
			System.out.println(
							   "JAI installed? Needed for image I/O. " +
							   "Put both jai_core.jar and jai_codec.jar in your JAVA_HOME/lib/ext. " +
							   "See manual for obtaining and installing JAI.");
			System.exit(0);
		}
        
		informatieTextBox = new BeeldInformatieTextBox(configuration);
		// From here on, Debug output also reaches the text box.
		Debug.addPrintListener(informatieTextBox);

		inhoud_no_file = new JEditorPane();
		
        gridBagLayout = new GridBagLayout();
        gridBagConstraints = new GridBagConstraints();
        
		// BOTH lets every component stretch to fill its cell.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
        this.setLayout(gridBagLayout);

        // start
        // menu
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // THE VERTICAL SIZES
        gridBagConstraints.weighty = .1; // used together with BOTH
        
        this.setJMenuBar(menuExample);
        
        // settingsPanel
        addSettingsPanel();
        
        // progressBar
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.weightx = 0.0;
        // Status label in column 0, row 2, with no weight, so it keeps its preferred height.
        this.getContentPane().add(constraintComponent(progressLabel,gridBagLayout,gridBagConstraints));

        // A separate constraints object for the bar, which sits in row 3 below the label.
        GridBagConstraints progressBarGridBagConstrains = new GridBagConstraints();
		progressBarGridBagConstrains.fill = GridBagConstraints.BOTH;
        progressBarGridBagConstrains.gridx = 0;
        progressBarGridBagConstrains.gridy = 3;
        progressBarGridBagConstrains.gridheight = 1;
        progressBarGridBagConstrains.weighty = .0;
        progressBarGridBagConstrains.weightx = .0;
        progressBarGridBagConstrains.gridwidth = 1;
        this.getContentPane().add(constraintComponent(progressbar,gridBagLayout,progressBarGridBagConstrains));
        
        // informationTextbox
        this.gridBagConstraints.gridx = 0;
        this.gridBagConstraints.gridy = 4;
        this.gridBagConstraints.gridheight = 1;
        this.gridBagConstraints.weighty = 1;
        this.gridBagConstraints.weightx = .0;
        // RELATIVE makes the text box the next-to-last cell of its row; its weighty of 1 gives it
        // the spare height in column 0.
        this.gridBagConstraints.gridwidth = GridBagConstraints.RELATIVE;
        this.getContentPane().add(constraintComponent(informatieTextBox, gridBagLayout, gridBagConstraints));
        
        // The tabbed pane takes column 1 from row 1 down through row 4, fills the rest of the row,
        // and with weightx 1 receives all extra width.
        this.gridBagConstraints.gridx = 1;
        this.gridBagConstraints.gridy = 1;
        this.gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        this.gridBagConstraints.gridheight = 4;
        this.gridBagConstraints.weighty = 2;
        this.gridBagConstraints.weightx = 1;
        
        // MyTabbedPane            
        myTabbedPane = PanelFactory.createImagePreviewsPanel();
        // Tabs scroll instead of wrapping when there are many result tabs.
        myTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        this.getContentPane().add(constraintComponent(myTabbedPane, gridBagLayout, gridBagConstraints));

        // init (switchOver)
        this.addWindowListener(new FrameCloseListener(startUp));
        
        informatieTextBox.changeText();
		
		// file type 1 means encoding
		if (TYPE == Configuration.IMAGE_FILE) {
			// Both builders call ensureEventThread, so they are run on the event thread;
			// invokeAndWait blocks until the tabs exist, and its exceptions are only printed.
			Runnable run = new Runnable() {
				public void run() {
					makeOtherEncoderWidgets();
				}
			};
			try {
				SwingUtilities.invokeAndWait(run);
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else {
			Runnable run = new Runnable() {
				public void run() {
					makeOtherDecoderWidgets();
				}
			};
			try {
				SwingUtilities.invokeAndWait(run);
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}

	public void init() {
	}

	/**
	 * @see gui.Toolbars.FileChangeListener#updateFilePath(gui.Toolbars.FileChangePublisher)
	 * Bejegent het uploaden van een nieuwe file.
	 */
	public void updateFilePath(FileChangePublisher fileChangePublisher) {
		// Runs on the notifying thread, so the publisher must notify from the event thread or the
		// switch throws.
		swichEncoderDecoderWidgets();
	}

	/**
	 * Wisselt de widgets tussen encoderen en decoderen, afhankelijk van het
	 * bestandstype in de configuratie.
	 */
	private void swichEncoderDecoderWidgets() {

		this.ensureEventThread();

		// Re-read on every notification, so a file of the other type swaps the widgets.
		TYPE = configuration.getFileType();

        if (TYPE == Configuration.IMAGE_FILE) {
            // Drops every tab; each builder then adds exactly one tab, which ends up at index 0.
            myTabbedPane.removeAll();
            makeOtherEncoderWidgets();
        } else {
            myTabbedPane.removeAll();
            makeOtherDecoderWidgets();
        }
		
	}

	private void ensureEventThread() {
		if (SwingUtilities.isEventDispatchThread()) {
			return;
		}
		throw new RuntimeException(
				"only the event-thread should invoke this method. Current thread = "
						+ Thread.currentThread().getName());
	}

    private void makeOtherEncoderWidgets() {
        this.ensureEventThread();

        // The old panel is removed first so that the content pane holds a single settings panel in
        // row 1.
        this.remove(mySettingsPanel);
        mySettingsPanel = encodeSettingsPanel;
        addSettingsPanel();

        // MyTabbedPane
        myTabbedPane.addTab(configuration.getImageName(), icon,
                imageDisplay, configuration.getImageName());

        imageDisplay.addMyImageDisplayListener(startUp);
        imageDisplay.addMyImageDisplayListener(informatieTextBox);
        try {
            // If the chosen file cannot be found, the stack trace is printed and the program exits
            // with status -1.
            imageDisplay.updateFilePath(menuExample.getMyFileChooser());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            System.exit(-1);
        }

        this.repaint();

    }

    private void makeOtherDecoderWidgets() {
        this.ensureEventThread();
        
        // mySettingsPanel
        this.remove(mySettingsPanel);
        // In decoder mode the image display no longer notifies StartUp or the text box; the
        // encoder path registers both again.
        imageDisplay.removeAllImageDisplayListeners();
        mySettingsPanel = decoderSettingsPanel;
        addSettingsPanel();
        
        // MyTabbedPane while decoding
		GridBagLayout gridbag2 = new GridBagLayout();
		GridBagConstraints gbc2 = new GridBagConstraints();

        String url = "file:///" + configuration.getPath();
		Debug.print("url= "+url);
        try {
        	// A failed load is ignored, and the tab is still added.
        	inhoud_no_file.setPage(url);
        } catch (IOException e) {
        }

		JScrollPane scrollPane = new JScrollPane(inhoud_no_file);

		myTabbedPane.addTab(configuration.getImageName(), icon, 
                                    constraintComponent(scrollPane, gridbag2, gbc2),
                                    configuration.getImageName());

        this.repaint();
    }

    private void addSettingsPanel() {
        // This changes the shared constraints, so every later add in the constructor sets all the
        // fields it relies on again; the panel goes to column 0, row 1, with no weight.
        gridBagConstraints.gridwidth = GridBagConstraints.RELATIVE;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.weightx = .0;
        this.getContentPane().add(constraintComponent(mySettingsPanel,gridBagLayout,gridBagConstraints));
    }
    
    /**
	 * Fills the viewer tabs with the results: the image, the triangulation
	 * image and a JavaView display of the triangulation.
	 */
	public void completeJFrame(GrayImage sourceImage,
			MeshToImageDataFilter sourceFilter, MeshToImageDataFilter destinationFilter) {
		// Must run on the event thread. Only destinationFilter is read to build the result tabs.
		this.ensureEventThread();

        // Keeps tab 0 (the image display or the file view) and removes the results of any earlier
        // run.
        this.clearPreviousResultsFromTabbedPane();
        
        // image
        GrayImageCanvas imagevier = new GrayImageCanvas(destinationFilter
                .getFullGrayImage().getBufferedImage());
        myTabbedPane.addTab("Image", icon, imagevier.getFrame(),
                "Image");

        // triangulationImage
        GrayImageCanvas triangulationVier = new GrayImageCanvas(destinationFilter
                .getTriangulationImage().getBufferedImage());
        myTabbedPane.addTab("Triangulation", icon, triangulationVier.getFrame(),
                "Triangulation");
        // After clearing, "Image" is at index 1 and "Triangulation" at index 2, so index 1 selects
        // the Image tab.
        myTabbedPane.setSelectedIndex(1);

        // Now show triangulation in JavaView
        EfficientPolygonRetriever epr = new EfficientPolygonRetriever(
                destinationFilter.getGeometricObjects());
        // The destination filter's geometric objects go through the retriever into the element set
        // that JavaView shows and selects.
        epr.makeDataStructures();

        NodicPgElementSetMaker nodice = new NodicPgElementSetMaker(epr);
        nodice.makeElementSet();

        PvDisplay pvDisplay = new PvDisplay();
        pvDisplay.addGeometry(nodice.getElPgElementSet());
        pvDisplay.selectGeometry(nodice.getElPgElementSet());

        // The OpenGL view of the encoder's refinements; a decoder has none.
        if (mySettingsPanel == encodeSettingsPanel) {
            myTabbedPane.addTab("OpenGL", icon, encodeSettingsPanel.getTesselationViewer(), "OpenGL");
        }

        // Put JavaView in the last tab
        myTabbedPane.addTab("JavaView", pvDisplay);
	}

	private void clearPreviousResultsFromTabbedPane() {
        // Removes tabs from the end until one is left; with 5 tabs, indices 4, 3, 2 and 1 go. The
        // loop expects at least one tab to exist.
        int tabCount = myTabbedPane.getTabCount();
        while (tabCount != 1) {
            myTabbedPane.removeTabAt(tabCount-1);
            tabCount--;
        }
	}

	/**
     * @return the progressbar
     */
	public JProgressBar getProgressBar() {
		return progressbar;
	}

	private Component constraintComponent(Component component,
			GridBagLayout gridbaglayout, GridBagConstraints gridbagconstraints) {
		// Registers the constraints with the given layout and returns the component, so the call
		// can be passed straight to add.
		gridbaglayout.setConstraints(component, gridbagconstraints);

		return component;
	}

	/**
	 * @return the myFileSaver
	 */
	public MyFileSaver getMyFileSaver() {
		return myFileSaver;
	}

	/**
	 * Registers the given program with the current settings panel.
	 * 
	 * @param program the program to register
	 */
	public void connectTesselationViewerWithProgram(Program program) {
		
		// Goes to whichever panel is current at call time, so the target changes with the
		// encoder/decoder mode.
		mySettingsPanel.registerWithSubscriber(program);
	}

	/**
	 * 
	 * @return mySettingsPanel
	 */
	public MySettingsPanel getMySettingsPanel() {
		return mySettingsPanel;
	}

	/**
	 * @return fileChooser
	 */
	public MyFileChooser getFileChooser() {
		return fileChooser;
	}

	/**
	 * @return myTabbedPane
	 */
	public MyTabbedPane getMyTabbedPane() {
		return myTabbedPane;
	}
	
	/**
	 * 
	 * @return returnt this instance's
	 * {@link #imageDisplay}
	 */
	public MyImageDisplay getImageDisplay() {
		return imageDisplay;
	}

	/**
	 * Hier verschijnt de debug-output.
	 */
	public BeeldInformatieTextBox getInformatieTextBox() {
		return informatieTextBox;
	}

	public MenuExample getMenuExample() {
		return menuExample;
	}

	public MyEncodeSettingsPanel getEncodeSettingsPanel() {
		return encodeSettingsPanel;
	}

	public MyDecoderSettingsPanel getDecoderSettingsPanel() {
		return decoderSettingsPanel;
	}
}
