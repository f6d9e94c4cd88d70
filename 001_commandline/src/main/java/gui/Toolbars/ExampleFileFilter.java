/*
 * A file chooser filter that keeps a list of lower-cased extensions and a free description. accept
 * always lets directories through so the user can browse.
 */
package gui.Toolbars;

import java.io.File;
import java.util.ArrayList;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts directories and the files whose extension, ignoring case, was added with addExtension.
 */
public class ExampleFileFilter extends FileFilter {

	private ArrayList<String> extensions = new ArrayList<String>();
	private String description = "";

	public void addExtension(String extension) {
		extensions.add(extension.toLowerCase());
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public boolean accept(File f) {
		if (f.isDirectory()) return true;
		String name = f.getName();
		int punt = name.lastIndexOf('.');
		// punt > 0 rejects names without a dot and names that start with one, so ".bmp" is refused
		// while "a.BMP" passes for "bmp". For "a.tar.gz" only "gz" is looked up.
		return punt > 0 && extensions.contains(name.substring(punt + 1).toLowerCase());
	}
}
