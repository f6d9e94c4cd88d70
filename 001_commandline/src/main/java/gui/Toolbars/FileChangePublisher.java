/*
 * Lets a file source give listeners its handler link, chosen path, file name and configuration.
 */
package gui.Toolbars;

import commandline.NormalMeshAlgorithm.Configuration;

public interface FileChangePublisher {
    public void setFileChangeHandler(FileChangeHandler fileChangeHandler);
    public String getPathName();
    public String getFileName();
    public Configuration getConfiguration();
}
