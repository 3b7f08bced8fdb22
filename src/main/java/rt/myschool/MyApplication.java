/*
 * Acts as the process-wide application object. Its onCreate runs a fixed start-up order: it
 * installs itself as the crash handler, prepares preferences, the share SDK, the image loader, the
 * chat helper, the red-packet SDK, the greenDAO database and push. It then restores the text
 * scale, login type and image root from preferences. Other code reaches the instance through
 * getInstance and uses its public maps and flags as shared selection state for the picker screens.
 * The database session and SQLiteDatabase are created once in setDatabase and handed out through
 * getters.
 */
package rt.myschool;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.easemob.redpacketsdk.RPInitRedPacketCallback;
import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.RedPacket;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.bean.TokenData;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;

import rt.myschool.bean.fabu.NoticeTeacherTreeBean;
import rt.myschool.bean.fabu.TeacherClassBean;
import rt.myschool.hyphenate.DemoHelper;
import rt.myschool.utils.UmengUtils;
import rt.myschool.utils.greendao.DaoMaster;
import rt.myschool.utils.greendao.DaoSession;
import rt.myschool.utils.greendao.HMROpenHelper;
import rt.myschool.utils.record.RecordingItem;
import rt.myschool.utils.sharepreference.PreferenceUtil;

/**
 * Registered in onCreate as the default handler for uncaught exceptions; it chains to whatever
 * handler was there before.
 */
public class MyApplication extends MultiDexApplication implements Thread.UncaughtExceptionHandler {
    /**
     * Built in ImageLoadInit; it stays null until onCreate has run.
     */
    public static DisplayImageOptions defaultOptions;
    private String uid;
    public Context mContext;
    /**
     * Set in onCreate, so getInstance returns null if it is called earlier.
     */
    private static MyApplication instance;
    /**
     * The handler in place before this object replaced it, saved so that uncaughtException can
     * pass crashes on.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public String token;  //当前用户token
    /**
     * Starts at 1.0 and is overwritten from preferences near the end of onCreate.
     */
    public static float APPTextSizeF = Constant.TEXTSIZEF_TWO;
    public static String LoginType = Constant.FAMILY; //当前用户身份
    public String cookie;
    public HashMap<Integer, Integer> BMmap = new HashMap<>();
    public HashMap<String, Integer> PEOPLEmap = new HashMap<>();//全校群组
    public HashMap<String, NoticeTeacherTreeBean> PEOPLNameEmap = new HashMap<>();//用于刷新
    // Twins of the three maps above for the approver/copy pickers; ids are kept as Strings.
    public HashMap<String, String> BMmap2 = new HashMap<>();
    public HashMap<String, String> PEOPLEmap2 = new HashMap<>();
    public HashMap<String, NoticeTeacherTreeBean> PEOPLNameEmap2 = new HashMap<>();
    public HashMap<String, Boolean> Grademap = new HashMap<>();//存年级
    public HashMap<String, String> Classmap = new HashMap<>();//存班级
    public HashMap<String, String> ClassNamemap = new HashMap<>();//存班级
    public HashMap<String, Boolean> ShareGroupmap = new HashMap<>();//存分享的群组
    public HashMap<String, Boolean> homeworkMapClassId = new HashMap<>();//作业发布存班级id
    public HashMap<String, TeacherClassBean> homeworkMapGradeId = new HashMap<>();//作业发布存年级id
    /**
     * Flags that accompany the selection maps and mark an "all" choice in the pickers.
     */
    public boolean isAllClass = false;
    //录音
    public HashMap<Integer, RecordingItem> voiceMap = new HashMap<>();


    public HashMap<String, Boolean> addParentMap = new HashMap<>();// children ticked when adding a guardian, by studentId
    public HashMap<String, String> NameList = new HashMap<>();// names of the ticked children, by studentId
    public boolean isEnglish = false;// the UI language is English (never: the app's strings are Chinese only)

    public boolean isAllTeacher = false;
    public boolean isAllStudent = false;
    public boolean isAllGroup = false;


    public static MyApplication getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        // The previous handler must be saved before it is replaced; otherwise the platform's own
        // crash handling would be lost.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);//设置全局的Exception处理器
        MultiDex.install(this);
        super.onCreate();
        // instance is set before the SDK set-up below, because RedPacket.initRedPacket receives
        // it.
        mContext = this;
        instance = this;
        //初始化SharedPreference
        PreferenceUtil.init(this);

        //初始化Umeng组件
        UmengUtils.initUmeng();
        UMShareAPI.get(this);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");

        //imageLoader 初始化
        ImageLoadInit();
        //环信帮助类
        DemoHelper.getInstance().init(mContext);

        // Gives the red-packet SDK callbacks that take the user's identity from the chat client:
        // initTokenData supplies ids and the access token, and initCurrentUserSync supplies the
        // name and avatar.
        RedPacket.getInstance().initRedPacket(instance, "AUTH_METHOD_EASEMOB",new RPInitRedPacketCallback(){

            @Override
            public void initTokenData(RPValueCallback<TokenData> callback) {
                //此处是获取环信的token的示例
                TokenData tokenData = new TokenData();
                // The chat login name serves as both the chat id and the app user id.
                tokenData.imUserId = EMClient.getInstance().getCurrentUser();
                tokenData.appUserId =EMClient.getInstance().getCurrentUser();
                tokenData.imToken = EMClient.getInstance().getAccessToken();
                callback.onSuccess(tokenData);
            }

            @Override
            public RedPacketInfo initCurrentUserSync() {
                //获取当前用户信息，使用环信用户体系
                String fromAvatarUrl = "";
                String fromNickname = EMClient.getInstance().getCurrentUser();
                EaseUser easeUser = EaseUserUtils.getUserInfo(fromNickname);
                if (easeUser != null) {
                    if(TextUtils.isEmpty(easeUser.getAvatar())){
                        fromAvatarUrl = "none";
                    }else {
                        fromAvatarUrl = easeUser.getAvatar();
                    }

                    if(TextUtils.isEmpty(easeUser.getNick())){
                        fromNickname = easeUser.getUsername();
                    }else {
                        fromNickname = easeUser.getNick();
                    }
                }
                RedPacketInfo redPacketInfo = new RedPacketInfo();
                redPacketInfo.fromUserId = EMClient.getInstance().getCurrentUser();
                redPacketInfo.fromAvatarUrl = fromAvatarUrl;
                redPacketInfo.fromNickName = fromNickname;
                return redPacketInfo;
            }
        });


        //打开红包SDK调试日志
        RedPacket.getInstance().setDebugMode(true);
        //数据库配置初始化
        setDatabase();
        // Falls back to an empty string when no user id is stored.
        uid = PreferenceUtil.getPreference_String(Constant.UID, "");

        //极光推送初始化
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        //登录用户存储
        APPTextSizeF = PreferenceUtil.getPreference_Float(Constant.APPTEXTSIZE, Constant.TEXTSIZEF_TWO);
        LoginType = PreferenceUtil.getPreference_String(Constant.LOGINTYPE, Constant.FAMILY);
        //图片服务根地址

        String baseurl_img = PreferenceUtil.getPreference_String(Constant.IMAGE_SERVICE, "");
        // Falls back to an empty string when the key is absent, and the empty value is copied into
        // IMG_BASE_URL.
        Constant.IMG_BASE_URL = baseurl_img;
    }

    /**
     * 初始化ImageLoader
     */
    private void ImageLoadInit() {
        // Loading, empty and failed images all show the same system drawable, and images are
        // cached in memory and on disk.
        defaultOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(android.R.drawable.ic_lock_idle_alarm)
                .showImageForEmptyUri(android.R.drawable.ic_lock_idle_alarm)
                .showImageOnFail(android.R.drawable.ic_lock_idle_alarm)
                .cacheInMemory(true).cacheOnDisk(true).build();

        // Caps the disk cache at 50 * 1024 * 1024 = 52,428,800 bytes and 100 files.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(defaultOptions)
                .discCacheSize(50 * 1024 * 1024)//磁盘缓存
                .discCacheFileCount(100)//缓存一百张照片
                .writeDebugLogs().build();

        // ImageLoader must be initialised before any image is displayed; doing it in onCreate
        // ensures this happens before any activity starts.
        ImageLoader.getInstance().init(config);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    /**
     * 初始化数据库对象
     */
    private DaoMaster mDaoMaster;

    /**
     * The single session, and the database behind it, created in setDatabase.
     */
    private DaoSession mDaoSession;
    private SQLiteDatabase db;

    /**
     * 设置greenDao
     */
    private void setDatabase() {
        // Opens or creates "notes-db" through the helper; an open failure throws out of onCreate.
        HMROpenHelper mHelper = new HMROpenHelper(this, "notes-db", null);
        db = mHelper.getWritableDatabase();
        // 注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    /**
     * 获取到DaoSession
     */
    public DaoSession getDaoSession() {
        // Returns the same session on every call, or null before onCreate.
        return mDaoSession;
    }

    /**
     * 获取数据库
     */
    public SQLiteDatabase getDb() {
        return db;
    }

    /**
     * Prints the trace, then passes the exception to the previous default handler so that the
     * platform's own crash handling runs.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        //打印出当前调用栈信息
        e.printStackTrace();
        // When no handler existed before, only the stack trace is printed.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }
}
