package rt.myschool.utils.imagelookorbrowse.photo_browse;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import rt.myschool.R;
import rt.myschool.utils.ImageLoaderUtils;

/**
 * One page of the picture viewer: the picture fitted to the screen on black; a tap closes the
 * viewer.
 */
public class ImageDetailFragment extends Fragment {

    private static final String ARG_URL = "url";
    private static final String ARG_URL_SD = "urlsd";
    private static final String ARG_LOCATION = "location";

    /**
     * url is the picture's address, urlsd a local copy of it (on the SD card) that is shown
     * instead when it exists; location (where the picture sat on the calling screen) is kept in
     * the arguments but does not change how the page looks.
     */
    public static ImageDetailFragment newInstance(String url, String urlsd, String location) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_URL_SD, urlsd);
        args.putString(ARG_LOCATION, location);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        String urlsd = getArguments().getString(ARG_URL_SD);
        if (!TextUtils.isEmpty(urlsd) && new File(urlsd).isFile()) {
            Glide.with(this).load(new File(urlsd)).placeholder(R.mipmap.icon_stub).error(R.mipmap.icon_stub)
                    .into(imageView);
        } else {
            ImageLoaderUtils.getGlideImage(getActivity(), getArguments().getString(ARG_URL), imageView);
        }
        return imageView;
    }
}
