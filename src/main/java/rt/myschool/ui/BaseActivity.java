/*
 * Serves as the base activity that subclasses extend to share lifecycle bookkeeping, navigation,
 * dialogs, show/hide animations, permission handling and session upkeep. Each instance registers
 * itself with AppManager in onCreate and unregisters in onDestroy, which lets finishAllActivity
 * close the whole stack during logout. onCreate also calls getNewToken once the stored login time
 * is more than a day old, and a successful refresh writes a new login time. The nested
 * ThemeManager keeps a chosen theme id in shared preferences; setTheme applies it when the
 * activity is built, and onWindowFocusChanged recreates the activity if the saved theme changed in
 * the meantime.
 */
package rt.myschool.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.easeui.EaseUI;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rt.myschool.Constant;
import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.bean.user.UserInfoBean;
import rt.myschool.cache.UserCacheManager;
import rt.myschool.hyphenate.DemoHelper;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.user.Login;
import rt.myschool.utils.AnimationUtil;
import rt.myschool.utils.AppManager;
import rt.myschool.utils.DialogUtil;
import rt.myschool.utils.LoadingDialog;
import rt.myschool.utils.StatusBarUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.UmengUtils;
import rt.myschool.utils.sharepreference.PreferenceUtil;

/**
 * 自定义BaseActivity 业务或项目处理时以此为基类
 * 可处理统一行为动作
 */
public abstract class BaseActivity extends AutoLayoutActivity {
    /**
     * Holds only the most recent LoadingDialog, because each showLoadingDialog call replaces it;
     * dismissDialog and set_progress therefore act on the latest one.
     */
    private LoadingDialog waittingDialog;
    private AVLoadingIndicatorView animLoding;
    public final String TAG = "BaseActivity";
    /**
     * Set to this in onCreate and passed to the Umeng hooks in onResume and onPause.
     */
    public Context instance;
    //动画跳转结束标识
    public static final int INT = 0x38;
    //传递对象数据所用的键
    private static final String KEY = "OBJ";
    /**
     * Declared for subclasses; nothing in this class calls it, so each subclass decides when its
     * setup runs.
     */
    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);//管理打开的Activity
        instance = this;

        setStatusBar();//改变状态栏颜色
        // When the launcher's MAIN intent reaches an activity that is not the bottom of its task,
        // the activity finishes at once, so the existing stack stays on screen. The return also
        // skips the token check below.
        if (!this.isTaskRoot()) {
            Intent launchIntent = getIntent();
            String action = launchIntent.getAction();
            boolean isLauncherCategory = launchIntent.hasCategory(Intent.CATEGORY_LAUNCHER);
            boolean isMainAction = Intent.ACTION_MAIN.equals(action);
            if (isLauncherCategory && isMainAction) {
                finish();
                return;
            }
        }
        // LOGIN_TIME holds epoch seconds as a string. An empty value skips the refresh, and a
        // non-numeric one makes Long.valueOf throw.
        String loginTime = PreferenceUtil.getPreference_String(Constant.LOGIN_TIME, "");
        if (!TextUtils.isEmpty(loginTime)){
            long time= System.currentTimeMillis()/1000;
            Long aLong = Long.valueOf(loginTime);
            // 登录超过一天后刷新token
            if (time >(aLong+86400L)){

                getNewToken();
            }
        }

    }
    // 夜间模式所需参数
    private int mCurTheme;
    /**
     * Theme actually applied by setTheme; onWindowFocusChanged compares it with the saved one to
     * detect a theme saved after this screen was created.
     */
    private int mCurrentThemeId;

    // 夜间模式下重新绘制
    @Override
    public void setTheme(@StyleRes int resid) {
        // Override the current theme to the one given in the parameter
        // If ThemeManager has a saved theme, use it
        int savedTheme = ThemeManager.getTheme(this);
        // A saved theme above zero overrides the requested one. ThemeManager.getTheme returns -1
        // when nothing is saved, and in that case the requested theme is used.
        if (savedTheme > 0 && savedTheme != resid) {
            resid = savedTheme;
        }
        mCurrentThemeId = resid;
        super.setTheme(resid);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // This check runs each time the window gains focus, so a theme saved by another screen
            // takes effect when the user returns here.
            ThemeManager.recreateIfThemeChanged(this, mCurrentThemeId);
        }
    }

    // 修改状态栏颜色
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary));
    }

    //用于判断App是否已经被赋予了某种权限
    public boolean hasPermission(String... permissions) {
        // Returns true only when every listed permission is granted, including when none are
        // passed; the first denied permission ends the loop with false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    //动态请求权限
    public void requestPermission(int code, String... permissions) {
        // The outcome arrives in onRequestPermissionsResult under the same code; only codes 1, 2
        // and 3 are handled there.
        ActivityCompat.requestPermissions(this, permissions, code);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Code 1 only calls doSDCardPermission. Code 2 calls doSDCardPermission and then falls
        // through into the code 3 branch. Code 3 calls showVoice when the first result is granted
        // and shows a toast otherwise. Any other code is ignored.
        switch (requestCode) {
            case 1:
                    doSDCardPermission();
                break;
            case 2:
                 doSDCardPermission();
            case 3:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(BaseActivity.this, "You denied the permission2",
                            Toast.LENGTH_SHORT).show();
                } else {
                    showVoice();
                }
                break;
        }
    }
    /**
     * Empty hooks for subclasses to override; doSDCardPermission and showVoice are reached from
     * onRequestPermissionsResult.
     */
    public void doSDCardPermission() {

    }

    //处理获取读取手机权限结果
    public void doCallPhone() {

    }
    public void showVoice() {

    }

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // Clears the title so the toolbar shows no default label. This must come after
        // setSupportActionBar, which is what makes getSupportActionBar non-null.
        getSupportActionBar().setTitle("");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from AppManager's list, pairing with the addActivity call in
        // onCreate.
        AppManager.getAppManager().finishActivity(this);//任务删除activity
    }
    /**
     * Back key presses go through onKeyDown, which calls baseFinish; this override does nothing.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * 把<code>TouchEvent</code>事件传递到base中。
     *
     * @see android.app.Activity#onTouchEvent(MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    //重新开始，界面初始化操作
    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计用
        EaseUI.getInstance().getNotifier().reset();
        UmengUtils.onResumeToActivity(instance);
    }
    //暂离、暂停操作
    @Override
    protected void onPause() {
        super.onPause();
        UmengUtils.onPauseToActivity(instance);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key calls baseFinish, which subclasses can override to change how the screen
        // closes. false is returned for every key, and super.onKeyDown is never called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            baseFinish();
        }
        return false;
    }

    /**
     * 每个Activity 退出，中转处理
     */
    public void baseFinish() {
        finish();
    }

    /**
     * 每个Activity 退出，中转处理
     */
    public void baseFinishOutButtom() {
        finish();
    }

    /**
     * 关闭指定类的Activity
     *
     * @param cls
     */
    public void baseFinishofActivity(Class<?> cls) {
        AppManager.getAppManager().finishActivity(cls);
    }

    //关闭所有activity
    public void finishAllActivity() {
        AppManager.getAppManager().finishAllActivity();
    }

    /**
     * 跳转打开Activity中转处理
     *
     * @param context
     * @param cls
     */
    public void baseStartActivity(Context context, Class cls) {
        Intent intent = new Intent(context, cls);
        startActivity(intent);
    }
    public void baseStartActivityFromButtom(Context context, Class cls) {
        Intent intent = new Intent(context, cls);
        startActivity(intent);
    }
   //带结果的取回跳转
    public void baseStartActivityForResult(Context context, Class cls,int requestCode) {
        Intent intent = new Intent(context, cls);
        startActivityForResult(intent,requestCode);
    }

    /**
     * 跳转打开Activity中转处理（带传值）
     *
     * @param context
     * @param cls
     * @param key
     * @param value
     */
    public void baseStartActivity(Context context, Class cls, final String key[], final String value[]) {
        Intent intent = new Intent(context, cls);
        // Keys and values are paired by index. value must be at least as long as key, or an
        // ArrayIndexOutOfBoundsException is thrown; any extra values are ignored.
        for (int i = 0; i < key.length; i++) {
            intent.putExtra(key[i], value[i]);
        }
        startActivity(intent);
    }

    /**
     * 传递Object对象
     *
     * @param context
     * @param cls
     * @param value
     */
    public void baseStartActivity(Context context, Class cls, final Serializable value) {
        Intent intent = new Intent(context, cls);
        Bundle bundle = new Bundle();
        // The object is wrapped in a Bundle stored under KEY, so the receiving screen has to read
        // it with baseGetIntent() rather than getSerializableExtra.
        bundle.putSerializable(KEY, value);
        intent.putExtra(KEY, bundle);
        startActivity(intent);
    }

    /**
     * 获取String参数
     *
     * @return
     */
    public String baseGetIntent(String key) {
        Intent intent = getIntent();
        return intent.getStringExtra(key);
    }
    /**
     * 获取Object参数
     *
     * @return
     */
    public Serializable baseGetIntent() {
        Intent intent = getIntent();
        // Returns null when no Bundle was passed under KEY. The Bundle is looked up twice: once
        // for the check and once for the read.
        return intent.getBundleExtra(KEY)==null? null:intent.getBundleExtra(KEY).getSerializable(KEY);
    }

    /**
     * 用于网络异步加载使用Dialog调用
     */
    public void showLoadingDialog() {
        waittingDialog = new LoadingDialog(this);
        waittingDialog.show();
    }
    public void showLoadingDialog(String str) {
        waittingDialog = new LoadingDialog(this);
        waittingDialog.set_progress(str);
        waittingDialog.show();
    }
    public void showLoadinganim() {
        // Requires the current layout to contain R.id.anim_loding; otherwise findViewById returns
        // null and show() throws.
        animLoding =  (AVLoadingIndicatorView) findViewById(R.id.anim_loding);
        animLoding.show();
    }
    public void dismissDialog() {
        // Does nothing if no loading dialog was ever created; the two methods below use the same
        // null guard.
        if (waittingDialog != null)
            waittingDialog.dismiss();
    }
    public void dismissLoadinganim() {
        if (animLoding != null)
            animLoding.hide();
    }
    public void set_progress(String text) {
        if (waittingDialog != null)
            waittingDialog.set_progress(text);
    }


    //控件显示隐藏处理无动画
    public void setVisibility_GONE(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }
    //控件显示隐藏处理
    public void setVisibility_GONE_anim(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            // The animation is attached only when the view was visible, so an already hidden view
            // neither moves nor changes state.
            view.setAnimation(AnimationUtil.moveToViewBottom());
        }
    }

    public void setVisibility_INVISIBLE_anim(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
            view.setAnimation(AnimationUtil.moveToViewBottom());
        }
    }

    public void setVisibility_VISIBLE(View view) {
        if (view.getVisibility() == View.GONE||view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void setVisibility_VISIBLE_anim(View view) {
        // Shows a GONE or INVISIBLE view with the move-to-location animation; a view that is
        // already visible is left alone and not animated.
        if (view.getVisibility() == View.GONE||view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.setAnimation(AnimationUtil.moveToViewLocation());
        }
    }
    public void setVisibility_INVISIBLE(View view) {
        // Unlike the other helpers, this one has no state check and no animation.
        view.setVisibility(View.INVISIBLE);
    }

    public void setVisibility_VISIBLE_anim_Left(View view, Context context) {
        // AnimationUtils.makeInAnimation with false slides the view in from the right edge. The
        // two branches apply the same change to GONE and INVISIBLE views.
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
            view.setAnimation(AnimationUtils.makeInAnimation(context, false));
        }
        else if (view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.setAnimation(AnimationUtils.makeInAnimation(context, false));
        }
    }
    public void setVisibility_VISIBLE_anim_Right(View view, Context context) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
            // Passing true makes the view slide in from the left edge.
            view.setAnimation(AnimationUtils.makeInAnimation(context, true));
        }
        else if (view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.setAnimation(AnimationUtils.makeInAnimation(context, true));
        }
    }
    public void setVisibility_INVISIBLE_anim_Left(View view, Context context) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
            // makeOutAnimation with false slides the view out toward the left.
            view.setAnimation(AnimationUtils.makeOutAnimation(context, false));
        }
    }
    public void setVisibility_GONE_anim_Left(View view, Context context) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            view.setAnimation(AnimationUtils.makeOutAnimation(context, false));
        }
    }

    public void setVisibility_INVISIBLE_anim_Right(View view, Context context) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
            // makeOutAnimation with true slides the view out toward the right.
            view.setAnimation(AnimationUtils.makeOutAnimation(context, true));
        }
    }
    public void setVisibility_GONE_anim_Right(View view, Context context) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            view.setAnimation(AnimationUtils.makeOutAnimation(context, true));
        }
    }
    /**
     * Last dialog built by showConfirmDialog; only the latest one is kept.
     */
    private Dialog mDialog = null;


    public void showConfirmDialog(
            Context context, String message,
            String positiveBtnName,
            String negativeBtnName,
            DialogInterface.OnClickListener positiveBtnListener,
            DialogInterface.OnClickListener negativeBtnListener) {
        mDialog = DialogUtil.createConfirmDialog(context, message, positiveBtnName,
                negativeBtnName, positiveBtnListener, negativeBtnListener);
        mDialog.show();
    }

    public void showConfirmDialog(String mesaage, DialogInterface.OnClickListener positiveBtnListener) {
        // Uses fixed Chinese labels for confirm and cancel, and passes an empty listener for the
        // cancel button.
        showConfirmDialog(BaseActivity.this, mesaage, "确认", "取消", positiveBtnListener, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }


    @Override
    public Resources getResources() {// 限制用户字体大小
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Runs on every getResources call, so the font scale from system settings is replaced by
        // MyApplication.APPTextSizeF before layouts and dimensions are read.
        config.fontScale = MyApplication.APPTextSizeF;// 设置字体大小的倍数
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
    public void reStartActivity() {
        // Reuses the intent that started this screen, so the same extras are delivered again. The
        // fade pair replaces the default transition.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }
    public void showDialog(String title,String message,  DialogInterface.OnClickListener listener) {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(BaseActivity.this);
        normalDialog.setTitle(title);
        normalDialog.setMessage(message);
        // Android closes the dialog after the positive listener runs; the negative button only
        // dismisses it.
        normalDialog.setPositiveButton("确定",
                listener);
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }
    public void showNoNegativeDialog(String title,String message,  DialogInterface.OnClickListener listener) {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(BaseActivity.this);
        normalDialog.setTitle(title);
        normalDialog.setMessage(message);
        // With cancelling disabled, back presses and outside taps don't close the dialog, so the
        // positive button is the only way out.
        normalDialog.setCancelable(false);
        normalDialog.setPositiveButton("确定",
                listener);
        // 显示
        normalDialog.show();
    }
    public void logout(Activity activity) {

        // On success, stored preferences are cleared, every tracked activity is finished and Login
        // is started. On error, the session data stays and only a toast is shown. Both branches
        // post their work with runOnUiThread.
        DemoHelper.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                BaseActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        PreferenceUtil.clean();
                        //回调为异步，dialog在UI线程中释放
                        dismissDialog();
                        finishAllActivity();
                        ToastUtil.show(activity, R.string.loginout);
                        baseStartActivity(activity, Login.class);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                BaseActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        dismissDialog();
                        Toast.makeText(activity, "unbind devicetokens failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
    /**
     * Follows the same flow as logout, but the success toast shows the caller's message instead of
     * R.string.loginout.
     */
    public void logout_message(Activity activity,final String message) {

        DemoHelper.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                BaseActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        PreferenceUtil.clean();
                        //回调为异步，dialog在UI线程中释放
                        dismissDialog();
                        finishAllActivity();
                        ToastUtil.show(activity, message);
                        baseStartActivity(activity, Login.class);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                BaseActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        dismissDialog();
                        Toast.makeText(activity, "unbind devicetokens failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Follows the same flow as logout, without a success toast.
     */
    public void logout_Nomessage(Activity activity) {

        DemoHelper.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                BaseActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        PreferenceUtil.clean();
                        //回调为异步，dialog在UI线程中释放
                        dismissDialog();
                        finishAllActivity();
                        baseStartActivity(activity, Login.class);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                BaseActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        dismissDialog();
                        Toast.makeText(activity, "unbind devicetokens failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    public void getNewToken(){
        // Reads the saved login name, password and type, each defaulting to Constant.TEACHER when
        // unset, and logs in again with them.
        final String userloginName = PreferenceUtil.getPreference_String("userloginName", Constant.TEACHER);
        final String userloginPass = PreferenceUtil.getPreference_String("userloginPass", Constant.TEACHER);
        final String userloginType = PreferenceUtil.getPreference_String("userloginType", Constant.TEACHER);

        HttpsService.getUserInfo(userloginName,userloginPass,userloginType,new HttpResultObserver<UserInfoBean>() {
            // Network and local errors are ignored and LOGIN_TIME stays unchanged, so the next
            // onCreate after the one-day mark tries again.
            @Override
            public void _onError(Throwable e) {

            }

            @Override
            public void onSuccess(UserInfoBean userInfoBeen, String message) {
                Log.e("getNewToken","更新token成功");
                String token = userInfoBeen.getToken();
                // The same "Bearer "-prefixed string is stored here and in the TOKEN preference
                // below.
                MyApplication.getInstance().token ="Bearer "+token;
                String uid= String.valueOf(userInfoBeen.getId());
                String userName=userInfoBeen.getUserName();
                String nickName=userInfoBeen.getNickName();
                String loginName=userInfoBeen.getLoginName();
                String mobile=userInfoBeen.getMobile();
                String schoolname=userInfoBeen.getSchoolName();
                UserCacheManager.save(loginName, nickName, userInfoBeen.getAvatarImg());
                PreferenceUtil.setPreference_String("UID", uid);
                PreferenceUtil.setPreference_String("USERNAME", userName);
                PreferenceUtil.setPreference_String("NICKNAME", nickName);
                PreferenceUtil.setPreference_String("LOGINNAME", loginName);
                PreferenceUtil.setPreference_String("MOBILE", mobile);
                PreferenceUtil.setPreference_String("SCHOOL_NAME", schoolname);
                // Writes back the credentials read at the start, so the defaults become stored
                // values if nothing was saved before.
                PreferenceUtil.setPreference_String("userloginName", userloginName);
                PreferenceUtil.setPreference_String("userloginPass", userloginPass);
                PreferenceUtil.setPreference_String("userloginType", userloginType);
                PreferenceUtil.setPreference_String("TOKEN", "Bearer "+token);
                long time= System.currentTimeMillis()/1000;
                // Restarts, from the current second, the one-day window that onCreate checks.
                PreferenceUtil.setPreference_String(Constant.LOGIN_TIME,time+"");
            }

            @Override
            public void _onLoginOut(Throwable e,String message,int code) {
                // When the server reports the session as logged out, the full logout flow runs and
                // the user ends up on Login.
                logout(BaseActivity.this);
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {

            }

        });
    }


    /**
     * The device strings sent with a login, a child switch and a school switch:
     * [0] device id, [1] model, [2] OS version, [3] app version.
     */
    public List<String> getDeviceMessage() {
        List<String> message = new ArrayList<>();
        // String.valueOf turns a missing value into the text "null" instead of a null entry.
        message.add(String.valueOf(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)));
        message.add(String.valueOf(Build.MODEL));
        message.add(String.valueOf(Build.VERSION.RELEASE));
        String version = "";
        try {
            // If the package lookup fails, the stack trace is printed and the version stays an
            // empty string, so the list still gets four entries.
            version = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        message.add(version);
        return message;
    }

    /**
     * 夜间模式管理类
     */
    public static class ThemeManager {

        public static SharedPreferences getThemeSp(Activity context) {
            // Mode 0 is Context.MODE_PRIVATE; all theme data lives in the "themes" preference
            // file.
            return context.getSharedPreferences("themes", 0);
        }

        public static int getTheme(Activity context) {
            // Returns -1 when no theme was saved, which setTheme and recreateIfThemeChanged treat
            // as having no saved theme.
            return getThemeSp(context).getInt("savedTheme", -1);
        }

        public static int getThemeSize(Activity context) {
            // Returns the pos value stored alongside the theme, or 0 when unset.
            return getThemeSp(context).getInt("size", 0);
        }

        public static void setTheme(Activity context, @StyleRes
                int resid, boolean isRecreate, int pos) {
            // Negative ids are ignored. commit writes synchronously, so the recreated activity's
            // setTheme already reads the new id.
            if (resid >= 0) {
                SharedPreferences.Editor edit = getThemeSp(context).edit();
                edit.putInt("savedTheme", resid);
                edit.putInt("size", pos);
                edit.commit();
                if (isRecreate) {
                    context.recreate();
                }
            }
        }

        public static void recreateIfThemeChanged(Activity context, int mCurrentThemeId) {
            int savedTheme = getTheme(context);
            // A recreate happens only when the saved id is above zero and differs from the applied
            // one. ThemeManager.setTheme can store an id of 0, but it is never applied here.
            if (savedTheme > 0 && savedTheme != mCurrentThemeId) {
                context.recreate();
            }
        }
    }
}
