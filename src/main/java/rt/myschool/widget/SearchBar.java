/*
 * Sets itself up as a single-line field with a search action key, a search icon at the start and a
 * default hint. An internal TextWatcher relays onTextChanged to the one listener given through
 * setOnTextChanged; the before- and after-change callbacks do nothing.
 */
package rt.myschool.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import rt.myschool.R;

/**
 * A one-line search box that passes every change of its text to its ETOnTextChanged.
 */
public class SearchBar extends EditText {

    private ETOnTextChanged onTextChanged;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The default hint applies only when none came from the layout attributes, so a hint set
        // in XML is kept.
        if (getHint() == null) {
            setHint(R.string.widget_search_hint);
        }
        setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_search, 0, 0, 0);
        // The watcher is added after super has applied the XML attributes, so any initial text set
        // there is not reported.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Changes made before a listener is set are not reported, and none are replayed
                // later.
                if (onTextChanged != null) {
                    onTextChanged.setOnTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Holds one listener; a later call replaces it.
     */
    public void setOnTextChanged(ETOnTextChanged onTextChanged) {
        this.onTextChanged = onTextChanged;
    }

    public interface ETOnTextChanged {
        void setOnTextChanged(CharSequence s, int start, int before, int count);
    }
}
