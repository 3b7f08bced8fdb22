package rt.myschool.widget.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An HTML editor in a WebView (the page is assets/rich_editor/editor.html). The content set with
 * setHtml, or typed, is kept here and read back with getHtml. Commands given before the page has
 * loaded wait until it has.
 */
public class RichEditor extends WebView {

    private static final String PAGE = "file:///android_asset/rich_editor/editor.html";

    private final List<String> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private String contents = "";

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "RichEditorBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ready = true;
                for (String script : pending) {
                    loadUrl("javascript:" + script);
                }
                pending.clear();
            }
        });
        loadUrl(PAGE);
    }

    private void exec(String script) {
        if (ready) {
            loadUrl("javascript:" + script);
        } else {
            pending.add(script);
        }
    }

    private static String quote(String s) {
        return JSONObject.quote(s == null ? "" : s);
    }

    public void setHtml(String html) {
        contents = html == null ? "" : html;
        exec("RE.setHtml(" + quote(contents) + ");");
    }

    public String getHtml() {
        return contents;
    }

    public void insertImage(String url, String alt) {
        exec("RE.insertImage(" + quote(url) + ", " + quote(alt) + ");");
    }

    public void loadCSS(String cssFile) {
        exec("RE.loadCSS(" + quote(cssFile) + ");");
    }

    public void setAlignCenter() {
        exec("RE.setAlign('justifyCenter');");
    }

    public void setAlignLeft() {
        exec("RE.setAlign('justifyLeft');");
    }

    public void setEditorFontColor(int color) {
        exec("RE.setBaseTextColor(" + quote(String.format("#%06X", 0xFFFFFF & color)) + ");");
    }

    /** Font size in CSS px. */
    public void setEditorFontSize(int px) {
        exec("RE.setBaseFontSize('" + px + "px');");
    }

    /** The least height of the editing box, in CSS px. */
    public void setEditorHeight(int px) {
        exec("RE.setHeight('" + px + "px');");
    }

    public void setPlaceholder(String placeholder) {
        exec("RE.setPlaceholder(" + quote(placeholder) + ");");
    }

    public void setInputEnabled(boolean inputEnabled) {
        exec("RE.setInputEnabled(" + inputEnabled + ");");
    }

    /** Once built, the editor's padding goes inside the page, around the text (CSS px). */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (pending == null) {
            // still in the View constructor (padding from the layout)
            super.setPadding(left, top, right, bottom);
            return;
        }
        exec("RE.setPadding('" + left + "px', '" + top + "px', '" + right + "px', '" + bottom + "px');");
    }

    /** Receives the page's content on every change (called on a WebView thread). */
    private class Bridge {
        @JavascriptInterface
        public void onChange(final String html) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    contents = html;
                }
            });
        }
    }
}
