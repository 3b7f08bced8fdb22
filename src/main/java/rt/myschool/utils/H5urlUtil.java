package rt.myschool.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import rt.myschool.Constant;
import rt.myschool.service.ServiceFactory;

/**
 * Addresses of the web pages (news, notices, approvals, homework, store) that the school server
 * serves and the app opens in a web view. Every page takes its ids as query parameters; the news
 * and homework pages start with "id=...&userId=...", which the share code reads back.
 */
public class H5urlUtil {

    /** A news, notice or approval detail page. */
    public static String getNewsUrl(String id, String uid) {
        return page(Constant.BASE_URL, "h5/news.html?id=" + enc(id) + "&userId=" + enc(uid));
    }

    /** A homework detail page, for the class the homework was given to. */
    public static String getHomeWorkUrl(String id, String uid, String classId) {
        return page(Constant.BASE_URL, "h5/homework.html?id=" + enc(id) + "&userId=" + enc(uid)
                + "&classId=" + enc(classId));
    }

    /** A course store's page, with the reader's position and ids. */
    public static String getStoreUrl(String storeId, String lng, String lat, String uid, String studentId) {
        return page(Constant.Store_BASE_URL, "h5/store.html?storeId=" + enc(storeId) + "&lng=" + enc(lng)
                + "&lat=" + enc(lat) + "&userId=" + enc(uid) + "&studentId=" + enc(studentId));
    }

    /** The teachers page of a course store, with the reader's position. */
    public static String getTeacherUrl(String storeId, String lng, String lat) {
        return page(Constant.Store_BASE_URL, "h5/teacher.html?storeId=" + enc(storeId) + "&lng=" + enc(lng)
                + "&lat=" + enc(lat));
    }

    /** The path on the given server root, moved to the configured server when one is set. */
    private static String page(String root, String path) {
        return ServiceFactory.serverUrl(root + path);
    }

    private static String enc(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
