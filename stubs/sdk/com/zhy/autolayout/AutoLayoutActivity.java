// Stand-in for zhy AutoLayout's com.zhy.autolayout.AutoLayoutActivity, which no registry here serves.
// The library scales layouts from a design size; that is a screen concern left out here, so this is
// a plain AppCompatActivity, the base the app's BaseActivity builds on.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
