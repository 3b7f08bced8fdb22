package rt.myschool.home;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rt.myschool.ui.xiaoyuan.NewsInfoActivity;

/**
 * Robolectric's WebView loads nothing: this does what the real one does with an item's page. It
 * fetches the address the screen loaded and runs the page's onload, client.call(displayStatus,
 * isAllowComment), on the screen's "client" bridge.
 */
final class Pages {
    private static final Pattern ONLOAD = Pattern.compile("client\\.call\\((\\d+),(\\d+)\\)");

    private Pages() {
    }

    static String load(WebView web) throws IOException {
        String url = shadowOf(web).getLastLoadedUrl();
        String html;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            html = response.body().string();
        }
        Matcher onload = ONLOAD.matcher(html);
        if (onload.find()) {
            NewsInfoActivity.JsOperation client = (NewsInfoActivity.JsOperation) shadowOf(web).getJavascriptInterface("client");
            client.call(Integer.parseInt(onload.group(1)), Integer.parseInt(onload.group(2)));
        }
        return html;
    }
}
