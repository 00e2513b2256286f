/*
 * One grid cell's data: a picture path with a selection flag, or an icon resource with a title.
 */
package app.imagepick;

public class ImageItem {
	public String path;
	public int    imageResId;
	public String title;
	public boolean selected;
}
