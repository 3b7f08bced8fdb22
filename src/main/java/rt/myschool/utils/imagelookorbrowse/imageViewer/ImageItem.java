package rt.myschool.utils.imagelookorbrowse.imageViewer;

import android.graphics.Bitmap;

/**
 * A picked picture, as the image grid shows it.
 */
public class ImageItem {

    private final Bitmap bitmap;

    public ImageItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
