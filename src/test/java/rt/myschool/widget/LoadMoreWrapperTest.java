/*
 * Wraps 30 rows of 100 px in LoadMoreWrapper inside a 400 by 500 px list with a TextView footer,
 * and counts onLoadMoreRequested calls. At the top only rows 0 to 4 fit, so the footer is not
 * bound and the count stays 0. After scrolling to adapter position 30, which is the footer, a
 * second layout binds it and the count becomes 1.
 */
package rt.myschool.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rt.myschool.widget.recycleview.headandfoot.LoadMoreWrapper;

/** Paged lists ask for the next page only when the user reaches the end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadMoreWrapperTest {

    /**
     * A new test instance per method starts the count at zero.
     */
    private int requests;

    @Test
    public void asksForMoreWhenTheFooterComesIntoView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        LoadMoreWrapper wrapper = new LoadMoreWrapper(new Rows(30));
        wrapper.setLoadMoreView(new TextView(activity));
        wrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requests++;
            }
        });
        list.setAdapter(wrapper);
        activity.setContentView(list, new ViewGroup.LayoutParams(400, 500));
        layout(list);

        // The 30 rows plus one footer position.
        assertEquals(31, wrapper.getItemCount());
        assertEquals(0, requests);

        list.scrollToPosition(30);
        layout(list);
        assertEquals(1, requests);
    }

    /**
     * Exact 400 by 500 specs followed by layout make the list create and bind the rows that fit,
     * without waiting for a frame; idling then runs anything the layout posted.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Rows 100 px high. */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;

        Rows(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // The fixed 100 px height is what makes exactly five rows fit the 500 px list.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
