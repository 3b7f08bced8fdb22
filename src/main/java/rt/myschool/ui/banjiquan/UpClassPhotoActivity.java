/*
 * Shows the class album layout on create; init does no further setup.
 */
package rt.myschool.ui.banjiquan;

import android.os.Bundle;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;

//班级相册
public class UpClassPhotoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_up_class_photo);
    }

    @Override
    public void init() {

    }
}
