/*
 * Builds the encoder settings panel from a shared Configuration and writes user changes back into
 * that same object. The constructor fills the sliders, radio groups, combo boxes, check boxes and
 * k/N/L spinners from the configuration, then places them one row after another. The panel is its
 * own listener: actionPerformed handles radio buttons and combo boxes, stateChanged handles
 * sliders and spinners, and itemStateChanged handles the two check boxes. The Lagrange slider only
 * updates its label while it moves; its value reaches the registered PruneListener, which then
 * starts encoding on a new thread, when the mouse is released on it. registerWithSubscriber
 * attaches a new TesselationViewer to the program's mesh iterator.
 */
package gui.Widgets;

import commandline.Encoder.Iterators.MeshIteratorSelector;
import commandline.Encoder.PruneListener;
import commandline.ImageStuff.GeometricObjects.Impl.TriangleImplType;
import commandline.ImageStuff.Topology.ConnectionCriteriumSelector;
import commandline.Norm.NormenMaker;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.Program;
import commandline.debuggingCode.Debug;
import commandline.factories.SnijPixelStrategyBuilder;

import gui.OpenGL.TesselationViewer;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * MouseListener is implemented only for the release on the Lagrange slider; the other four mouse
 * callbacks are empty.
 */
public class MyEncodeSettingsPanel extends MySettingsPanel implements ChangeListener, ItemListener, MouseListener {

	JSlider rico_slider;
	JSlider psnr_slider; 
	JSlider lambda_slider;
	JSpinner k_spinner;
	JSpinner l_spinner;
	JSpinner n_spinner;
	JLabel titel_van_slider;
	JLabel titel_van_psnr_slider;
	JLabel titel_van_lambda_slider;
	
	/**
	 * Fixed label prefixes, kept so stateChanged can rebuild each label as prefix + " " + value,
	 * e.g. "Max rico: 7".
	 */
	String eerste_stuk_titel;
	String eerste_stuk_psnr_titel;
	
	JRadioButton L_1_normButton;
	JRadioButton L_2_normButton;
	JRadioButton L_Infty_normButton;
	
	JRadioButton L_1_ordeningButton;
	JRadioButton L_2_ordeningButton;
	JRadioButton L_Infty_ordeningButton;
	JRadioButton Sobolev_ordeningButton;
	
	JCheckBox makeBaseMeshButton;
	JCheckBox prune;

	TesselationViewer tesselationViewer;

	JComboBox refinenementComboBox;
	JComboBox connectivityComboBox;
	JComboBox compressionCombobox;
	JComboBox approximationJCombobox;
	JComboBox piercingStrategyCombobox;
	
	/**
	 * The single Configuration object that every handler below mutates; it is the object passed to
	 * the constructor, so its owner sees each change at once.
	 */
	private Configuration configuration;
	
	/**
	 * At most one listener; while it is null, releasing the mouse on the Lagrange slider has no
	 * effect.
	 */
	PruneListener pruneListener;
	
	public MyEncodeSettingsPanel(Configuration configuratie) {
		super();
		Debug.print(getClass().getSimpleName() + " set EncoderPanel");
		int min = 0;
		int max = 20;
		// The starting value must lie within 0..20, or the JSlider constructor throws
		// IllegalArgumentException.
		int beginstand = configuratie.getMaxRico();

		this.configuration = configuratie;

		eerste_stuk_titel = "Max rico:";
		titel_van_slider = new JLabel(eerste_stuk_titel + " " + beginstand);

		rico_slider = new JSlider(JSlider.HORIZONTAL,min,max,beginstand);
		// Writes back the value just read, so the configuration does not change here.
		configuratie.setMaxRico(beginstand);
		rico_slider.setMajorTickSpacing(5);
		rico_slider.setMinorTickSpacing(1);
		rico_slider.setPaintTicks(true);
		rico_slider.setPaintLabels(true);
		rico_slider.addChangeListener(this);
		// With an increment of 5 on a 0..20 slider, the labels are 0, 5, 10, 15 and 20.
		Hashtable<Integer, JComponent> labeltabel = rico_slider.createStandardLabels(5);
		rico_slider.setLabelTable(labeltabel);
		Border lowerBorder = BorderFactory.createEmptyBorder(0,0,10,0);
		rico_slider.setBorder(lowerBorder);
		
		
		eerste_stuk_psnr_titel = "bounds for MeshIterator:= ";
		titel_van_psnr_slider = new JLabel(eerste_stuk_psnr_titel + " " + configuratie.getStopValue());
		// getRange returns the current iterator's bounds as {minimum, maximum}. The stop value,
		// with any fraction dropped by the int cast, must fall inside them, or the slider
		// constructor throws.
		int range[] = MeshIteratorSelector.getRange(configuration.getIteratorType());
		psnr_slider = new JSlider(JSlider.HORIZONTAL,range[0],range[1],(int)configuratie.getStopValue());
		// This runs before the change listener is attached, so any clamping it does is not written
		// to the configuration.
		updateMeshIteratorSlider(range[0], range[1]);
		// These spacings replace the ones updateMeshIteratorSlider just set, but the label table
		// it built stays. Ticks are every 5 and 1 until the iterator combo changes.
		psnr_slider.setMajorTickSpacing(5);
		psnr_slider.setMinorTickSpacing(1);
		psnr_slider.setPaintTicks(true);
		psnr_slider.setPaintLabels(true);
		psnr_slider.addChangeListener(this);
		rico_slider.createStandardLabels(100);
		psnr_slider.setBorder(lowerBorder);
		
		titel_van_lambda_slider = new JLabel("Lagrange multiplier= " + configuratie.getLagrangian());
		int maxLambda = 1000;
		// The Lagrangian is truncated to int and must lie in 0..1000. Major ticks come out at 100
		// and minor ticks at 10.
		lambda_slider = new JSlider(JSlider.HORIZONTAL,0,maxLambda,(int)configuratie.getLagrangian());
		lambda_slider.setMajorTickSpacing((int) (maxLambda / 10f));
		lambda_slider.setMinorTickSpacing((int) (maxLambda / 100f));
		lambda_slider.setPaintTicks(true);
		lambda_slider.setPaintLabels(true);
		lambda_slider.addChangeListener(this);
		// Only this slider gets the mouse listener, so mouseReleased reacts to it alone.
		lambda_slider.addMouseListener(this);
		lambda_slider.createStandardLabels(100);
		lambda_slider.setBorder(lowerBorder);
		
		prune = new JCheckBox("prune");
		// The listener is added before setSelected, so if the configuration says true,
		// itemStateChanged fires once and writes the same value back.
		prune.addItemListener(this);
		prune.setSelected(configuratie.isPrune());

		JLabel selecteer_ordening_label = new JLabel("Norm to sort triangles");
		ButtonGroup ordening_radiolijst = new ButtonGroup();
		L_1_ordeningButton = new JRadioButton("L_1");
		L_1_ordeningButton.addActionListener(this);
		L_2_ordeningButton = new JRadioButton("L_2");
		L_2_ordeningButton.addActionListener(this);
		L_Infty_ordeningButton = new JRadioButton("L_infinity");
		L_Infty_ordeningButton.addActionListener(this);
		Sobolev_ordeningButton = new JRadioButton("Sobolev");
		Sobolev_ordeningButton.addActionListener(this);

		ordening_radiolijst.add(L_1_ordeningButton);
		ordening_radiolijst.add(L_2_ordeningButton);
		ordening_radiolijst.add(L_Infty_ordeningButton);
		ordening_radiolijst.add(Sobolev_ordeningButton);
		
		// If the stored norm matches no case, no button in this group starts selected.
		switch (configuratie.getWhichNormToUseForNextRefinement()) {
			case NormenMaker.INFTY:
			L_Infty_ordeningButton.setSelected(true);
			break;
			case NormenMaker.L_1:
			L_1_ordeningButton.setSelected(true);
			break;
			case NormenMaker.L_2:
			L_2_ordeningButton.setSelected(true);
			break;
			case NormenMaker.SOBOLEV:
			Sobolev_ordeningButton.setSelected(true);
			break;
		}



		JPanel ordening_subsubsub = new JPanel(new GridLayout(0, 1));
		ordening_subsubsub.setName("RadioPanelSetting");
		ordening_subsubsub.add(selecteer_ordening_label);
		ordening_subsubsub.add(L_1_ordeningButton);
		ordening_subsubsub.add(L_2_ordeningButton);
		ordening_subsubsub.add(L_Infty_ordeningButton);
		ordening_subsubsub.add(Sobolev_ordeningButton);
		
		JLabel selecteer_norm_label = new JLabel("Norm to select tesselation");
		ButtonGroup norm_radiolijst = new ButtonGroup();
		L_1_normButton = new JRadioButton("L_1");
		L_1_normButton.addActionListener(this);
		L_2_normButton = new JRadioButton("L_2");
		L_2_normButton.addActionListener(this);
		L_Infty_normButton = new JRadioButton("L_infinity");
		L_Infty_normButton.addActionListener(this);

		norm_radiolijst.add(L_1_normButton);
		norm_radiolijst.add(L_2_normButton);
		norm_radiolijst.add(L_Infty_normButton);
		
		// This group offers only three norms; a stored SOBOLEV or any other value leaves all three
		// buttons unselected.
		switch (configuratie.getWhichNormToUseForTesselation()) {
			case NormenMaker.INFTY:
			L_Infty_normButton.setSelected(true);
			break;
			case NormenMaker.L_1:
			L_1_normButton.setSelected(true);
			break;
			case NormenMaker.L_2:
			L_2_normButton.setSelected(true);
			break;
		}

		JPanel norm_subsubsub = new JPanel(new GridLayout(0, 1));
		norm_subsubsub.setName("RadioPanelSetting");
		norm_subsubsub.add(selecteer_norm_label);
		norm_subsubsub.add(L_1_normButton);
		norm_subsubsub.add(L_2_normButton);
		norm_subsubsub.add(L_Infty_normButton);

		// RefinementCombobox
		c.weightx = 0.5;
		// Names are filled by index, so a combo index equals an iterator type number.
		// setSelectedIndex relies on this and throws IllegalArgumentException if the stored type
		// is not below getNbrOfIterators().
		String iteratortypes[] = new String[MeshIteratorSelector.getNbrOfIterators()];
		for(int i=0;i<iteratortypes.length;i++)iteratortypes[i] = MeshIteratorSelector.getNameForMeshIteratorType(i);
		refinenementComboBox = new JComboBox(iteratortypes);
		refinenementComboBox.setSelectedIndex(configuratie.getIteratorType());
		// The listener is added after the initial selection, so building the panel does not run
		// actionPerformed for this combo.
		refinenementComboBox.addActionListener(this);
		
		// Each post-increment of leftvpos moves the next component to a new row, so a label and
		// its widget sit one above the other.
		c.gridx=0;c.gridy=leftvpos++;
		JLabel label = new JLabel("Select mesh iterator type:");
		add(label, c);
		c.gridx = 0;c.gridwidth=2;
		c.weighty = 0;c.gridy=leftvpos++;
		add(refinenementComboBox, c);
		

		//zet slider neer
		c.gridx = 0;c.gridy=leftvpos++;
		add(titel_van_psnr_slider, c);
		c.gridx = 0;c.gridy=leftvpos++;c.gridwidth=2;
		add(psnr_slider, c);
		
		//select piercingStrategycombo
		String piercingStrategyTypes[] = new String[SnijPixelStrategyBuilder.getNbrofTypes()];
		// As with the iterator combo, the list index is the strategy type number stored in the
		// configuration.
		for(int i=0;i<piercingStrategyTypes.length;i++)piercingStrategyTypes[i] = SnijPixelStrategyBuilder.getNameForPiercingPixelType(i);
		piercingStrategyCombobox = new JComboBox(piercingStrategyTypes);
		piercingStrategyCombobox.setSelectedIndex(configuratie.getSnijPixelStrategyTYPE());
		piercingStrategyCombobox.addActionListener(this);
		
		c.gridx=0;c.gridy=leftvpos++;
		label = new JLabel("Select piercing strategy:");
		add(label, c);
		c.gridx = 0;c.gridwidth=2;
		c.weighty = 0;c.gridy=leftvpos++;
		add(piercingStrategyCombobox, c);
		
		
		//zet prune neer
		c.gridx = 0;c.gridy=leftvpos++;c.gridwidth=1;
		add(prune, c);
		c.gridx = 0;c.gridy=leftvpos++;
		add(titel_van_lambda_slider, c);
		c.gridx = 0;c.gridy=leftvpos++;c.gridwidth=2;
		add(lambda_slider, c);
		

		c.gridwidth = 1;
		c.gridx = 0;
		c.gridy = leftvpos++;
		add(norm_subsubsub, c);
		c.gridheight=1;
		c.gridx = 1;
		add(ordening_subsubsub, c);

		// The names are ordered by criterium type number: getType() indexes this list, and
		// actionPerformed passes the index back to createCriterium.
		connectivityComboBox = new JComboBox(new String[]{ "Subdivision", "Image Dependent", "Convex"});
		connectivityComboBox.setSelectedIndex(configuratie.getConnectionCriterium().getType());
		connectivityComboBox.addActionListener(this);
		label = new JLabel("Select connectivity:");
		c.gridx=0;c.weighty=0;c.gridy=leftvpos++;c.gridwidth=2;
		add(label, c);
		c.gridx = 0;c.weighty=0;c.gridy=leftvpos++;c.gridwidth=2;
		add(connectivityComboBox, c);

		// The selected index is the compression type stored in the configuration.
		compressionCombobox = new JComboBox(new String[]{ "Generic", "Huffman"});
		compressionCombobox.setSelectedIndex(configuratie.getCompressionType());
		compressionCombobox.addActionListener(this);
		label = new JLabel("Select encoding:");
		c.gridx=0;c.weighty=0;c.gridy=leftvpos++;c.gridwidth=2;
		add(label, c);
		c.gridx = 0;c.gridy=leftvpos++;c.weighty=0;
		add(compressionCombobox, c);
		
		approximationJCombobox = new JComboBox(new String[]{ "normal", "LEAST_SQUARES","MEAN_VALUED","TWO_VALUED"});
		// TriangleImplType converts in both directions: from the configured type to a list index
		// here, and from index to type in actionPerformed.
		approximationJCombobox.setSelectedIndex(TriangleImplType.getTriangleImplOfTypeCode(configuratie.getTRIANGLE()));
		approximationJCombobox.addActionListener(this);
		label = new JLabel("Select polynomial approximation:");
		c.gridx=0;c.weighty=0;c.gridy=leftvpos++;c.gridwidth=2;
		add(label, c);
		c.gridx = 0;c.gridy=leftvpos++;c.weighty=0;
		add(approximationJCombobox, c);
		

		// Dit is bedoelt om alle ruimte beneden de knopen te degen
		c.gridx = 0;
		c.gridy = leftvpos++;
		c.weighty = 1;
		add(new JLabel(), c);
		c.weighty = 0.2;

		makeBaseMeshButton = new JCheckBox("make basemesh");
		makeBaseMeshButton.addItemListener(this);
		// As with prune, the listener is added before setSelected, so a true setting fires one
		// write-back of the same value.
		makeBaseMeshButton.setSelected(configuration.getMakeBaseMesh());
		c.gridx = 0;
		c.gridy = leftvpos++;
		add(makeBaseMeshButton, c);

		JPanel kNL_panel = new JPanel();
		String[] kNL_string = {"k ", "N ", "L "};
		// All three spinners span 0..1000 in steps of 1. A configured k, N or L outside that span
		// makes SpinnerNumberModel throw IllegalArgumentException.
		final int minValue = 0, maxValue = 1000;
		
		SpinnerModel kNL_model = new SpinnerNumberModel(configuratie.getk(),
				minValue,
                maxValue,1);     // last arg is step size
		k_spinner = new JSpinner(kNL_model); 
		// getTextField returns null when the editor is not a DefaultEditor, hence the check before
		// casting.
		JComponent comp = getTextField(addLabeledSpinner(kNL_panel, kNL_string[0],k_spinner));
		if (comp != null) {
			// Typically you might set columns to whatever the maximum length
			// of your data is.
			((JFormattedTextField) comp).setColumns(8);
			((JFormattedTextField) comp).setHorizontalAlignment(SwingConstants.RIGHT);
		}
		
		SpinnerModel kNL_model_2 = new SpinnerNumberModel(configuratie.getN(),
				minValue,
                maxValue,1);     // last arg is step size
		n_spinner = new JSpinner(kNL_model_2);
		addLabeledSpinner(kNL_panel, kNL_string[1],n_spinner);
		
		SpinnerModel kNL_model_3 = new SpinnerNumberModel(configuratie.getL(),
				minValue,
                maxValue,1);     // last arg is step size
		l_spinner = new JSpinner(kNL_model_3); 
		JSpinner spinner = addLabeledSpinner(kNL_panel, kNL_string[2],l_spinner);
		// spinner is l_spinner itself. The "#" pattern shows plain digits without grouping, so
		// 1000 appears as "1000" rather than "1,000".
		spinner.setEditor(new JSpinner.NumberEditor(spinner, "#"));

		
		
		c.gridx = 0;
		c.gridy = leftvpos++;
		add(kNL_panel, c);
		
		// The spinner listeners are attached only after all three spinners and their editors are
		// in place.
		k_spinner.addChangeListener(this);
		l_spinner.addChangeListener(this);
		n_spinner.addChangeListener(this);


	}
	
	/**
	 * Returns null, after logging to stderr, when the spinner's editor is not a DefaultEditor, so
	 * callers must check before using the result.
	 */
	public JFormattedTextField getTextField(JSpinner spinner) {
        JComponent editor = spinner.getEditor();
        if (editor instanceof JSpinner.DefaultEditor) {
            return ((JSpinner.DefaultEditor)editor).getTextField();
        } else {
            System.err.println("Unexpected editor type: "
                               + spinner.getEditor().getClass()
                               + " isn't a descendant of DefaultEditor");
            return null;
        }
    }
	/** Add a label for the spinner to the container. */
    protected static JSpinner addLabeledSpinner(Container c,
                                                String label,
                                                JSpinner spinner) {
        // The label is added before the spinner, so it appears first in the container; setLabelFor
        // links it to the spinner it names.
        JLabel l = new JLabel(label);
        c.add(l);
        l.setLabelFor(spinner);
        c.add(spinner);
        return spinner;
    }

	/**
	 * Fits the stop-value slider to an iterator range. For 0..100, major ticks come out at 25,
	 * minor ticks at 5, and labels at 0, 25, 50, 75, 100. A span below 20 gives a minor spacing of
	 * 0. A span below 4 passes 0 to createStandardLabels, which throws IllegalArgumentException.
	 * Narrowing the bounds clamps the current value: with value 40 and new range 0..30 it becomes
	 * 30, and once the listener is attached, stateChanged stores 30 as the stop value.
	 */
	private void updateMeshIteratorSlider(int min, int max) {
		psnr_slider.setMinimum(min);
		psnr_slider.setMaximum(max);
		
		psnr_slider.setMajorTickSpacing((max-min)/4);
		psnr_slider.setMinorTickSpacing((max-min)/20);
		Hashtable<Integer, JComponent> labeltabel2 = psnr_slider.createStandardLabels((max-min)/4);
		psnr_slider.setLabelTable(labeltabel2);
		psnr_slider.updateUI();
	}
	
	@Override
	protected  void initButtons() {
		// The button starts out showing startText; stopText is the other caption the settings
		// panel uses.
		startText = "Start Encoding (Image -> .no)";
		stopText = "Stop";
		startstopButton = new JButton(startText);
	}
	
	protected void synchronizeWithConfig(){
		// Re-reads the piercing strategy from the configuration so the combo shows what is stored
		// now. The stored type must be a valid index.
		piercingStrategyCombobox.setSelectedIndex(configuration.getSnijPixelStrategyTYPE());
		piercingStrategyCombobox.updateUI();
	}
	
	/**
	 * Besides the progress, the program's refinements go to a new TesselationViewer, the OpenGL
	 * view of this run.
	 */
	@Override
	public	void registerWithSubscriber(Program subscriber) {
		super.registerWithSubscriber(subscriber);
		// Each registration creates a new viewer and replaces the previous reference. It is sized
		// from the configuration's image dimension at that moment.
		tesselationViewer = new TesselationViewer(configuration.getImageDimension());
		subscriber.registerRefinementEventListenerToMeshIterator(tesselationViewer);
	}

	/**
	 * Returns null until registerWithSubscriber has run.
	 */
	public TesselationViewer getTesselationViewer() {
		return tesselationViewer;
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		// The superclass handling runs first, before any setting below is updated.
		super.actionPerformed(e);
		// Each source is compared by identity in independent ifs; since the components differ, at
		// most one branch matches a given event.
		if (source == L_1_normButton)	configuration.setWhichNormToUseForTesselation(NormenMaker.L_1);
		if (source == L_2_normButton)	configuration.setWhichNormToUseForTesselation(NormenMaker.L_2);
		if (source == L_Infty_normButton)	configuration.setWhichNormToUseForTesselation(NormenMaker.INFTY);
		if (source == L_1_ordeningButton)	configuration.setWhichNormToUseForNextRefinement(NormenMaker.L_1);
		if (source == L_2_ordeningButton)	configuration.setWhichNormToUseForNextRefinement(NormenMaker.L_2);
		if (source == L_Infty_ordeningButton)	configuration.setWhichNormToUseForNextRefinement(NormenMaker.INFTY);
		if (source == Sobolev_ordeningButton)	configuration.setWhichNormToUseForNextRefinement(NormenMaker.SOBOLEV);
		if (source == refinenementComboBox) {
			configuration.setIteratorType(refinenementComboBox.getSelectedIndex());
			// The stop-value slider takes the new iterator's range, which may clamp the current
			// stop value as described at updateMeshIteratorSlider.
			int[] range = MeshIteratorSelector.getRange(refinenementComboBox.getSelectedIndex());
			updateMeshIteratorSlider(range[0], range[1]);
		}
		if (source == piercingStrategyCombobox) {
			configuration.setSnijPixelStrategyTYPE(piercingStrategyCombobox.getSelectedIndex());
		}
		// The criterium is built with the tessellation norm current at this moment. Choosing
		// another norm afterwards does not rebuild it here; the connectivity must be reselected.
		if (source == connectivityComboBox)	configuration.setConnectionCriterium(
				ConnectionCriteriumSelector.createCriterium(connectivityComboBox.getSelectedIndex(), configuration.getWhichNormToUseForTesselation()));
		if (source == compressionCombobox)	{
			configuration.setCompressionType(compressionCombobox.getSelectedIndex());	
		}
		if (source == approximationJCombobox)	{
			configuration.setTRIANGLE(TriangleImplType.getTypeFromCode(approximationJCombobox.getSelectedIndex()));	
			// After the triangle type is stored, the piercing combo is refreshed from the
			// configuration.
			synchronizeWithConfig();
			Debug.print("Debug.TRIANGLE " + configuration.getTRIANGLE());
		}
	}

	
	public void stateChanged(ChangeEvent e) {
		Object source = e.getSource();
		if (source == rico_slider) {
			configuration.setMaxRico(rico_slider.getValue());
			titel_van_slider.setText(eerste_stuk_titel + " " + rico_slider.getValue());
			titel_van_slider.updateUI();
		}
		if (source == psnr_slider) {
			// The stop value is stored as the slider's integer value. This also runs when
			// updateMeshIteratorSlider clamps the slider.
			configuration.setStopValue(psnr_slider.getValue());
			titel_van_psnr_slider.setText(eerste_stuk_psnr_titel + " " + psnr_slider.getValue());
			titel_van_psnr_slider.updateUI();	
		}
		if (source == lambda_slider) {
			// Only the label follows the slider here; the configuration is not touched. The value
			// is handed to the PruneListener on mouse release.
			titel_van_lambda_slider.setText("Lagrange multiplier= " + lambda_slider.getValue());
			titel_van_lambda_slider.updateUI();			
		}
		if(source == k_spinner) {
			// The cast relies on the spinner model holding Integer values.
			int value = ((Integer) k_spinner.getValue()).intValue();
			configuration.setk(value);
			System.out.println("configuration-> k = "+configuration.getk());
        } 
		if(source == l_spinner) {
			int value = ((Integer) l_spinner.getValue()).intValue();
			configuration.setL(value);
			System.out.println("configuration-> l = "+configuration.getL());
        } 
		if(source == n_spinner) {
			int value = ((Integer) n_spinner.getValue()).intValue();
			configuration.setN(value);
			System.out.println("configuration-> n = "+configuration.getN());
        }      	
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		System.out.println("itemstateChanged");
		// This fires on both selection and deselection; isSelected gives the state after the
		// change.
		ItemSelectable source = e.getItemSelectable();
		if (source == makeBaseMeshButton)		configuration.setMakeBaseMesh(makeBaseMeshButton.isSelected());
		if (source == prune)	{
			configuration.setPrune(prune.isSelected());
			System.out.println("configurution.setprune =" + prune.isSelected());
		}
	}

	
	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e)  {
		// Releasing the mouse after a drag or a click pushes the value once, instead of once per
		// value change while dragging.
		if (e.getSource() == lambda_slider) {
			notifyPruneListener();
		
		}
	}

	public void setPruneListener(PruneListener listener) {
		// Replaces any earlier listener; passing null turns notifications off.
		pruneListener = listener;	
	}

	protected void notifyPruneListener() {
		if (pruneListener != null){
			// Each release starts a separate thread, so the listener's work does not run on the
			// event thread that delivered the release. The thread reads the slider value when it
			// runs, then calls setLagrangian before startEncoding.
			Runnable runnable = new Runnable(){

				@Override
				public void run() {
					pruneListener.setLagrangian(lambda_slider.getValue());
					pruneListener.startEncoding();
				}};
			Thread t = new Thread(runnable);
			t.start();
		}
	
	}
	

}
