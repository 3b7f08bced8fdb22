package rt.myschool.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信回调入口，处理逻辑由WXCallbackActivity完成
 */
public class WXEntryActivity extends WXCallbackActivity {


}
