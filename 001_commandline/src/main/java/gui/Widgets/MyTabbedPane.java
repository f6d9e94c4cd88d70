/*
 * Tabbed pane that retitles its first tab with the publisher's file name on each file change; the
 * constructors only pass arguments through.
 */
package gui.Widgets;

import gui.Toolbars.FileChangeListener;
import gui.Toolbars.FileChangePublisher;

import javax.swing.JTabbedPane;

public class MyTabbedPane extends JTabbedPane implements FileChangeListener {

  public MyTabbedPane() {
    super();
  }

  public MyTabbedPane(int tabPlacement) {
    super(tabPlacement);
  }

  public MyTabbedPane(int tabPlacement, int tabLayoutPolicy) {
    super(tabPlacement, tabLayoutPolicy);
  }

  @Override
  public void updateFilePath(FileChangePublisher f) {
    this.setTitleAt(0,f.getFileName());
  }
}
