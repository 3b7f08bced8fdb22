/*
 * Row view that inflates its own layout into itself, binds four text views with ButterKnife, and
 * shows a parent entry's real name, nickname and activation state. Both constructors go through
 * init, so the fields are bound before setData can use them.
 */
package rt.myschool.ui.wode.activate.compt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;

import rt.myschool.R;
import rt.myschool.bean.wode.ActivateParentListBean;

public class ActivateItemCompt extends AutoLinearLayout {

    @BindView(R.id.user)
    TextView user;
    @BindView(R.id.tvFamily)
    TextView tvFamily;
    @BindView(R.id.notice)
    TextView notice;
    @BindView(R.id.activated)
    TextView activated;

    public ActivateItemCompt(Context context) {
        this(context, null);
    }

    public ActivateItemCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The layout is attached to this view first, so the required lookups in
        // ButterKnife.bind(this) can find R.id.user and the other ids.
        inflate(getContext(), R.layout.view_activate_item, this);
        ButterKnife.bind(this);
    }

    public TextView getNotice() {
        return notice;
    }

    public void setData(ActivateParentListBean.StatusListBean entity) {
        // A null entity leaves every view as it was.
        if (entity != null) {
            user.setText(entity.getRealName());
            tvFamily.setText(entity.getNickName());
            // An IdStatus of "1" shows the activated label and hides notice, and any other value
            // does the reverse. IdStatus must be non-null, because equals is called on it.
            if (entity.getIdStatus().equals("1")) {
                activated.setVisibility(VISIBLE);
                notice.setVisibility(GONE);
            } else {
                activated.setVisibility(GONE);
                notice.setVisibility(VISIBLE);
            }
        }
    }

}
