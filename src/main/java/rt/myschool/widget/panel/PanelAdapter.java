package rt.myschool.widget.panel;

import android.view.View;
import android.view.ViewGroup;

/**
 * The cells of a ScrollablePanel: row 0 is the header row and column 0 the first column; both stay
 * in place while the rest scrolls.
 */
public abstract class PanelAdapter {

    public abstract int getRowCount();

    public abstract int getColumnCount();

    /** The view of one cell; parent is the row it goes in. */
    public abstract View getCellView(ViewGroup parent, int row, int column);
}
