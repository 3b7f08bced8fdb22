package rt.myschool.widget.banner;

import android.content.Context;
import android.widget.ImageView;

import rt.myschool.utils.ImageLoaderUtils;

/**
 * Makes the banner's page views.
 */
public class ViewFactory {

    /** An ImageView filled (cropped) with the picture at url. */
    public static ImageView getImageView(Context context, String url) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderUtils.getGlideImage(context, url, imageView);
        return imageView;
    }
}
