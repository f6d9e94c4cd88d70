package gui.Toolbars;

import commandline.debuggingCode.Debug;

import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * Connects file change publishers with file change listeners.
 * TODO-> add a way to unsubscribe file change listeners.
 *
 */
public class FileChangeHandler {
    /**
     * Listeners are called in subscription order. Duplicates are not filtered, so a listener
     * subscribed twice is called twice.
     */
    private ArrayList<FileChangeListener> fileChangeListeners;
    private ArrayList<FileChangePublisher> fileChangePublisher;


    public FileChangeHandler(){
        this.fileChangeListeners = new ArrayList<>();
        this.fileChangePublisher = new ArrayList<>();
    }


    /**
     * Registration goes both ways: the publisher is stored and gets this handler back, so it can
     * later call updateFileChangeListeners.
     */
    public void subscribeFileChangePublisher(FileChangePublisher fileChangePublisher){
        this.fileChangePublisher.add(fileChangePublisher);
        fileChangePublisher.setFileChangeHandler(this);
    }

    public void subscribeFileChangeListener(FileChangeListener fileChangeListener){
        this.fileChangeListeners.add(fileChangeListener);
    }

    /**
     * A file change publisher changed the selected file, all listeners should be updated.
     */
    protected void updateFileChangeListeners(FileChangePublisher fileChangePublisher){
        for (int i=0;i!=fileChangeListeners.size();++i){
            // A FileNotFoundException from one listener is logged and the loop moves on to the
            // next. Any other exception stops the remaining listeners.
            try {
                this.fileChangeListeners.get(i).updateFilePath(fileChangePublisher);
            } catch (FileNotFoundException e) {
                Debug.print("FileNotFoundException by"+fileChangeListeners.get(i).getClass().getSimpleName());
                e.printStackTrace();
            }
        }
    }
}
