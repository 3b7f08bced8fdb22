// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA of the Umeng share SDK (not served).
package com.umeng.socialize.bean;

/** The share targets the app offers: a WeChat chat and WeChat Moments. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
