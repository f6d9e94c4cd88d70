package gui.Toolbars;

import java.io.FileNotFoundException;

/**
 * Implementations read the new path, name or configuration from the publisher passed in. A thrown
 * FileNotFoundException is only logged by FileChangeHandler.
 */
public interface FileChangeListener {
    /**
     * This interface provide a way to listen for file changes.
     * This listener can only listen for file changes from a publisher.
     * It is only required to specify which publisher the listener should listen to.
     */
    void updateFilePath(FileChangePublisher fileChangePublisher) throws FileNotFoundException;
}
