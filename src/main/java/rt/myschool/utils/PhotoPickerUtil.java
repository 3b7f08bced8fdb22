package rt.myschool.utils;

import android.app.Activity;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * Opens the photo picker and the photo preview. Both answer the activity through
 * onActivityResult (request codes PhotoPicker.REQUEST_CODE = 233 and PhotoPreview.REQUEST_CODE =
 * 666) with the chosen paths in the "SELECTED_PHOTOS" extra.
 */
public class PhotoPickerUtil {

    /**
     * Lets the user pick up to max photos (from the gallery, or the camera when showCamera);
     * selected are the paths already picked, shown as checked, or null.
     */
    public static void selectPhoto(int max, boolean showCamera, ArrayList<String> selected, Activity activity) {
        PhotoPicker.builder()
                .setPhotoCount(max)
                .setShowCamera(showCamera)
                .setSelected(selected)
                .start(activity);
    }

    /** Shows the photos full screen from index current; with showDelete the user may remove some. */
    public static void PreviewPhoto(ArrayList<String> photos, int current, boolean showDelete, Activity activity) {
        PhotoPreview.builder()
                .setPhotos(photos)
                .setCurrentItem(current)
                .setShowDeleteButton(showDelete)
                .start(activity);
    }
}
