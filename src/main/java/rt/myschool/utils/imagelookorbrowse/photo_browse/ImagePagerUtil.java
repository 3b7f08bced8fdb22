/*
 * Copies one list of image addresses into the three parallel list extras ImagePagerActivity
 * expects and starts that activity from the given one.
 */
package rt.myschool.utils.imagelookorbrowse.photo_browse;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerUtil {

  /**
   * 打开图片浏览页
   *
   * @param mDatas        拼接后的URL地址，仅用于日志
   * @param position      初始显示的图片下标
   * @param mImgList      图片地址列表
   * @param location      参数说明：图片显示位置
   * @param isDeleteShow  是否显示删除按钮
   */
  public static void setImagePager(boolean isimgbrowse, String mDatas, int position, List<String> mImgList,
      String location, boolean isDeleteShow,Activity activity) {
    String url = mDatas;

    Log.d("lbw","拼接后的URL地址"+url);

    int site = position;
    List<String> img_urls = new ArrayList<String>();
    List<String> imgsd_urls = new ArrayList<String>();
    List<String> img_location = new ArrayList<String>();
    // Each address goes into both URL lists and gets the same location tag, so four images give
    // four entries per list at matching indices.
    for (int i = 0; i < mImgList.size(); i++) {
      img_urls.add(mImgList.get(i));
      imgsd_urls.add(mImgList.get(i));
      img_location.add(location);
    }
    // 图片点击跳转事件
    Intent intent = new Intent( activity, ImagePagerActivity.class);
    // The casts hold because these lists were built as ArrayList just above.
    intent.putStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, (ArrayList<String>) img_urls);
    intent.putStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGESD_URLS, (ArrayList<String>) imgsd_urls);
    // The start index is passed as given; ImagePagerActivity falls back to 0 only when this extra
    // is missing.
    intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, site);
    intent.putStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_LOCATION, (ArrayList<String>) img_location);
    intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_DELETE, isDeleteShow);
    activity.startActivity(intent);
  }
}
