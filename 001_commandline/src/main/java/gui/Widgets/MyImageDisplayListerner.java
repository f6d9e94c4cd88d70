/*
 * Callback that receives the MyImageDisplay after it loads a new image.
 */
package gui.Widgets;

public interface MyImageDisplayListerner {
	public abstract void setIngelezenBeeld(MyImageDisplay aDisplay);
}
