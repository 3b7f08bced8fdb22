/*
 * Pulls plain text or image addresses out of an HTML string with regular expressions.
 */
package rt.myschool.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlUtils {

    /**
     * Script and style blocks are removed first along with their content, because the tag pass
     * alone would leave their code behind as text; \1 makes the closing tag name match the opening
     * one.
     */
    private static final Pattern SCRIPT_OR_STYLE = Pattern.compile("<(script|style)[^>]*>.*?</\\1\\s*>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern TAG = Pattern.compile("<[^>]*>");
    /**
     * The src must follow whitespace, so data-src is skipped. For <img class="a" src='x.png'> the
     * result is x.png.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*[\"']?([^\"'\\s>]+)",
            Pattern.CASE_INSENSITIVE);

    /** The visible text of an HTML fragment: tags removed, common entities decoded, trimmed. */
    public static String getTextFromHtml(String html) {
        String text = SCRIPT_OR_STYLE.matcher(html).replaceAll("");
        text = TAG.matcher(text).replaceAll("");
        // The &amp; entity is decoded last, so "&amp;lt;" ends as "&lt;" instead of "<".
        text = text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
        return text.trim();
    }

    /** The src addresses of the page's image tags, in document order. */
    public static String[] getImgs(String html) {
        List<String> srcs = new ArrayList<>();
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            srcs.add(matcher.group(1));
        }
        return srcs.toArray(new String[srcs.size()]);
    }
}
