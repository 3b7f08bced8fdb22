/*
 * Loads images into views with Glide and shows a bundled stub image while loading or when loading
 * fails. Whether the string contains "http" decides between an absolute and a relative address:
 * relative paths are joined to Constant.IMG_BASE_URL, and absolute ones pass through
 * ServiceFactory.serverUrl first. A separate method fetches a Bitmap synchronously through
 * Universal Image Loader's shared instance.
 */
package rt.myschool.service.serviceutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import rt.myschool.Constant;
import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.service.ServiceFactory;

public class ImageLoadUtil {
    public static int width=100;
    public static int height=150;
    public static int widthx2=200;
    public static int heightx2=300;
    public static View ImageLoadShearSize(Context context, String url, final ImageView imageView,int width,int height){
        return imageView;
    }
    /**
     * A URL containing "http" anywhere is loaded from that address (on the server of
     * ServiceFactory.SERVER_PROPERTY when it is set); anything else is treated as a relative
     * path and prefixed, e.g. "/a.jpg" becomes Constant.IMG_BASE_URL + "/a.jpg". A null url throws
     * before Glide is called.
     */
    public static void ImageLoad(Context context,String url, ImageView imageView) {
        if (url.contains("http")) {
            Glide.with(context).load(ServiceFactory.serverUrl(url)).placeholder(R.mipmap.icon_stub).error(R.mipmap.icon_stub).dontAnimate().into(imageView);
        } else {
            Glide.with(context).load(Constant.IMG_BASE_URL + url).placeholder(R.mipmap.icon_stub).error(R.mipmap.icon_stub).dontAnimate().into(imageView);
        }
    }
    /**
     * Uses the same address routing as ImageLoad, but shows R.mipmap.family_icon as both
     * placeholder and error image, so avatars get their own fallback; a null url also throws here.
     */
    public static void headImageLoad(Context context,String url, ImageView imageView) {
        if (url.contains("http")) {
            Glide.with(context).load(ServiceFactory.serverUrl(url)).placeholder(R.mipmap.family_icon).error(R.mipmap.family_icon).dontAnimate().into(imageView);
        } else {
            Glide.with(context).load(Constant.IMG_BASE_URL + url).placeholder(R.mipmap.family_icon).error(R.mipmap.family_icon).dontAnimate().into(imageView);
        }
    }
    /**
     * Adds the caller's RequestListener, which Glide notifies when the load succeeds or fails.
     * Unlike the other loaders, this one omits dontAnimate, so Glide's default transition is kept.
     */
    public static void ImageLoad(Context context ,String url, ImageView imageView,RequestListener<String, GlideDrawable> requestListener) {
        if (url.contains("http")) {
            Glide.with(context).load(ServiceFactory.serverUrl(url)).placeholder(R.mipmap.icon_stub).listener(requestListener).error(R.mipmap.icon_stub).into(imageView);
        } else {
            Glide.with(context).load(Constant.IMG_BASE_URL + url).placeholder(R.mipmap.icon_stub).listener(requestListener).error(R.mipmap.icon_stub).into(imageView);
        }
    }

    /**
     * Blocks the calling thread until the image is decoded. The url is used exactly as given,
     * without the base prefix or the server mapping applied above.
     */
    public static Bitmap ImageLoad_Bitmap(String url) {
        return ImageLoader.getInstance().loadImageSync(url, MyApplication.defaultOptions);
    }
}
