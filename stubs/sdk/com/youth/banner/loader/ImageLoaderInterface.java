// Stand-in for Banner 1.4.x's com.youth.banner.loader.ImageLoaderInterface (not served here):
// makes the view of one banner page and shows one image (a path, URL, resource id ...) in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
