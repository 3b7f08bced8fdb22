/*
 * Shows the rt_activity_search_result layout and nothing else; init is empty and onCreate never
 * calls it.
 */
package rt.myschool.ui.huodong;

import android.os.Bundle;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;

public class SearchResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_search_result);
    }

    @Override
    public void init() {

    }
}
