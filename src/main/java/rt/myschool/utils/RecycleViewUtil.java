package rt.myschool.utils;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Sets up the app's lists. The list calls name their layout "linearlayout" (a LinearLayoutManager,
 * the only kind the screens ask for) and their direction "v" (vertical; anything else is
 * horizontal), and pass whether the list takes part in nested scrolling.
 */
public class RecycleViewUtil {

    public static void setRecyclView(Context context, RecyclerView recyclerView, String layoutType,
                                     String orientation, RecyclerView.ItemAnimator animator,
                                     boolean nestedScrolling, RecyclerView.Adapter adapter) {
        setList(context, recyclerView, orientation, false, animator, nestedScrolling, adapter);
    }

    /**
     * The same with the item animator named: "simple" runs the default animations without the
     * cross-fade on changed items; "" (or any other name) keeps the default animator.
     */
    public static void setRecyclView(Context context, RecyclerView recyclerView, String layoutType,
                                     String orientation, String animator,
                                     boolean nestedScrolling, RecyclerView.Adapter adapter) {
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        if ("simple".equals(animator)) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        setList(context, recyclerView, orientation, false, itemAnimator, nestedScrolling, adapter);
    }

    /**
     * A list laid out from the end: the adapter's first item is at the bottom and the list starts
     * scrolled to it, as in a message log that grows downwards.
     */
    public static void setRecyclView2(Context context, RecyclerView recyclerView, String layoutType,
                                      String orientation, RecyclerView.ItemAnimator animator,
                                      boolean nestedScrolling, RecyclerView.Adapter adapter) {
        setList(context, recyclerView, orientation, true, animator, nestedScrolling, adapter);
    }

    /** A vertical grid with that many columns. */
    public static void setGridView(Context context, RecyclerView recyclerView, int spanCount,
                                   RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        recyclerView.setAdapter(adapter);
    }

    /** A horizontal strip of that many rows whose items keep their own widths. */
    public static void setStaggeredRecycleView(Context context, RecyclerView recyclerView, int rows,
                                               RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(rows, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView.setAdapter(adapter);
    }

    private static void setList(Context context, RecyclerView recyclerView, String orientation,
                                boolean reverse, RecyclerView.ItemAnimator animator,
                                boolean nestedScrolling, RecyclerView.Adapter adapter) {
        int direction = "v".equals(orientation) ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL;
        recyclerView.setLayoutManager(new LinearLayoutManager(context, direction, reverse));
        recyclerView.setItemAnimator(animator);
        recyclerView.setNestedScrollingEnabled(nestedScrolling);
        recyclerView.setAdapter(adapter);
    }
}
