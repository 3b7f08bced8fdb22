// Stand-in for NewbieGuide's com.app.hubert.guide.core.Controller (not served here).
// show() lays the first page over the whole activity window: a dimmed cover with the page's highlight
// views left clear and the page's layout on top. A click on one of the page's click ids (or anywhere,
// if the page is everywhere-cancelable) goes on to the next page, and after the last one removes the
// guide. A guide not set to alwaysShow is shown only once per label (remembered in SharedPreferences).
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final List<GuidePage> guidePages;
    private GuideLayout current;
    private int index;

    Controller(Builder builder) {
        this.activity = builder.activity;
        this.label = builder.label;
        this.alwaysShow = builder.alwaysShow;
        this.guidePages = builder.guidePages;
    }

    public void show() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (guidePages.isEmpty() || (!alwaysShow && prefs.getInt(label, 0) > 0)) {
            return;
        }
        prefs.edit().putInt(label, prefs.getInt(label, 0) + 1).apply();
        remove();
        index = 0;
        showPage();
    }

    /** Takes the guide off the window, if it is on it. */
    public void remove() {
        if (current != null && current.getParent() != null) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }

    private void showPage() {
        GuidePage page = guidePages.get(index);
        current = new GuideLayout(activity, page);
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
                if (++index < guidePages.size()) {
                    showPage();
                }
            }
        };
        if (page.getLayoutResId() != 0) {
            LayoutInflater.from(activity).inflate(page.getLayoutResId(), current, true);
            for (int id : page.getClickToDismissIds()) {
                View view = current.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(next);
                }
            }
        }
        if (page.isEverywhereCancelable()) {
            current.setOnClickListener(next);
        } else {
            // The cover takes every touch, so the activity under it cannot be used meanwhile.
            current.setClickable(true);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(current,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** The dimmed cover: its background has holes where the page's highlight views are. */
    private static class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int[] own = new int[2];
        private final int[] other = new int[2];

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            paint.setColor(0xB2000000);
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            getLocationInWindow(own);
            for (View view : page.getHighLights()) {
                if (view == null || view.getWidth() == 0) {
                    continue;
                }
                view.getLocationInWindow(other);
                float left = other[0] - own[0];
                float top = other[1] - own[1];
                path.addRect(left, top, left + view.getWidth(), top + view.getHeight(), Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }
    }
}
