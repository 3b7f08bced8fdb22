/*
 * Shows a single switch that reflects, and changes, whether the placeholder image is enabled for
 * the class id stored under BRAND_CLASSID. onCreate inflates the layout and binds the views. init
 * then sets up the toolbar and title and starts IsSetOccupy, which reads the current status for
 * screen type "22". Only after that status arrives is the switch given a listener. From then on,
 * each toggle calls ChangeOccupy with "1" or "0", which posts the new state with a one-year time
 * window. Both requests show the loading dialog until a result or error arrives.
 */
package rt.myschool.ui.fabu.banpai.classphoto;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;

import rt.myschool.R;
import rt.myschool.bean.banpai.OccupyStatusBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.TimeData;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 首页占位图的设置
 */

public class OccupySetActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.clean)
    RelativeLayout clean;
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
    @BindView(R.id.sb_occupy)
    SwitchButton sbOccupy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_brand_banner);
        // Binding must come before init, which reads toolbar and tvTitle.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.occupy_set);
        IsSetOccupy();
    }

    /**
     * 判断是否开启占位图片
     */
    private void IsSetOccupy(){
        showLoadingDialog();
        // Falls back to an empty id when no class has been stored, and the request is still sent
        // with it.
        String BrandClassId = PreferenceUtil.getPreference_String("BRAND_CLASSID", "");
        String screenType = "22";
        HttpsService.getScreenState(BrandClassId, screenType, new HttpResultObserver<OccupyStatusBean>() {
            @Override
            public void onSuccess(OccupyStatusBean occupyStatusBean, String msg) {
                dismissDialog();
                // Only the status "1" turns the switch on; any other value turns it off.
                if (occupyStatusBean.getStatus().equals("1")) {
                    sbOccupy.setChecked(true);
                }else{
                    sbOccupy.setChecked(false);
                }
                // The listener is attached after setChecked so that the initial sync does not post
                // a change back to the server. A later success would replace this listener rather
                // than add a second one.
                sbOccupy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            ChangeOccupy("1");
                        } else {
                            ChangeOccupy("0");
                        }
                    }
                });
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                // Network-level errors show the exception message, while errors reported by the
                // server show its msg.
                ToastUtil.show(OccupySetActivity.this,e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String msg, int errorCode) {
                dismissDialog();
                ToastUtil.show(OccupySetActivity.this,msg);
            }

            @Override
            public void _onLoginOut(Throwable e, String msg, int errorCode) {
                // A logged-out response ends the session through logout_message with the server's
                // text, without dismissing the dialog here.
                logout_message(OccupySetActivity.this,msg);
            }
        });
    }

    /**
     * 更改占位图片状态
     *
     * @param state 状态
     */
    private void ChangeOccupy(String state) {
        String BrandClassId = PreferenceUtil.getPreference_String("BRAND_CLASSID", "");
        String screenType = "22";
        // endTime adds 60*60*24*365 = 31,536,000 to time, which is one 365-day year when counted
        // in seconds. For example, a time of 1,000,000,000 gives an endTime of 1,031,536,000. Both
        // values are sent as decimal strings.
        long time = TimeData.getTime10();
        long endTime = (time + (60 * 60 * 24 * 365));
        showLoadingDialog();
        // On failure the switch stays in the state the user set, because nothing here resets it.
        HttpsService.postScreenState(BrandClassId, screenType, state, "" + time, "" + endTime, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                ToastUtil.show(OccupySetActivity.this,getString(R.string.set_success));
                dismissDialog();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(OccupySetActivity.this,e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String msg, int errorCode) {
                dismissDialog();
                ToastUtil.show(OccupySetActivity.this,msg);
            }

            @Override
            public void _onLoginOut(Throwable e, String msg, int errorCode) {
                // This path calls logout without a message, unlike the status request.
                logout(OccupySetActivity.this);
            }
        });
    }

    /**
     * Only the back bar is wired, so any other id reaching this method does nothing.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }
}
