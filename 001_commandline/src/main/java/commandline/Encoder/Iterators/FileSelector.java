package commandline.Encoder.Iterators;

import java.io.File;
import java.io.FilenameFilter;

public class FileSelector {

	public String[] selectAllFilesFromDirectory() {
		String directoryName = "directoryName";
		File file = new File(directoryName);
		// get all the files from a directory
		String[] fileList = file.list();
		return fileList;

	}

	// given a directory return all the files which pass the filter
	public File[] selectFiles(String path,FilenameFilter filter)
	{
		File rootDirectory;
		rootDirectory = new File(path);

	
		// listFiles returns null, not an empty array, when path is not a readable directory.
		File[] files = rootDirectory.listFiles(filter);
		
	
		return files;

	}


}
