/*
 * Shares a link into the class circle. onCreate reads the link's text, page URL, image URL, title
 * and community id from the launching intent and fills the preview. The toolbar's more button
 * posts the typed comment with those values through HttpsService.sendBJQ. On success the screen
 * returns RESULT_OK to the caller and closes; errors are shown as toasts, and a logout signal
 * calls logout. Tapping the preview opens the page in NewsInfoActivity.
 */
package rt.myschool.ui.xiaoyuan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rt.myschool.R;
import rt.myschool.bean.banji.SendBJQbean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.StringUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class Share_BanjiActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.iv_more2)
    ImageView ivMore2;
    @BindView(R.id.tv_more2)
    TextView tvMore2;
    @BindView(R.id.more2)
    RelativeLayout more2;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.send_content)
    EditText sendContent;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.share_content)
    TextView shareContent;
    @BindView(R.id.ll_share_link)
    LinearLayout llShareLink;
    /**
     * Intent extras copied in onCreate; all but communityId are replaced with empty strings when
     * absent.
     */
    private String textContent, htmlUrl,imageUrl,textTitle,communityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_share_banji);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        textContent = intent.getStringExtra("textContent");
        htmlUrl = intent.getStringExtra("htmlUrl");
        imageUrl = intent.getStringExtra("imageUrl");
        textTitle = intent.getStringExtra("textTitle");
        communityId = intent.getStringExtra("communityId");
        // Defaulting to empty strings keeps the Log.e calls, setText and the sendBJQ arguments
        // from receiving null; communityId is left as delivered.
        if (textContent == null) textContent = "";
        if (htmlUrl == null) htmlUrl = "";
        if (imageUrl == null) imageUrl = "";
        if (textTitle == null) textTitle = "";
        Log.e("textContent",textContent);
        Log.e("htmlUrl",htmlUrl);
        Log.e("imageUrl",imageUrl);
        Log.e("textTitle",textTitle);
        // communityId may be null, so String.valueOf turns it into the text "null" for logging.
        Log.e("communityId",String.valueOf(communityId));
        // Both steps touch views, so they must follow ButterKnife.bind; init sets the toolbar
        // texts before data fills the preview.
        init();
        data();
    }

    private void data() {
        //有图片地址时加载图片,否则显示默认链接图标
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoaderUtils.getGlideImage(this, imageUrl, shareImg);
        } else {
            shareImg.setImageResource(R.mipmap.z_lianjie5);
        }
        shareContent.setText(textTitle);
    }

    /**
     * url and name are passed straight through; the only caller supplies empty strings for both,
     * so only the comment and the link fields from the intent are sent.
     */
    private void send(String url, String name, String content) {
        /*发送到班级圈*/
        HttpsService.sendBJQ(communityId, "标题", content, url, name, htmlUrl, textTitle, imageUrl, new HttpResultObserver<SendBJQbean>
                () {
            @Override
            public void onSuccess(SendBJQbean sendBJQbean, String message) {
                dismissDialog();
                ToastUtil.show(Share_BanjiActivity.this, "分享成功");
                // RESULT_OK tells the launching screen the post went through before this one
                // closes.
                setResult(RESULT_OK);
                baseFinish();
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(Share_BanjiActivity.this, e.getMessage());
                dismissDialog();
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(Share_BanjiActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(Share_BanjiActivity.this);
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvMore.setText("发送");
        tvTitle.setText("分享到班级圈");
        tvMore.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.back, R.id.more, R.id.ll_share_link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            // Sends the comment trimmed of surrounding whitespace; an empty comment is still sent.
            case R.id.more:
                String content = sendContent.getText().toString().trim();
                send("", "", content);
                break;
            case R.id.ll_share_link:
                Intent intents = new Intent(this, NewsInfoActivity.class);
                // The detail id is the part of htmlUrl between "id=" and "&userId=", as extracted
                // by StringUtil.getInsideString; both the full URL and this id go to
                // NewsInfoActivity.
                String detailid = StringUtil.getInsideString(htmlUrl, "id=", "&userId=");
                intents.putExtra("detailUrl", htmlUrl);
                intents.putExtra("detailid", detailid);
                startActivity(intents);
                break;
        }
    }
}
