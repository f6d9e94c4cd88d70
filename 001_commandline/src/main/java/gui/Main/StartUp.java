package gui.Main;

import commandline.Decoder.NormalMeshDecoder;
import commandline.Encoder.Events.RecodingEvent;
import commandline.Encoder.NormalMeshEncoder;
import commandline.Encoder.PruneListener;
import commandline.Encoder.RecodingListener;
import commandline.ImageStuff.GeometricObjects.factories.GenericEdgeConstructorTriangleMakerFactory;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.Program;
import commandline.ProgramControlListener;
import commandline.debuggingCode.Debug;

import gui.Factories.EmptyJFrame;
import gui.InputOutput.ObjectReaderWriter;
import gui.OpenGL.JoglNativeTest;
import gui.Toolbars.FileChangeHandler;
import gui.Toolbars.FileChangeListener;
import gui.Toolbars.FileChangePublisher;
import gui.Widgets.MyImageDisplay;
import gui.Widgets.MyImageDisplayListerner;

import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/** 
 * 
 * Starts the program's GUI.
 * 
 * The following wiring is done in this class:
 * 
 * <pre>
 * On startup:
 *         restoreConfiguration() from configFileName
 *         frame = EmptyJFrame(this, configuration)
 *         program = createNewProgram(configuration)
 *         registerNewProgram(program, frame)
 *         
 * On file chosen:
 *         configuration path and image name are updated
 *         
 * On start pressed:
 *         program.perform() on a separate thread
 *         recoding finished -> frame.completeJFrame(...)
 *         
 * On Quit pressed:
 *         frame.dispose()
 *         store configuration
 *         exit program
 * 
 * </pre>         
 */
public class StartUp implements ProgramControlListener, MyImageDisplayListerner,
		FileChangeListener, RecodingListener {

	/**
	 * The path is relative, so the file lives in the working directory.
	 */
	public static final String configFileName = "config.ser";
	private Configuration configuration;
	private Program program;

	/**
	 * This is volatile because requestStop sets it while the worker thread started in perform
	 * reads and resets it.
	 */
	private volatile boolean stopRequested = false;
	EmptyJFrame frame;
	boolean hasperformed;// required for initializing program again or refiner
							// class

	public StartUp() {
		System.out.println("java.library.path = "
				+ System.getProperty("java.library.path"));
		System.out.println("java.ext.dirs = "
				+ System.getProperty("java.ext.dirs"));
		System.out.println("java.class.path = "
				+ System.getProperty("java.class.path"));
		try {
			// A missing or unreadable file makes read return null, which restoreConfiguration
			// turns into FileNotFoundException. Either case falls back to a default configuration.
			restoreConfiguration();
		} catch (FileNotFoundException e) {
			configuration = new Configuration();
		}

		// The configuration must exist before the frame is built. The frame must exist before
		// init, because registerNewProgram wires the program into it.
		frame = new EmptyJFrame(this, configuration);
		frame.setEnabled(true);
		frame.setVisible(true);
		init();
		hasperformed = false;

		// This only logs when the native library is missing. Startup continues without 3D.
		JoglNativeTest.testIfAvailable();

	}

	private void init() {
		program = createNewProgram(configuration);
		// wiring the new program with the frame
		registerNewProgram(program, frame);
	}

	/**
	 * This method is meant to restore the last used configuration as saved by
	 * the "exit"method.
	 * 
	 * 
	 */
	private void restoreConfiguration() throws FileNotFoundException {
		Object o = ObjectReaderWriter.read(configFileName);
		if (o == null)
			throw new FileNotFoundException();
		try {
			configuration = (Configuration) o;
		} catch (ClassCastException e) {
			Debug.print("Classcast exception");
			return;
		}
	}

	/*
	 * Called when a image has been read from disk.
	 * 
	 * @see
	 * gui.Widgets.MyImageDisplayListerner#setIngelezenBeeld(gui.Widgets.MyImageDisplay
	 * )
	 */
	public void setIngelezenBeeld(MyImageDisplay myImageDisplay) {
		// The newly read image's information is filled in from the shared configuration.
		myImageDisplay.getImageInformation().fillInData(getConfiguration());
	}

	/*
	 * Called when the user has choosen a file from disk
	 * 
	 * @see
	 * gui.Toolbars.FileChangeListener#updateFilePath(gui.Toolbars.FileChangePublisher
	 * )
	 */
	public void updateFilePath(FileChangePublisher fileChanger) {
		// This changes the shared configuration object, which exit serializes. A program created
		// later by init reads from it.
		getConfiguration().setPath(fileChanger.getPathName());
		getConfiguration().setImageName(fileChanger.getFileName());
		// An image needs an encoder and a .nob a decoder, so the next perform builds a new program.
		hasperformed = true;
	}

	/*
	 * Marks that a stop was requested and passes the request on to the
	 * running program.
	 */
	public void requestStop() {
		stopRequested = true;
		program.requestStop();
	}

	public boolean isStopRequested() {
		return stopRequested;
	}

	/*
	 * Recreates the program if it has already been performed once, so changes
	 * made via the frame are reflected in the new program, and then runs it.
	 */
	public void perform() {
		// After the first run, a new program is built from the current configuration. This way,
		// settings changed in the frame since the last run take effect.
		if (hasperformed == true)// reinitialize state
			init();
		hasperformed = true;
		Runnable r = new Runnable() {
			public void run() {

				program.perform();
				// The flag is cleared after the run returns, so a stop request does not carry over
				// into the next perform.
				if (stopRequested) {
					stopRequested = false;
					return;
				}
			}
		};
		new Thread(r).start(); // Program has to run outside the EDT
	}

	private Program createNewProgram(Configuration configuration) {
		Program program = null;
		try {
			// File type 1 selects the encoder. Any other value decodes from the configured path.
			if (configuration.getFileType() == Configuration.IMAGE_FILE)
				program = new NormalMeshEncoder(configuration);
			else {
				program = new NormalMeshDecoder(configuration.getPath(),
						new GenericEdgeConstructorTriangleMakerFactory());
			}
			program.registerRecodingListener(this);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// A missing input file ends the whole application with status -1.
			System.exit(-1);
		}
		Debug.print("new Program is created");
		return program;
	}

	/**
	 * This method is used both to exit the program and to shutdown cleanly.
	 * Settings and configuration made by this user are stored so it can be
	 * recalled on next statup.
	 */
	public void exit() {
		// The configuration is written before System.exit, or the settings would be lost.
		frame.dispose();
		ObjectReaderWriter.write(configuration, configFileName);
		System.exit(0);
	}

	/*
	 * @see
	 * commandline.Encoder.RecodingListener#update(commandline.Encoder.Events
	 * .RecodingEvent)
	 */
	public void update(RecodingEvent re) {
		showResults(re);
	}

	private void showResults(final RecodingEvent recodingEvent) {
		Runnable r = new Runnable() {
			public void run() {
				frame.completeJFrame(recodingEvent.getOriginalGrayimage(),
						recodingEvent.getTestTriangleStorage(),
						recodingEvent.getTriangleStorage());
				frame.repaint();
			}
		};

		try {
			// invokeAndWait blocks the recoding thread until the frame has shown the results.
			// Swing throws an Error if this is called on the event dispatch thread.
			SwingUtilities.invokeAndWait(r);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		} catch (InvocationTargetException e1) {
			e1.printStackTrace();
		}
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public static void main(String[] args) throws Throwable {
		new StartUp();
	}

	private void registerNewProgram(Program program, EmptyJFrame frame) {
		// A null program leaves the earlier wiring in place.
		if (program == null) {
			Debug.print("program is null");
			return;
		}

		this.program = program;

		this.program.registerRecodingListener(this); // notification that a
														// decode/encode is
														// done
		frame.getMyFileSaver().setProgram(program); // pass the byte save action
													// the program
		frame.connectTesselationViewerWithProgram(program);

		// Meant to notify the controlpanel that a change of the selected parts
		// is needed
		frame.getEncodeSettingsPanel().setProgramListener(this);
		frame.getDecoderSettingsPanel().setProgramListener(this);

		frame.getMenuExample().setFrame(frame);
		// Only programs that implement PruneListener are connected to pruning. Others just print a
		// message.
		try {
			frame.getEncodeSettingsPanel().setPruneListener(
					(PruneListener) program);
		} catch (ClassCastException e) {
			System.out.println(program.getClass().getName()
					+ "  cannot be casted to Prunelistener");
		}

		// Each call builds a new handler. The file chooser's changes reach the tabbed pane, this
		// object, the frame, the image display and the info box.
		FileChangeHandler fileChangeHandler = new FileChangeHandler();
		fileChangeHandler.subscribeFileChangePublisher(frame.getFileChooser());
		fileChangeHandler.subscribeFileChangeListener(frame.getMyTabbedPane());
		fileChangeHandler.subscribeFileChangeListener(this);
		fileChangeHandler.subscribeFileChangeListener(frame);
		// The info box clears itself, so it comes before the image display, which adds the
		// dimensions.
		fileChangeHandler.subscribeFileChangeListener(frame.getInformatieTextBox());
		fileChangeHandler.subscribeFileChangeListener(frame.getImageDisplay());

		// A NullPointerException here is logged, so the rest of the startup still runs.
		try {
			program.addProgressListener(new ProgressBarProgressListener(frame
					.getProgressBar()));
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

	}

	private void unregisterOldProgram(Program program) {
		program.unRegisterRecodingsListener();
		program.removeProgressListener();
		frame.getMyFileSaver().setProgram(null);
		program.unregisterRefinementEventListeners();
	}
}
