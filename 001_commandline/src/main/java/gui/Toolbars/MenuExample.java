/*
 * Builds a menu bar with File and Help menus, plus a Properties menu whose piercing checkbox sets
 * the cut-pixel strategy that fillInConfiguration writes. CreateMenuItem makes every item and
 * registers this bar as its action listener. actionPerformed then dispatches by comparing the
 * event source with the stored item fields. Open items call the shared MyFileChooser and save
 * items call MyFileSaver. Exit goes to StartUp and About opens a dialog owned by the frame given
 * through setFrame.
 */
package gui.Toolbars;

import commandline.NormalMeshAlgorithm.Configuration;
import commandline.debuggingCode.Debug;
import commandline.factories.SnijPixelStrategyBuilder;

import gui.Main.StartUp;
import gui.Widgets.About;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

/** A sample menu bar with examples of many types of menu items */
public class MenuExample extends JMenuBar implements ActionListener{
	/**
	 * Type codes for CreateMenuItem; any value other than ITEM_CHECK or ITEM_RADIO yields a plain
	 * JMenuItem.
	 */
	private final int ITEM_PLAIN = 0;
	private final int ITEM_CHECK = 1;
	private final int ITEM_RADIO = 2;

	private JMenu menuFile, menuProperty;

	private JMenuItem menuFileOpen, menuFileOpenNob, menuFileSaveAs, menuFileSave
	,menuFileExit;
	/**
	 * Kept in a field so fillInConfiguration can read its checked state; no other Properties item
	 * is stored.
	 */
	private JMenuItem menuPiercingStrategie;
	private JMenu menuHelp;
	private JMenuItem menuAbout;
	private MyFileChooser chooser;
	private StartUp startUp;

	MyFileSaver myFileSaver;


	/**
	 * Owner passed to the About dialog; it stays null until setFrame is called.
	 */
	JFrame frame;


	public MenuExample(MyFileChooser chooser,MyFileSaver myFileSaver,StartUp startUp) throws IOException{
		this.chooser = chooser;
		this.myFileSaver = myFileSaver;

		this.startUp = startUp;

		//the properties menu is built but not added to the menu bar
		menuProperty = new JMenu("Properties");

		menuProperty.setMnemonic('P');

		// These three items have no branch in actionPerformed, so choosing them triggers nothing.
		CreateMenuItem(menuProperty,ITEM_PLAIN, "System...", null, KeyEvent.VK_S,null);

		CreateMenuItem(menuProperty,ITEM_PLAIN, "Editor...", null, KeyEvent.VK_E,null);

		CreateMenuItem(menuProperty,ITEM_PLAIN, "Display...", null, KeyEvent.VK_D,null);

		menuPiercingStrategie = CreateMenuItem(menuProperty,ITEM_CHECK, "Piercing strategy", null, KeyEvent.VK_P,null);


		///////////////////////////////// file menu item ////////////////
		//1.) "File" 
		menuFile = new JMenu ("File");
		menuFile.setMnemonic ('F');
		add(menuFile);
		//2.) multiple items in the menu

		URL openIcon = startUp.getClass().getResource("images_gui/open.png");
		URL saveIcon = startUp.getClass().getResource("images_gui/save.png");
		URL exitIcon = startUp.getClass().getResource("images_gui/exit.png");


		// If an icon cannot be read, the exception ends this block early. Items after that point
		// stay uncreated with null fields, and only a message is printed.
		try {
			menuFileOpen =   CreateMenuItem(menuFile, ITEM_PLAIN, "Open Image...", new ImageIcon(ImageIO.read(openIcon)), KeyEvent.VK_O,"Open a new file");
			// Reuses the open icon and the same O mnemonic as Open Image.
			menuFileOpenNob = CreateMenuItem(menuFile, ITEM_PLAIN, "Open nob...", new ImageIcon(ImageIO.read(openIcon)), KeyEvent.VK_O,"Open a new nob file");
			menuFileSave = 	 CreateMenuItem(menuFile, ITEM_PLAIN, "Save", new ImageIcon(ImageIO.read(saveIcon)), KeyEvent.VK_S," Save this file");
			menuFileSaveAs = CreateMenuItem(menuFile, ITEM_PLAIN, "Save As...", null, KeyEvent.VK_A,"Save this data to a new file");
			//3.) Menu separator
			menuFile.addSeparator();
			//4.) last item in the menu
			menuFileExit = CreateMenuItem(menuFile, ITEM_PLAIN, "Exit", new ImageIcon(ImageIO.read(exitIcon)), 'x',"Exit the program");
		} catch (Exception e) {
			System.err.println("be sure the image " +  
					"open.png,exit.png  and " +   
				"save.png is located in the right folder");
		}
		////////////////////// end of file menu item //////////////

		menuHelp = new JMenu ("Help");
		add(menuHelp);
		// VK_SPACE is positive, so CreateMenuItem applies it as the mnemonic.
		menuAbout =  CreateMenuItem(menuHelp, ITEM_PLAIN, "About...", null, KeyEvent.VK_SPACE,"About");

	}

	public MyFileChooser getMyFileChooser(){
		return chooser;
	}


	/**
	 * A checked box gives PIERCING_WAARDE_TYPE and an unchecked one FUNCTIE_WAARDE_TYPE, so a
	 * checkbox never touched yields FUNCTIE_WAARDE_TYPE.
	 */
	public void fillInConfiguration(Configuration configuration) {
		if (menuPiercingStrategie.isSelected()){
			configuration.setSnijPixelStrategyTYPE(SnijPixelStrategyBuilder.PIERCING_WAARDE_TYPE);
		}
		else {configuration.setSnijPixelStrategyTYPE(SnijPixelStrategyBuilder.FUNCTIE_WAARDE_TYPE);}
	}



	/**
	 * Creates the item kind chosen by type, sets its text and optional parts, registers this bar
	 * as listener and appends the item to menu. It returns the item so callers can keep it for
	 * dispatch.
	 */
	public JMenuItem CreateMenuItem(JMenu menu,int type, String text,
			ImageIcon icon, int mnemonic,String toolTip) {

		JMenuItem mi ;
		switch (type)
		{
		case ITEM_CHECK: mi = new JCheckBoxMenuItem(); 		break;
		case ITEM_RADIO: mi = new JRadioButtonMenuItem(); 	break;
		default: mi = new JMenuItem();						break;
		}	
		mi.setText(text);
		if (icon != null) mi.setIcon(icon);
		// Zero or negative mnemonics are skipped; a char such as 'x' widens to the int 120 and is
		// kept.
		if (mnemonic > 0) mi.setMnemonic(mnemonic);
		if(toolTip !=null) mi.setToolTipText(toolTip);
		mi.addActionListener(this);
		menu.add(mi);
		return mi;
	}

	public void setFrame(JFrame frame){
		this.frame =frame;
	}



	/**
	 * Each branch tests the source by reference; an item that was never created stays null and
	 * cannot match a real event source.
	 */
	public void actionPerformed(ActionEvent e){
		if (e.getSource() == menuFileOpen) {

			// Mode 1 opens in the last image path and remembers the new one, while mode 0 below
			// starts in the output directory.
			chooser.openBox(1);
			Debug.print(chooser.getFileName());

		}

		if (e.getSource() == menuFileOpenNob) {

			chooser.openBox(0);
			Debug.print(chooser.getFileName());

		}

		if (e.getSource() == menuFileSaveAs) {
			// Save As always shows the dialog and saves only if a file is approved.
			myFileSaver.openBox();
		}

		if (e.getSource() == menuFileSave) {
			// Save reuses the last chosen file, or falls back to the dialog when none was chosen
			// yet.
			myFileSaver.save();
		}

		if (e.getSource() == menuFileExit) {
			startUp.exit();
		}

		if (e.getSource() == menuAbout) {
			new About(this.frame).setVisible(true);
		}

	}

}
