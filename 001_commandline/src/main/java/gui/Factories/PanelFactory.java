/*
 * Static helpers that build the widgets of the main window: the preview tabbed pane, the encoder
 * and decoder settings panels, and the menu bar. EmptyJFrame calls each of them once in its
 * constructor.
 */
package gui.Factories;

import commandline.NormalMeshAlgorithm.Configuration;

import gui.Main.StartUp;
import gui.Toolbars.MenuExample;
import gui.Toolbars.MyFileChooser;
import gui.Toolbars.MyFileSaver;
import gui.Widgets.MyDecoderSettingsPanel;
import gui.Widgets.MyEncodeSettingsPanel;
import gui.Widgets.MyTabbedPane;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.io.IOException;

public class PanelFactory {

    public static MyTabbedPane createImagePreviewsPanel() {
        MyTabbedPane ret = new MyTabbedPane();
        ret.setSize(400, 800);
        ret.setName("MyTabbedPane");
        // The preferred size of 400x600 is what GridBagLayout uses; the setSize call is replaced
        // by the layout.
        ret.setPreferredSize(new Dimension(400, 600));
        return ret;
    }

    public static MyEncodeSettingsPanel createEncodingSettingsPanel(Configuration configuration) {
        MyEncodeSettingsPanel ret = new MyEncodeSettingsPanel(configuration);

        return ret;
    }

    public static MyDecoderSettingsPanel createDecodingSettingsPanel() {
        MyDecoderSettingsPanel ret = new MyDecoderSettingsPanel();
        // The decoder panel stacks its contents in 5 rows of one column.
        ret.setLayout(new GridLayout(5, 1));

        return ret;
    }

    public static MenuExample getToolbar(StartUp startUp,
            MyFileChooser fileChooser, MyFileSaver myFileSaver) throws IOException {
        // An IOException from the menu constructor propagates; EmptyJFrame wraps it in a
        // RuntimeException and stops building the frame.
        MenuExample ret = new MenuExample(fileChooser, myFileSaver, startUp);

        return ret;
    }
}
