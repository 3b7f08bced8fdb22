// Stand-in for Banner 1.4.x's com.youth.banner.loader.ImageLoader (not served here): the usual base
// of an app's image loader; pages are plain ImageViews and subclasses implement displayImage.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
