package rt.myschool.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    private static final Pattern IMG_TAG = Pattern.compile("<img[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern IMG_SRC = Pattern.compile("src\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);
    private static final Pattern DIGITS = Pattern.compile("[0-9]+");

    /** The characters from start up to (not including) end. */
    public static String Cut_String(String str, int start, int end) {
        return str.substring(start, end);
    }

    /** The text after the last occurrence of mark, e.g. the id after "storeId="; "" if mark is absent. */
    public static String Cut_String_char_hou(String str, String mark) {
        int index = str.lastIndexOf(mark);
        return index < 0 ? "" : str.substring(index + mark.length());
    }

    /**
     * The text after the first occurrence of mark, e.g. a shared text's link after its first
     * "http"; "" if mark is absent or there is no text (a picture shared without any).
     */
    public static String Cut_String_char_hou2(String str, String mark) {
        int index = str == null ? -1 : str.indexOf(mark);
        return index < 0 ? "" : str.substring(index + mark.length());
    }

    /**
     * The text between the first start marker and the next end marker after it; "" if either is
     * missing. "...?id=57&userId=9" with "id=" and "&userId=" gives "57".
     */
    public static String getInsideString(String str, String start, String end) {
        if (str == null) {
            return "";
        }
        int from = str.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        int to = str.indexOf(end, from);
        if (to < 0) {
            return "";
        }
        return str.substring(from, to);
    }

    /**
     * Cuts HTML into pieces in document order: every image tag is a piece of its own and the text
     * between tags forms the other pieces (empty text is left out).
     */
    public static List<String> cutStringByImgTag(String html) {
        List<String> pieces = new ArrayList<>();
        Matcher matcher = IMG_TAG.matcher(html);
        int last = 0;
        while (matcher.find()) {
            if (matcher.start() > last) {
                pieces.add(html.substring(last, matcher.start()));
            }
            pieces.add(matcher.group());
            last = matcher.end();
        }
        if (last < html.length()) {
            pieces.add(html.substring(last));
        }
        return pieces;
    }

    /** The src value of the first image tag in the text; "" if there is none. */
    public static String getImgSrc(String html) {
        Matcher tag = IMG_TAG.matcher(html);
        if (tag.find()) {
            Matcher src = IMG_SRC.matcher(tag.group());
            if (src.find()) {
                return src.group(1);
            }
        }
        return "";
    }

    /** True when the text is one or more digits 0-9 only. */
    public static boolean isNumericPattern(String str) {
        return str != null && DIGITS.matcher(str).matches();
    }

    /** A decimal without trailing zeros or a bare trailing point: "85.50" gives "85.5", "90.0" gives "90". */
    public static String subZeroAndDot(String number) {
        if (number != null && number.indexOf('.') > 0) {
            number = number.replaceAll("0+$", "");
            number = number.replaceAll("[.]$", "");
        }
        return number;
    }
}
