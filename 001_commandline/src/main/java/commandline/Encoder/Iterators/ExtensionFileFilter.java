/*
 * Filters names for File.list or listFiles by a fixed suffix. The dot is added in accept, so the
 * stored extension never carries one.
 */
package commandline.Encoder.Iterators;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Laat enkel de bestanden door met de gegeven extensie (zonder punt), bv. "cpm" voor a/b.cpm.
 */
public class ExtensionFileFilter implements FilenameFilter {

	private String extension;

	public ExtensionFileFilter(String extension) {
		this.extension = extension;
	}

	public boolean accept(File dir, String name) {
		// The match is case-sensitive, so "a.CPM" fails for "cpm". A name that is only ".cpm"
		// passes, because only the end of the name is checked.
		return name.endsWith("." + extension);
	}
}
