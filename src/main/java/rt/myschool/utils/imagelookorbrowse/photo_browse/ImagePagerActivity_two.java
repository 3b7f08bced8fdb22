/*
 * Mirror of ImagePagerActivity: pages through index-aligned URL, second-URL and location lists
 * from the Intent, with one ImageDetailFragment per page. The page-change listener tracks the
 * visible index in pagerPosition and resultPosition and redraws the indicator. A delete tap strips
 * the current index from the three lists and from Bimp.tempSelectBitmap, then launches
 * ImagePagerActivity with what remains and finishes. Removing the final image instead broadcasts
 * and closes both classes. The two activities alternate this way on each deletion, so their extras
 * and keys must stay in step.
 */
package rt.myschool.utils.imagelookorbrowse.photo_browse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.imagelookorbrowse.imageViewer.Bimp;

public class ImagePagerActivity_two extends BaseActivity {
  /**
   * Same key strings as ImagePagerActivity, which reads the extras this class sends.
   */
  public static final String EXTRA_IMAGE_INDEX = "image_index";
  public static final String EXTRA_IMAGE_LOCATION = "image_location";
  public static final String EXTRA_IMAGE_URLS = "image_urls";
  public static final String EXTRA_IMAGESD_URLS = "imagesd_urls";
  public static final String EXTRA_IMAGE_DELETE = "image_delete";

  private HackyViewPager mPager;
  private ImagePagerAdapter mAdapter;
  private TextView indicator;
  private ImageView iv_delete;
  private List<String> location = new ArrayList<String>();
  private List<String> urls = new ArrayList<String>();
  private List<String> urlssd = new ArrayList<String>();

  private boolean isDeleteShow;
  /**
   * Page targeted by deletion, also used as the start page.
   */
  private int pagerPosition;
  private static final String STATE_POSITION = "STATE_POSITION";
  /**
   * Page reported in the RECEIVER_IMAGEDELETE broadcast; starts at the launch index.
   */
  private int resultPosition;

  public static ImagePagerActivity_two instance;

  @Override
  public void init() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.image_detail_pager);
    pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
    resultPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
    urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
    urlssd = getIntent().getStringArrayListExtra(EXTRA_IMAGESD_URLS);
    location = getIntent().getStringArrayListExtra(EXTRA_IMAGE_LOCATION);
    isDeleteShow = getIntent().getBooleanExtra(EXTRA_IMAGE_DELETE, false);

    // One tag is added unconditionally, then more until the count matches urls; five URLs give
    // five "left" entries, while zero or null URLs give one.
    if(location == null){
      location = new ArrayList<String>();
      location.add("left");
      while (urls != null && location.size() < urls.size()) {
        location.add("left");
      }
    }

    mPager = (HackyViewPager) findViewById(R.id.pager);
    iv_delete = (ImageView) findViewById(R.id.iv_delete);

    mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls,urlssd);
    mPager.setAdapter(mAdapter);
    indicator = (TextView) findViewById(R.id.indicator);

    if (isDeleteShow) {
      iv_delete.setVisibility(View.VISIBLE);
    } else {
      iv_delete.setVisibility(View.GONE);
    }

    iv_delete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Every parallel collection loses the same index so positions stay matched.
        urls.remove(pagerPosition);
        urlssd.remove(pagerPosition);
        location.remove(pagerPosition);
        Bimp.tempSelectBitmap.remove(pagerPosition);
        // Moves to the preceding image: deleting index 3 of five gives 2, and index 0 remains 0.
        if (pagerPosition > 0) {
          pagerPosition = pagerPosition - 1;
        } else if (pagerPosition < 0) {
          pagerPosition = 0;
        }
        if (urls.size() != 0) {

          // With a single survivor, index 0 is the only page.
          if (urls.size() == 1) {

            pagerPosition = 0;

          } else if (urls.size() == 2) {

            // With two survivors, the index is no larger than 1.
            pagerPosition = Math.min(pagerPosition, 1);
          }
        } else if (urls.size() == 0) {

          // Nothing left to show: broadcast, finish both pagers, and skip the relaunch.
          Intent intentBroadcast = new Intent();
          intentBroadcast.setAction(Constant.RECEIVER_IMAGEDELETE);
          intentBroadcast.putExtra(Constant.RECEIVER_SET_PAGEPOSITION,resultPosition);
          sendBroadcast(intentBroadcast);

          baseFinishofActivity(ImagePagerActivity_two.class);
          baseFinishofActivity(ImagePagerActivity.class);
          return;
        }
        // Hands the trimmed lists back to ImagePagerActivity rather than updating this adapter.
        Intent intent = new Intent(ImagePagerActivity_two.this,ImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, (ArrayList<String>) urls);
        intent.putStringArrayListExtra(EXTRA_IMAGESD_URLS, (ArrayList<String>) urlssd);
        intent.putExtra(EXTRA_IMAGE_INDEX, pagerPosition);
        intent.putStringArrayListExtra(EXTRA_IMAGE_LOCATION, (ArrayList<String>) location);
        intent.putExtra(EXTRA_IMAGE_DELETE, isDeleteShow);
        startActivity(intent);

        // The broadcast is also sent when images remain.
        Intent intentBroadcast = new Intent();
        intentBroadcast.setAction(Constant.RECEIVER_IMAGEDELETE);
        intentBroadcast.putExtra(Constant.RECEIVER_SET_PAGEPOSITION,resultPosition);
        sendBroadcast(intentBroadcast);

        ImagePagerActivity_two.this.finish();
      }
    });

    // The initial indicator shows page one of getCount(); a non-zero start is fixed by
    // onPageSelected once setCurrentItem runs.
    CharSequence text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
    // 更新下标
    indicator.setText(text);
    indicator.setVisibility(View.VISIBLE);

    mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int arg0) {
      }

      @Override
      public void onPageScrolled(int arg0, float arg1, int arg2) {
      }

      @Override
      public void onPageSelected(int arg0) {
        // Converts the zero-based page index to one-based text.
        CharSequence text = getString(R.string.viewpager_indicator, arg0 + 1, mPager.getAdapter().getCount());
        indicator.setText(text);
        ImagePagerActivity_two.this.setPagePosition(arg0);
        resultPosition = arg0;
      }
    });
    // Restored state takes precedence over the Intent index.
    if (savedInstanceState != null) {
      pagerPosition = savedInstanceState.getInt(STATE_POSITION);
    }
    mPager.setCurrentItem(pagerPosition);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves the visible page for recreation.
    outState.putInt(STATE_POSITION, mPager.getCurrentItem());
  }

  public void setPagePosition(int position) {
    this.pagerPosition = position;
  }

  /**
   * Shares the urls and urlssd list objects and reads the outer location list at each position.
   */
  private class ImagePagerAdapter extends FragmentStatePagerAdapter {

    public List<String> fileList = new ArrayList<String>();
    public List<String> filesdList = new ArrayList<String>();

    public ImagePagerAdapter(FragmentManager fm, List<String> fileList, List<String> filesdList) {
      super(fm);
      this.fileList = fileList;
      this.filesdList = filesdList;
    }

    @Override public int getCount() {
      // A null URL list yields an empty pager.
      return fileList == null ? 0 : fileList.size();
    }

    @Override public Fragment getItem(int position) {
      String url = fileList.get(position);
      String urlsd = filesdList.get(position);
      String lct = location.get(position);

      return ImageDetailFragment.newInstance(url, urlsd, lct);
    }

  }

}
