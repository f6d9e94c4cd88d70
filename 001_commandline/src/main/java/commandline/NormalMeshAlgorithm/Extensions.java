package commandline.NormalMeshAlgorithm;

import java.io.File;

public class Extensions {
	final public static String decodeExtension="nob";

	/**
	 * splits een File : <fileNameWithoutExtension><fileExtension>
	 * en geeft fileExtension
	 * @param f
	 * @return
	 */
	public static String getExtensionOf(File f) {
		String ext = null;
		String s = f.getName();
    	int i = s.lastIndexOf('.');

    	// i > 0 skips names starting with a dot and i < length-1 skips a trailing dot: "a.PNG"
    	// gives "png", ".nob" and "a." give "".
    	if (i > 0 &&  i < s.length() - 1) {
    		ext = s.substring(i+1).toLowerCase();
    	}
    	if(ext==null)
    		return "";
		return ext;
	}

	/**
	 * geeft file extensionloze stuk
	 * @param inFile
	 * @return
	 */
	public static String getFileNameWithoutExtension(String inFile) {
		// Unlike getExtensionOf, a leading dot counts here, so ".nob" gives "".
		int i = inFile.lastIndexOf('.');
		if (i < 0)
			return inFile;
		return inFile.substring(0, i);
	}

}
