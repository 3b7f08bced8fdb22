/*
 * Shows a teacher detail screen with a collapsing app bar over a blurred header image. onCreate
 * binds the views, then init makes the toolbar the action bar and registers an offset listener,
 * and then data loads the header picture. As the bar moves, the listener recolors the toolbar and
 * the nickname and shows or hides the divider line. The up arrow in the action bar finishes the
 * activity.
 */
package rt.myschool.ui.huodong;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import jp.wasabeef.glide.transformations.BlurTransformation;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.SlideView;
import rt.myschool.widget.autolayout.AppBarStateChangeListener;

public class TeacherDetailActivity extends BaseActivity {

    @BindView(R.id.main_iv_placeholder)
    ImageView mainIvPlaceholder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivSetAvatar)
    CircleImageView ivSetAvatar;
    @BindView(R.id.stuff_container)
    SlideView stuffContainer;
    @BindView(R.id.tv_set_nick)
    TextView tvSetNick;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.stuff_container1)
    SlideView stuffContainer1;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_teacher_detail);
        ButterKnife.bind(this);
        init();
        data();
    }

    private void data() {
        // Glide loads this drawable resource, applies a blur with radius 25 and then a center
        // crop, and puts the result into the header ImageView.
        Glide.with(this).load(R.mipmap.xxxxxxx)
                .bitmapTransform(new BlurTransformation(this, 25), new CenterCrop(this))
                .into(mainIvPlaceholder);
    }

    @Override
    public void init() {
        setSupportActionBar(toolbar);
        // A null title keeps the action bar from drawing title text over the header.
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The listener receives states, not raw offsets, so the views change only on a state
        // transition, not on every pixel of scrolling.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The expanded state and the in-between state give the same look: a transparent
                // toolbar, a white nickname and a hidden line. Only the fully collapsed state
                // switches to the primary color, dark text and a visible line.
                if (state == State.EXPANDED) {
                    //展开状态
                    toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tvSetNick.setTextColor(getResources().getColor(R.color.white));
                    line.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    tvSetNick.setTextColor(getResources().getColor(R.color.black_on));
                    line.setVisibility(View.VISIBLE);
                } else {
                    // Because this branch matches the expanded branch, the toolbar stays
                    // transparent until the bar is fully collapsed.
                    toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tvSetNick.setTextColor(getResources().getColor(R.color.white));
                    line.setVisibility(View.GONE);
                    //中间状态
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the up arrow enabled in init. The activity finishes, and the
            // item is still passed to super afterwards.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
