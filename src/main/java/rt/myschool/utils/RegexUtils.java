package rt.myschool.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");
    /** A password: 6 to 16 letters or digits. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    public static boolean isMobileSimple(String input) {
        return input != null && MOBILE_SIMPLE.matcher(input).matches();
    }

    public static boolean isPassWord(String input) {
        return input != null && PASSWORD.matcher(input).matches();
    }
}
