package rt.myschool.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Shows banner pages with Glide: a String is an image address (same rule as ImageLoaderUtils),
 * anything else (a resource id, a Uri, a File) is loaded as it is.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof String) {
            ImageLoaderUtils.getGlideImage(context, (String) path, imageView);
        } else {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
