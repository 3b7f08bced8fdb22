// Stand-in for com.hyphenate.easeui.model.EaseNotifier of the EaseUI chat kit (com.hyphenate.easeui, not
// served), which the app resets whenever a screen comes back.
package com.hyphenate.easeui.model;

public class EaseNotifier {

    /** Nothing here posts new-message notifications, so there is none to clear. */
    public void reset() {
    }
}
