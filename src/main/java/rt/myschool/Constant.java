/*
 * Holds the app's shared constants, which are mostly string keys and integer codes, plus a few
 * mutable statics that hold run-time state. Screens pass the request and result codes through
 * activity results, and the string keys name stored or passed values rather than carrying data
 * themselves. MyApplication reads UID, LOGINTYPE, APPTEXTSIZE and IMAGE_SERVICE as preference keys
 * when the app starts, and it writes IMG_BASE_URL. Because the class extends EaseConstant, the
 * chat UI's constants can also be reached through Constant.
 */
package rt.myschool;

import com.hyphenate.easeui.EaseConstant;

import java.util.Calendar;

/**
 * 程序静态变量
 */
public class Constant extends EaseConstant {

    public static final String SCHOOL_NAME = "SCHOOL_NAME";

    public static final String MSEENET = "MSEENET";
    public static final String MSY_TYPE = "MSY_TYPE";

    /**
     * Preference key for the user id; MyApplication.onCreate reads it with an empty default when
     * nothing is stored.
     */
    public static final String UID = "UID";
    public static final String TOKEN = "TOKEN";//当前用户token
    public static final String MOBILE = "MOBILE";
    public static final String PARENTID = "PARENTID";
    /**
     * Unlike most neighbouring keys, this one is camel case; lookups match the exact string, so
     * changing its case would stop data stored under the old key from being found.
     */
    public static final String STUDENT_ID = "studentId";
    public static final String STUDENGT_NAME = "STUDENGT_NAME";
    public static final String STUDENTIMG = "STUDENTIMG";
    public static final String CHAT_ID = "CHAT_ID";
    public static final String BANJIQUAN_ID = "BANJIQUAN_ID";
    public static final String GRADECLASS = "GRADECLASS";
    /**
     * MyApplication copies the value stored under this key into IMG_BASE_URL at start-up.
     */
    public static final String IMAGE_SERVICE = "IMAGE_SERVICE";

    public static final String COMMUITY_ID = "community_id";
    //登陆相关
    public static final String LOGINTYPE = "LOGINTYPE";
    /**
     * MyApplication reads LOGINTYPE with FAMILY as its fallback; LOGINNAME is a separate key.
     */
    public static final String LOGINNAME = "LOGINNAME";

    public static final String ISFIRST = "isFirst";
    public static final String INFORMATION_MY = "MYINFORMATION";
    public static final String INFORMATION_OTHER = "MYINFORMATION";
    public static final String INFORMATIONTYPE = "INFORMATIONTYPE";

    public static final String isZDLOGIN = "isZDLOGIN";

    public static final String USERNAME = "USERNAME";

    public static final String HTTP = "http";

    // Server roots of the service interfaces; ServiceFactory moves them to the server named by the
    // system property rt.myschool.server when it is set.
    public static final String BASE_URL = "http://admin.school.example/";
    public static final String BRAND_BASE_URL = "http://brand.school.example/";
    public static final String Store_BASE_URL = "http://store.school.example/";
    // Root of images and files, assigned at run time from the login answer's imageService.
    public static String IMG_BASE_URL = "";
    // Milliseconds a pull-to-refresh waits before it reloads.
    public static final int RefreshDelay = 1000;


    public static final long DAYRULE = 7;




    /**
     * Request codes 1 to 13 are all distinct, so an onActivityResult that checks one of them can
     * tell which launched screen answered.
     */
    public final static int REQUEST_CODE_SENDBANJIQUAN = 1;// 发班级圈
    public final static int REQUEST_CODE_ADDBANJIQUAN = 2;// 添加班级圈
    public final static int REQUEST_CODE_NOTICEWHO = 3;//通知谁看
    public final static int REQUEST_CODE_SELECTCLASS = 4;//选择班级科目等
    public final static int REQUEST_CODE_AVATRING = 5;
    public final static int REQUEST_CODE_SEX = 6;
    public final static int REQUEST_CODE_SHENPI = 7;
    public final static int REQUEST_CODE_NOTICE = 8;
    public final static int REQUEST_CODE_NOTICE_CODE_NORICE_TEACHER = 9;//通知部门教师/全校教师
    public final static int REQUEST_CODE_NOTICE_CODE_NORICE_CLASS = 10;//通知部门班级/全校班级
    public final static int REQUEST_CODE_SHARE_CLASS = 11;//选择接收分享的班级
    public final static int REQUEST_CODE_SHARE_GROUP = 12;//选择接收分享的部门
    public final static int REQUEST_CODE_SHARE_TEACHER = 13;//选择接收分享的教师

    /**
     * The result codes 33 and 44 to 48 are distinct from each other and from the platform's
     * RESULT_OK (-1) and RESULT_CANCELED (0), so none is mistaken for a plain accept or cancel.
     */
    public final static int RESULT_CODE_DELETE = 48;
    public final static int RESULT_CODE_SHENPI = 0x21;//33
    public final static int RESULT_CODE_SELECTCLASS = 44;
    public final static int RESULT_CODE_NORICE_TEACHER = 45;
    public final static int RESULT_CODE_NORICE_CLASS = 46;//通知班级
    public final static int RESULT_CODE_NORICE_GROUP = 47;//通知部门

    public static final String msgId = "msgId";
    public static final String createUserId = "createUserId";
    public static final String userloginName = "userloginName";
    public static final String userloginType = "userloginType";
    public static final String userloginPass = "userloginPass";
    public static final String toChatUsername = "toChatUsername";


        public static final int  CALLPHONE_CODE=2;
    public static final int  MICROPHONE=3;



    /**
     * A static object field, so it is null until some code assigns it.
     */
    public static Calendar limitTime;

    public final static String passKey = "YOUR_PASS_KEY";// 加读key
    /**
     * Held as a String, so it must be parsed before it is used in arithmetic.
     */
    public final static String pageSize = "20";

    /**
     * Login-type values; MyApplication.LoginType starts as FAMILY and falls back to it when no
     * login type is stored.
     */
    public static String FAMILY = "FAMILY";
    public static String TEACHER = "TEACHER";

    /**
     * String comparison is case-sensitive, so this lowercase value never equals TEACHER.
     */
    public static String teacher="teacher";

    public static String HOMEWORKTIME_WEEK ="一周之前";
    //  班级圈
    public static String[] kemus = new String[]{"语文", "数学", "英语"};
    /**
     * Ordered to match kemus entry by entry (literature, mathematics, English); both arrays must
     * keep the same length and order.
     */
    public static int[] kemiIcons = new int[]{
            R.mipmap.class_literature,R.mipmap.class_mathematics,
            R.mipmap.class_english};

    /**
     * A boxed Boolean starting at false; unboxing it would fail only if it were set to null.
     */
    public static Boolean IS_UPDATE_FRIENDGROUP = false;


    public static final String LOGIN_TIME = "";

    /**
     * Preference keys for the text-size choices; APPTEXTSIZE is the key under which the chosen
     * value is stored.
     */
    public static String TEXTSIZE_ONE ="TEXTSIZE_ONE";
    public static String TEXTSIZE_TWO="TEXTSIZE_TWO";
    public static String TEXTSIZE_THREE="TEXTSIZE_THREE";
    public static String TEXTSIZE_FOUR="TEXTSIZE_FOUR";
    public static String APPTEXTSIZE="APPTEXTSIZE";

    /**
     * Four levels spaced 0.3 apart around 1.0; MyApplication reads the stored float and falls back
     * to TEXTSIZEF_TWO, which is 1.0.
     */
    public static float TEXTSIZEF_ONE=0.7f;
    public static float TEXTSIZEF_TWO=1.0f;
    public static float TEXTSIZEF_THREE=1.3f;
    public static float TEXTSIZEF_FOUR=1.6f;




    /**
     * Fixed usernames for special contact-list entries, kept apart from real account names.
     */
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String CHAT_ROBOT = "item_robots";
    /**
     * Handler message codes 17 and 18 in decimal.
     */
    public final static int FragmentHandleMSG = 0x11;
    public final static int IMFragmentHandle_Conversation = 0x12;

    /**
     * 消息扩展属性，表示机器人消息类型
     */
    public final static String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";



    public static int width = 200;//图片的宽度
    public static int height = 355;//图片的高度


    /**
     * 通知照片删除的广播
     */
    public static String RECEIVER_IMAGEDELETE = "RECEIVER_IMAGEDELETE";
    /**
     * 通知viewpage跳转的广播
     */
    public static String RECEIVER_SET_PAGEPOSITION = "RECEIVER_SET_PAGEPOSITION";


    /**
     * Codes 3 to 6, one per message kind.
     */
    public static int MESSAGE_PUTONG = 3;// 消息类型
    public static int MESSAGE_CMD = 4;// 透传消息
    public static int MESSAGE_READ = 5;// 已读消息
    public static int MESSAGE_DELIVERED = 6;// 已送达回执


    /**
     * Reason strings for losing the session, plus broadcast action names for group and contact
     * changes.
     */
    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";
    public static final String ACCOUNT_KICKED_BY_CHANGE_PASSWORD = "kicked_by_change_password";
    public static final String ACCOUNT_KICKED_BY_OTHER_DEVICE = "kicked_by_another_device";
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";

    public static final String ACTION_FRAGMENT = "ACTION_FRAGMENT";





    //设置别名成功
    public static final String SETALIAS_SUCCESS = "SetAlias";

    /**
     * 群组类型
     */
    public static int EMGroupStylePrivateOnlyOwnerInvite = 7;
    public static int EMGroupStylePrivateMemberCanInvite = 8;
    public static int EMGroupStylePublicJoinNeedApproval = 9;
    public static int EMGroupStylePublicOpenJoin = 16;


    public static String GROUP_ID = "GROUP_ID";

    public static final int WRITE_EXTERNAL_CODE = 1;

    /**
     * The single and group chat types take the values 1 and 2.
     */
    public static final int CHATTYPE_SINGLE = 1;
    /**
     * 群组聊天
     */
    public static final int CHATTYPE_GROUP = 2;


    public static String communityPostId =  "communityPostId";




    /**
     * Key names for passing a message list and its type.
     */
    public static String MSG_LIST="msg_list";
    public static String MSG_TYPE= "msg_type";
}
