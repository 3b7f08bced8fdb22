// Stand-in for com.hyphenate.easeui.utils.EaseSmileUtils of the EaseUI chat kit (com.hyphenate.easeui, not
// served). The kit swaps emoticon codes for emoticon pictures; no emoticon art is shipped here, so the
// text stays as written.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;

public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return Spannable.Factory.getInstance().newSpannable(text);
    }
}
