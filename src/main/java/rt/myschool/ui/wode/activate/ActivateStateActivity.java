/*
 * Shows, for the signed-in teacher's class, which parents are activated. Two requests run in a
 * chain: the head-class list first, then the parent status list for the first class in it, each
 * status added as an ActivateItemCompt row. One loading dialog spans both requests and is
 * dismissed when the chain ends, whether with no class, with the list, or with an error. The
 * shared Observer base gives both calls the same error handling.
 */
package rt.myschool.ui.wode.activate;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.wode.ActivateParentListBean;
import rt.myschool.bean.wode.HeadClassBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.wode.activate.compt.ActivateItemCompt;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * The parents of the head teacher's class, each shown as activated or not (one ActivateItemCompt
 * per parent).
 */
public class ActivateStateActivity extends BaseActivity {

    private TextView tvClassname;
    private TextView tvNull;
    private LinearLayout llList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_activate_state);
        init();
        // Stays up until the second request answers, or until the first finds no class or either
        // request fails.
        showLoadingDialog();
        HttpsService.getHeadClassList(new Observer<List<HeadClassBean>>() {
            @Override
            public void onSuccess(List<HeadClassBean> classes, String message) {
                // A teacher with no head class ends the chain here: no second request is made, and
                // the null message says so.
                if (classes.isEmpty()) {
                    dismissDialog();
                    tvNull.setText(R.string.not_head_teacher);
                    tvNull.setVisibility(View.VISIBLE);
                    return;
                }
                // Only the first class is shown; any others in the answer are ignored.
                HeadClassBean headClass = classes.get(0);
                tvClassname.setText(headClass.getGradeName() + headClass.getClassName());
                data(headClass.getClassId());
            }
        });
    }

    @Override
    public void init() {
        setToolbar((AutoToolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.activate_state);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseFinish();
            }
        });
        tvClassname = (TextView) findViewById(R.id.tv_classname);
        tvNull = (TextView) findViewById(R.id.tv_null_message);
        llList = (LinearLayout) findViewById(R.id.ll_activate_list);
    }

    private void data(String classId) {
        HttpsService.getActivateParentList(classId, new Observer<ActivateParentListBean>() {
            @Override
            public void onSuccess(ActivateParentListBean bean, String message) {
                dismissDialog();
                // Clears earlier rows before adding, so the list never holds stale entries.
                llList.removeAllViews();
                for (ActivateParentListBean.StatusListBean entity : bean.getStatusList()) {
                    ActivateItemCompt item = new ActivateItemCompt(ActivateStateActivity.this);
                    item.setData(entity);
                    llList.addView(item);
                }
                // An empty status list leaves no rows and shows the nothing-here message instead.
                if (bean.getStatusList().isEmpty()) {
                    tvNull.setText(R.string.nothing_here);
                    tvNull.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Gives both requests the same failure handling: dismiss the loading dialog and toast the
     * error, or log out when the session has ended; subclasses only supply onSuccess.
     */
    private abstract class Observer<T> extends HttpResultObserver<T> {
        @Override
        public void _onError(Throwable e) {
            dismissDialog();
            ToastUtil.show(ActivateStateActivity.this, e.getMessage());
        }

        @Override
        public void _onErrorLocal(Throwable e, String message, int code) {
            dismissDialog();
            ToastUtil.show(ActivateStateActivity.this, message);
        }

        @Override
        public void _onLoginOut(Throwable e, String message, int code) {
            logout(ActivateStateActivity.this);
        }
    }
}
