/*
 * Creates an output directory; if it already exists, it is deleted with its contents and made
 * again, and the process ends if that fails.
 */
package commandline.TxTPackage;

import commandline.debuggingCode.Debug;

import java.io.File;

public class DirectoryAndFileClass {

	public static void makeDir(String outputdir) {

		// mkdirs returns false for a directory that already exists, so that case takes the else
		// branch.
		boolean result = new File(outputdir).mkdirs();
		if (result) {
			Debug.print("made the outputdir " + outputdir);
		} else {
			// Any earlier contents are lost; if the delete or the new mkdirs fails, the process
			// exits with status -1.
			boolean del = deleteDir(new File(outputdir));
			boolean mk = new File(outputdir).mkdirs();
			if (!(del&&mk)){
				Debug.print("failed to create outputdir: "+ outputdir);
				System.exit(-1);
			}
		}
	}

    /**
     * Deletes children before their directory; the first failure stops the walk and returns false.
     */
    public static boolean deleteDir(File filename) {
        if (filename.isDirectory()) {
            String[] children = filename.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(filename, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        
        // The file or directory is now empty so delete it
        return filename.delete();
    }

}
