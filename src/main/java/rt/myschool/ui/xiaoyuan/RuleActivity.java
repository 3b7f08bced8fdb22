/*
 * Shows a fixed screen. onCreate sets the rules layout, and init puts the title in the toolbar and
 * makes the back button close the screen through baseFinish.
 */
package rt.myschool.ui.xiaoyuan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * The sign-in rules (SignActivity's "Rules" button): a title bar over the rules' text.
 */
public class RuleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_sign_rule);
        // init must run after setContentView, because it looks its views up in that layout.
        init();
    }

    @Override
    public void init() {
        setToolbar((AutoToolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.sign_rule_title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseFinish();
            }
        });
    }
}
