// Stand-in for com.hyphenate.easeui.EaseConstant of the EaseUI chat kit (com.hyphenate.easeui, not served):
// the app's Constant extends it and uses none of its own members.
package com.hyphenate.easeui;

public class EaseConstant {
}
