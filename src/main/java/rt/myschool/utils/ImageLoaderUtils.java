package rt.myschool.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.service.ServiceFactory;

/**
 * Loads images into views with Glide, with the stub image while loading and on failure.
 */
public class ImageLoaderUtils {

    /**
     * An address with "http" is loaded from there (on the server of ServiceFactory.SERVER_PROPERTY
     * when it is set), an existing local file as that file, anything else
     * is a path on the image server and gets Constant.IMG_BASE_URL in front.
     */
    public static void getGlideImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(fullUrl(url)).placeholder(R.mipmap.icon_stub).error(R.mipmap.icon_stub)
                .dontAnimate().into(imageView);
    }

    public static void getGlideUriImage(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).placeholder(R.mipmap.icon_stub).error(R.mipmap.icon_stub)
                .dontAnimate().into(imageView);
    }

    /** The address Glide loads for an image path, by the rule of getGlideImage. */
    static String fullUrl(String url) {
        if (url != null && url.startsWith("http")) {
            // an address the code names goes to the configured server when one is set
            return ServiceFactory.serverUrl(url);
        }
        if (url == null || url.isEmpty() || new File(url).isFile()) {
            return url;
        }
        return Constant.IMG_BASE_URL + url;
    }
}
