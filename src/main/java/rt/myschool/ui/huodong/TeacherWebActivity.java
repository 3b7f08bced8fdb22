/*
 * Shows the rt_activity_teacher_web layout with no further setup, and init does nothing.
 */
package rt.myschool.ui.huodong;

import android.os.Bundle;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;

public class TeacherWebActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_teacher_web);
    }

    @Override
    public void init() {

    }
}
