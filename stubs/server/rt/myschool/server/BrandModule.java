// Part of the replacement school server (a test source, no part of the app): the class e-board (api/ms/*).
package rt.myschool.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static rt.myschool.server.Json.obj;

/**
 * The class e-board (班牌, api/ms/*): what the e-board of a class shows, written by the class's head
 * teacher in the app: the class info and rules (postClassInfo, getClassInfo, getClassInfoList),
 * class activities and honours (postnews, getnewslist, getNewsDetail, delnews), photo albums of the
 * class style, photo wall, class meeting and banner (postPhoto, getPhotoList, getPhotoDetail,
 * delPhoto), whether a page of the screen is taken over (postScreenState, getScreenState) and the
 * classes the teacher manages (getclasslist).
 * A teacher manages the e-boards of the classes he heads; an empty class id means his (first) one.
 */
public class BrandModule implements Module {

    static final String PHOTO_TYPES = "1234";
    static final String NEWS_TYPES = "12";

    public static class Info {
        String classLogo = "";
        String classAtmosphere = "";
        String classMotto = "";
        String classRegulations = "";
        String classIntroduce = "";
    }

    public static class Album {
        long id;
        String type;
        String title;
        List<Long> classIds = new ArrayList<>();
        List<String> pictures = new ArrayList<>();
        List<String> describes = new ArrayList<>();
        long updateTime;
    }

    public static class News {
        long id;
        String type;
        String title;
        String content;
        String summary;
        String pic;
        String author;
        String source;
        List<Long> classIds = new ArrayList<>();
        long createUserId;
        long updateTime;
    }

    public static class Screen {
        String status;
        /** Seconds; 0 = open-ended. */
        long beginTime;
        long endTime;
    }

    /** This area's tables. */
    public static class Tables {
        public final Map<Long, Info> infos = new LinkedHashMap<>();
        public final List<Album> albums = new ArrayList<>();
        public final List<News> news = new ArrayList<>();
        /** By class id + "/" + page id. */
        public final Map<String, Screen> screens = new LinkedHashMap<>();
    }

    private Db db;
    private Tables t;

    @Override
    public void register(SchoolServer server) {
        db = server.db();
        t = db.table(Tables.class);

        server.route("api/ms/postClassInfo", this::postClassInfo);
        server.route("api/ms/getClassInfo", request -> infoBean(classOf(request, request.param("id"))));
        server.route("api/ms/getClassInfoList", this::classInfoList);
        server.route("api/ms/postPhoto", this::postPhoto);
        server.route("api/ms/getPhotoList", this::photoList);
        server.route("api/ms/getPhotoDetail", request -> albumBean(album(request, request.id("id"))));
        server.route("api/ms/delPhoto", request -> {
            t.albums.remove(album(request, request.id("id")));
            return new Ok(null, "删除成功");
        });
        server.route("api/ms/postnews", this::postNews);
        server.route("api/ms/getnewslist", this::newsList);
        server.route("api/ms/getNewsDetail", request -> newsBean(news(request, request.id("id"))));
        server.route("api/ms/delnews", request -> {
            t.news.remove(news(request, request.id("id")));
            return new Ok(null, "删除成功");
        });
        server.route("api/ms/getclasslist", this::classList);
        server.route("api/ms/postScreenState", this::postScreenState);
        server.route("api/ms/getScreenState", this::screenState);
        // the stylesheet of the app's rich-text views (ServiceFactory.serverUrl of its address)
        server.open("richtest.css", request -> new Raw(200, "text/css;charset=UTF-8", "img{max-width:100%;height:auto;}"));
    }

    // ---- who manages which class

    /** The classes the user heads (a parent heads none). */
    private List<Db.Clazz> headedClasses(Db.User user) {
        List<Db.Clazz> list = new ArrayList<>();
        if (user.userType != Db.User.TEACHER) {
            return list;
        }
        for (Db.Teaching teaching : db.teachingOf(user.id)) {
            Db.Clazz c = db.clazz(teaching.classId);
            if (teaching.headTeacher && c != null && !list.contains(c)) {
                list.add(c);
            }
        }
        return list;
    }

    /** The class of the given id that the user manages; an empty id is his own class. */
    private Db.Clazz classOf(Request request, String classId) {
        List<Db.Clazz> mine = headedClasses(request.user());
        if (classId == null || classId.trim().isEmpty()) {
            if (mine.isEmpty()) {
                throw new ApiError("只有班主任可以管理班牌");
            }
            return mine.get(0);
        }
        Db.Clazz c;
        try {
            c = db.clazz(Long.parseLong(classId.trim()));
        } catch (NumberFormatException e) {
            throw new ApiError("classId无效");
        }
        if (c == null) {
            throw new ApiError("没有这个班级");
        }
        if (!mine.contains(c)) {
            throw new ApiError("你不是该班的班主任");
        }
        return c;
    }

    /** The classes of a comma-joined list of ids, each one managed by the user; "" is his own class. */
    private List<Long> classIds(Request request, String ids) {
        List<Long> list = new ArrayList<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            if (!id.trim().isEmpty()) {
                long classId = classOf(request, id).id;
                if (!list.contains(classId)) {
                    list.add(classId);
                }
            }
        }
        if (list.isEmpty()) {
            list.add(classOf(request, "").id);
        }
        return list;
    }

    private boolean manages(Request request, List<Long> classIds) {
        for (Db.Clazz c : headedClasses(request.user())) {
            if (classIds.contains(c.id)) {
                return true;
            }
        }
        return false;
    }

    private String className(Db.Clazz c) {
        return db.gradeName(c) + c.className;
    }

    private static int number(String value, int fallback) {
        try {
            int n = Integer.parseInt(value == null ? "" : value.trim());
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** One page (page from 1, num per page) of the list. */
    private static <T> List<T> page(Request request, List<T> all) {
        int num = number(request.param("num"), 20);
        int from = (number(request.param("page"), 1) - 1) * num;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + num)));
    }

    private static long id(String value, String name) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new ApiError(name + "无效");
        }
    }

    private static String type(Request request, String name, String types) {
        String type = request.required(name).trim();
        if (type.length() != 1 || !types.contains(type)) {
            throw new ApiError(name + "无效");
        }
        return type;
    }

    private static List<String> split(String joined) {
        List<String> list = new ArrayList<>();
        for (String s : (joined == null ? "" : joined).split(",")) {
            if (!s.trim().isEmpty()) {
                list.add(s.trim());
            }
        }
        return list;
    }

    // ---- class info and rules

    private Info info(long classId) {
        Info info = t.infos.get(classId);
        return info == null ? new Info() : info;
    }

    /** A field left out is saved empty: the app always sends the whole info ("deleting" a part sends it empty). */
    private Object postClassInfo(Request request) {
        Db.Clazz c = classOf(request, request.param("ClassId"));
        Info info = new Info();
        info.classLogo = request.param("ClassLogo", "");
        info.classAtmosphere = request.param("ClassAtmosphere", "");
        info.classMotto = request.param("ClassMotto", "");
        info.classRegulations = request.param("ClassRegulations", "");
        info.classIntroduce = request.param("ClassIntroduce", "");
        t.infos.put(c.id, info);
        return new Ok(null, "保存成功");
    }

    private Map<String, Object> infoBean(Db.Clazz c) {
        Info info = info(c.id);
        return obj("className", className(c),
                "classLogo", info.classLogo,
                "classAtmosphere", info.classAtmosphere,
                "classMotto", info.classMotto,
                "classIntroduce", info.classIntroduce,
                "classRegulations", info.classRegulations);
    }

    private Object classInfoList(Request request) {
        List<Object> list = new ArrayList<>();
        for (Db.Clazz c : headedClasses(request.user())) {
            Info info = info(c.id);
            list.add(obj("classId", String.valueOf(c.id),
                    "classname", className(c),
                    "classLogo", info.classLogo,
                    "classAtmosphere", info.classAtmosphere,
                    "classIntroduce", info.classIntroduce,
                    "classMotto", info.classMotto,
                    "classRegulations", info.classRegulations));
        }
        return page(request, list);
    }

    private Object classList(Request request) {
        List<Object> list = new ArrayList<>();
        for (Db.Clazz c : headedClasses(request.user())) {
            list.add(obj("classId", String.valueOf(c.id), "className", className(c), "gradeName", db.gradeName(c)));
        }
        return list;
    }

    // ---- photo albums

    private Album album(Request request, long id) {
        for (Album a : t.albums) {
            if (a.id == id) {
                if (!manages(request, a.classIds)) {
                    throw new ApiError("你不是该班的班主任");
                }
                return a;
            }
        }
        throw new ApiError("相册不存在");
    }

    /** PhotoId "" makes an album (with at least one picture); else the album gets the title and pictures sent. */
    private Object postPhoto(Request request) {
        String photoId = request.param("PhotoId", "").trim();
        String title = request.required("Title");
        List<String> pictures = split(request.param("ImgUrls"));
        Album album;
        if (photoId.isEmpty()) {
            if (pictures.isEmpty()) {
                throw new ApiError("请上传图片");
            }
            album = new Album();
            album.id = db.nextId();
            album.type = type(request, "Type", PHOTO_TYPES);
            album.classIds = classIds(request, request.param("TargetClassIds"));
            t.albums.add(album);
        } else {
            album = album(request, id(photoId, "PhotoId"));
            if (!split(request.param("TargetClassIds")).isEmpty()) {
                album.classIds = classIds(request, request.param("TargetClassIds"));
            }
        }
        album.title = title;
        album.pictures = pictures;
        album.describes = Arrays.asList(request.param("ImgDescribes", "").split(",", -1));
        album.updateTime = System.currentTimeMillis();
        return new Ok(albumBean(album), "发布成功");
    }

    private Map<String, Object> albumBean(Album album) {
        List<Object> detail = new ArrayList<>();
        for (int i = 0; i < album.pictures.size(); i++) {
            detail.add(obj("picUrl", album.pictures.get(i),
                    "describe", i < album.describes.size() ? album.describes.get(i) : ""));
        }
        return obj("photoId", String.valueOf(album.id), "title", album.title, "type", album.type, "detail", detail);
    }

    /** The class's albums of a type, the latest first. */
    private Object photoList(Request request) {
        Db.Clazz c = classOf(request, request.param("classId"));
        String type = type(request, "type", PHOTO_TYPES);
        List<Album> albums = new ArrayList<>();
        for (Album a : t.albums) {
            if (a.type.equals(type) && a.classIds.contains(c.id)) {
                albums.add(a);
            }
        }
        albums.sort(Comparator.comparingLong((Album a) -> a.updateTime).thenComparingLong(a -> a.id).reversed());
        List<Object> list = new ArrayList<>();
        for (Album a : page(request, albums)) {
            list.add(obj("photoId", String.valueOf(a.id), "title", a.title, "type", a.type,
                    "picCount", a.pictures.size()));
        }
        return list;
    }

    // ---- class activities and honours

    private News news(Request request, long id) {
        for (News n : t.news) {
            if (n.id == id) {
                if (!manages(request, n.classIds)) {
                    throw new ApiError("你不是该班的班主任");
                }
                return n;
            }
        }
        throw new ApiError("内容不存在");
    }

    /** NewsId "" makes a new one; else that one gets what is sent. */
    private Object postNews(Request request) {
        String newsId = request.param("NewsId", "").trim();
        String title = request.required("NewsTitle");
        String content = request.required("NewsContent");
        News news;
        if (newsId.isEmpty()) {
            news = new News();
            news.id = db.nextId();
            news.type = type(request, "NewsType", NEWS_TYPES);
            news.classIds = classIds(request, request.param("TargetClassIds"));
            news.createUserId = request.user().id;
            t.news.add(news);
        } else {
            news = news(request, id(newsId, "NewsId"));
            if (!split(request.param("TargetClassIds")).isEmpty()) {
                news.classIds = classIds(request, request.param("TargetClassIds"));
            }
        }
        String author = request.param("NewsAuthor", "");
        news.title = title;
        news.content = content;
        news.summary = request.param("NewsAbstract", "");
        news.pic = request.param("NewsPic", "");
        news.author = author.isEmpty() ? request.user().nickName : author;
        news.source = request.param("NewSource", "");
        news.updateTime = System.currentTimeMillis();
        return new Ok(null, "发布成功");
    }

    private Map<String, Object> newsBean(News n) {
        return obj("id", String.valueOf(n.id), "type", n.type, "title", n.title, "content", n.content,
                "author", n.author, "updateTime", n.updateTime);
    }

    /** The class's activities (type 1) or honours (type 2), the latest first. */
    private Object newsList(Request request) {
        Db.Clazz c = classOf(request, request.param("classId"));
        String type = type(request, "type", NEWS_TYPES);
        List<News> all = new ArrayList<>();
        for (News n : t.news) {
            if (n.type.equals(type) && n.classIds.contains(c.id)) {
                all.add(n);
            }
        }
        all.sort(Comparator.comparingLong((News n) -> n.updateTime).thenComparingLong(n -> n.id).reversed());
        List<Object> list = new ArrayList<>();
        for (News n : page(request, all)) {
            list.add(newsBean(n));
        }
        return list;
    }

    // ---- screen occupation

    private static long seconds(Request request, String name) {
        String value = request.param(name, "").trim();
        if (value.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new ApiError(name + "无效");
        }
    }

    /** status "1" takes the page over from beginTime to endTime (seconds; either may be empty), "0" frees it. */
    private Object postScreenState(Request request) {
        Db.Clazz c = classOf(request, request.param("classId"));
        String pageId = request.required("pageId").trim();
        String status = request.required("status").trim();
        if (!status.equals("0") && !status.equals("1")) {
            throw new ApiError("status无效");
        }
        Screen screen = new Screen();
        screen.status = status;
        screen.beginTime = seconds(request, "beginTime");
        screen.endTime = seconds(request, "endTime");
        if (screen.beginTime > 0 && screen.endTime > 0 && screen.endTime <= screen.beginTime) {
            throw new ApiError("结束时间必须晚于开始时间");
        }
        t.screens.put(c.id + "/" + pageId, screen);
        return new Ok(null, "设置成功");
    }

    /** "1" while the page is taken over now, else "0". */
    private Object screenState(Request request) {
        Db.Clazz c = classOf(request, request.param("classId"));
        Screen screen = t.screens.get(c.id + "/" + request.required("pageId").trim());
        long now = System.currentTimeMillis() / 1000;
        boolean on = screen != null && screen.status.equals("1")
                && (screen.beginTime == 0 || now >= screen.beginTime)
                && (screen.endTime == 0 || now < screen.endTime);
        return obj("status", on ? "1" : "0",
                "beginTime", screen == null ? "" : String.valueOf(screen.beginTime),
                "endTime", screen == null ? "" : String.valueOf(screen.endTime));
    }
}
