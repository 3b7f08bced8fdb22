package rt.myschool.utils;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson gson = new Gson();

    /** The object as JSON text. */
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }
}
