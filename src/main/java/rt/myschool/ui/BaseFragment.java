package rt.myschool.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import rt.myschool.utils.LoadingDialog;

/**
 * 自定义BaseFragment: the tab and page fragments' twin of BaseActivity's helpers.
 * Everything that needs the screen is handed on to the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment {
    private LoadingDialog waittingDialog;

    /** Sets up the views; subclasses call it from onCreateView. */
    public abstract void init();

    /** Loads the content; subclasses call it from onCreateView or on refresh. */
    protected abstract void Data();

    public void baseStartActivity(Context context, Class cls) {
        startActivity(new Intent(context, cls));
    }

    /** Started from this fragment, so the result comes back to its onActivityResult. */
    public void baseStartActivityForResult(Context context, Class cls, int requestCode) {
        startActivityForResult(new Intent(context, cls), requestCode);
    }

    public void showLoadingDialog() {
        waittingDialog = new LoadingDialog(getActivity());
        waittingDialog.show();
    }

    public void dismissDialog() {
        if (waittingDialog != null) {
            waittingDialog.dismiss();
        }
    }

    public void logout(Activity activity) {
        dismissDialog();
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logout(activity);
        }
    }

    public void setToolbar(Toolbar toolbar) {
        ((BaseActivity) getActivity()).setToolbar(toolbar);
    }

    public void showDialog(String title, String message, DialogInterface.OnClickListener listener) {
        ((BaseActivity) getActivity()).showDialog(title, message, listener);
    }
}
