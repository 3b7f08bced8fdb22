package rt.myschool.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static rt.myschool.server.Json.obj;

/**
 * The home page and school content: banners and the notice strip (api/index/content), school news
 * (api/schoolNews/page), the notices sent to a user (api/schoolNews/noticPage), an
 * item's counters (api/schoolNews/info), read receipts (api/schoolNews/notifyReadLog,
 * api/homework/homeworkReadLog), a parent's homework (api/homework/homeworkList), deleting one's
 * own item (api/userPublish/deleteSchoolNews, deleteHomework) and the web pages the app shows an
 * item and a banner in (h5/news.html, h5/homework.html, h5/banner.html), and likes and comments on
 * these items (infoType "1" of api/markgood/save, cancelMarkGood, api/comment/save), which reach the
 * author's comment and like notices (ChatModule). Seeded from seed-home.json.
 */
public class HomeModule implements Module {

    /** Items of type "1" for likes and comments: news, notices and homework. */
    public static final String INFO_TYPE = "1";

    /** The link in an item's page that opens the app's read receipts (the app catches it). */
    static final String READ_RECEIPTS_LINK = "http://www.campusnews.example/version/download.html";

    /** The school's content. Ids are unique over news and homework. */
    public static class Content {
        public List<Banner> banners = new ArrayList<>();
        /** School news ("1" campus style, "2" news) and notices (the other types). */
        public List<News> news = new ArrayList<>();
        public List<Homework> homework = new ArrayList<>();

        public News news(long id) {
            for (News n : news) {
                if (n.id == id) {
                    return n;
                }
            }
            return null;
        }

        public Homework homework(long id) {
            for (Homework h : homework) {
                if (h.id == id) {
                    return h;
                }
            }
            return null;
        }
    }

    /** seed-home.json (the seeded likes and comments match ChatModule's seeded notices). */
    static class Seed {
        List<Banner> banners = new ArrayList<>();
        List<News> news = new ArrayList<>();
        List<Homework> homework = new ArrayList<>();
        List<Like> likes = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
    }

    public static class Banner {
        public long id;
        public String title;
        public String text;
        /** The banner picture's colour (its image is a plain placeholder). */
        public String color;
        public String imgUrl;
        /** The page a tap opens; "" for none. */
        public String url;
    }

    public static class News {
        public long id;
        public String newsStyleType;
        public String title;
        /** HTML. */
        public String content = "";
        public String titleImgUrl = "";
        public String shareLink = "";
        public long createUserId;
        public long createTime;
        /** "2" published; anything else is a draft. */
        public String editStatus = "2";
        /** "1" waiting for approval, "2" approved, "3" rejected. */
        public String auditStatus = "2";
        /** A notice goes to the parents of these classes ... */
        public List<Long> classIds = new ArrayList<>();
        /** ... and to these teachers. */
        public List<Long> userIds = new ArrayList<>();
        public int isAllowComment = 1;
        public Set<Long> readUserIds = new LinkedHashSet<>();

        public boolean isNotice() {
            return !"1".equals(newsStyleType) && !"2".equals(newsStyleType);
        }

        public boolean published() {
            return "2".equals(editStatus) && "2".equals(auditStatus);
        }
    }

    public static class Homework {
        public long id;
        public String title;
        /** HTML. */
        public String content = "";
        public long subjectId;
        public List<Long> classIds = new ArrayList<>();
        public long finishTime;
        /** Relative paths of the attached pictures. */
        public List<String> attachPaths = new ArrayList<>();
        public long createUserId;
        public long createTime;
        public String editStatus = "2";
        public Set<Long> readUserIds = new LinkedHashSet<>();
    }

    /** Likes and comments of the items. */
    public static class Reactions {
        public final List<Like> likes = new ArrayList<>();
        public final List<Comment> comments = new ArrayList<>();

        public Like like(long infoId, long userId) {
            for (Like like : likes) {
                if (like.infoId == infoId && like.userId == userId) {
                    return like;
                }
            }
            return null;
        }

        public int likeCount(long infoId) {
            int n = 0;
            for (Like like : likes) {
                if (like.infoId == infoId) {
                    n++;
                }
            }
            return n;
        }

        /** The comments of an item, oldest first. */
        public List<Comment> commentsOf(long infoId) {
            List<Comment> list = new ArrayList<>();
            for (Comment comment : comments) {
                if (comment.infoId == infoId) {
                    list.add(comment);
                }
            }
            return list;
        }

        /** Drops the likes and comments of a deleted item. */
        public void removeAll(long infoId) {
            for (Iterator<Like> it = likes.iterator(); it.hasNext(); ) {
                if (it.next().infoId == infoId) {
                    it.remove();
                }
            }
            for (Iterator<Comment> it = comments.iterator(); it.hasNext(); ) {
                if (it.next().infoId == infoId) {
                    it.remove();
                }
            }
        }
    }

    public static class Like {
        public long infoId;
        public long userId;
        public long createTime;
    }

    public static class Comment {
        public long id;
        public long infoId;
        /** The comment this one answers, 0 for none. */
        public long parentId;
        public String commentText;
        public long userId;
        public long createTime;
    }

    /** The labels of the item types. */
    static String styleName(String newsStyleType) {
        switch (newsStyleType == null ? "" : newsStyleType) {
            case "1": return "校园风采";
            case "2": return "校园新闻";
            case "3": return "校务通知";
            case "4": return "会议通知";
            case "7": return "校园通知";
            case "8": return "家长通知";
            case "9": return "会签通知";
            case "10": return "活动通知";
            default: return "通知";
        }
    }

    @Override
    public void register(final SchoolServer server) {
        final Db db = server.db();
        final Content content = db.table(Content.class);
        Seed seed = SchoolServer.seed("seed-home.json", Seed.class);
        content.banners.addAll(seed.banners);
        content.news.addAll(seed.news);
        content.homework.addAll(seed.homework);
        final Reactions reactions = db.table(Reactions.class);
        reactions.likes.addAll(seed.likes);
        reactions.comments.addAll(seed.comments);

        InfoTypeRoutes.route(server, "api/markgood/save", INFO_TYPE, new Handler() {
            @Override
            public Object handle(Request request) {
                Item item = item(db, content, request.id("infoId"), request.user());
                Db.User me = request.user();
                if (reactions.like(item.id, me.id) != null) {
                    throw new ApiError("已经点过赞了");
                }
                Like like = new Like();
                like.infoId = item.id;
                like.userId = me.id;
                like.createTime = System.currentTimeMillis();
                reactions.likes.add(like);
                notifyAuthor(db, item, me, ChatModule.LIKE, "");
                return new Ok(null, "点赞成功");
            }
        });

        InfoTypeRoutes.route(server, "api/markgood/cancelMarkGood", INFO_TYPE, new Handler() {
            @Override
            public Object handle(Request request) {
                Item item = item(db, content, request.id("infoId"), request.user());
                final Db.User me = request.user();
                Like like = reactions.like(item.id, me.id);
                if (like == null) {
                    throw new ApiError("还没有点赞");
                }
                reactions.likes.remove(like);
                for (Iterator<ChatModule.Notice> it = db.table(ChatModule.Tables.class).notices.iterator(); it.hasNext(); ) {
                    ChatModule.Notice n = it.next();
                    if (n.infoId == item.id && n.fromUserId == me.id && n.type == ChatModule.LIKE) {
                        it.remove();
                    }
                }
                return new Ok(null, "已取消点赞");
            }
        });

        InfoTypeRoutes.route(server, "api/comment/save", INFO_TYPE, new Handler() {
            @Override
            public Object handle(Request request) {
                Item item = item(db, content, request.id("infoId"), request.user());
                Db.User me = request.user();
                String text = request.param("commentText", "").trim();
                if (text.isEmpty()) {
                    throw new ApiError("评论内容不能为空");
                }
                long parentId = 0;
                if (!request.param("parentId", "").isEmpty()) {
                    parentId = request.id("parentId");
                    boolean found = false;
                    for (Comment c : reactions.commentsOf(item.id)) {
                        found |= c.id == parentId;
                    }
                    if (!found) {
                        throw new ApiError("回复的评论不存在");
                    }
                }
                Comment comment = new Comment();
                comment.id = db.nextId();
                comment.infoId = item.id;
                comment.parentId = parentId;
                comment.commentText = text;
                comment.userId = me.id;
                comment.createTime = System.currentTimeMillis();
                reactions.comments.add(comment);
                notifyAuthor(db, item, me, ChatModule.COMMENT, text);
                return new Ok(obj("id", String.valueOf(comment.id), "avatarImg", me.avatarImg, "commentText", text,
                        "createTime", comment.createTime, "createUser", me.nickName), "评论成功");
            }
        });

        server.route("api/index/content", new Handler() {
            @Override
            public Object handle(Request request) {
                List<Object> banners = new ArrayList<>();
                for (Banner b : content.banners) {
                    banners.add(obj("imgUrl", b.imgUrl, "url", b.url));
                }
                List<Object> notices = new ArrayList<>();
                for (News n : notices(db, content, request)) {
                    if (notices.size() == 5) {
                        break;
                    }
                    notices.add(obj("id", String.valueOf(n.id), "newsStyleType", n.newsStyleType, "title", n.title));
                }
                return obj("bannerList", banners, "noticsList", notices);
            }
        });

        server.route("api/schoolNews/page", new Handler() {
            @Override
            public Object handle(Request request) {
                // Campus style and news only (notices have their own list); "" asks for both.
                String asked = request.param("newsStyleTypes", "");
                List<String> types = Arrays.asList(asked.split(","));
                List<Object> rows = new ArrayList<>();
                for (News n : newest(content.news)) {
                    if (!n.isNotice() && n.published() && (asked.isEmpty() || types.contains(n.newsStyleType))) {
                        rows.add(row(db, reactions, n, request.user()));
                    }
                }
                return page(request, rows);
            }
        });

        server.route("api/schoolNews/noticPage", new Handler() {
            @Override
            public Object handle(Request request) {
                String type = request.param("newsStyleType", "");
                List<Object> rows = new ArrayList<>();
                for (News n : notices(db, content, request)) {
                    if (type.isEmpty() || type.equals(n.newsStyleType)) {
                        rows.add(row(db, reactions, n, request.user()));
                    }
                }
                return page(request, rows);
            }
        });

        server.route("api/schoolNews/info", new Handler() {
            @Override
            public Object handle(Request request) {
                long id = request.id("id");
                Db.User me = request.user();
                News n = content.news(id);
                Homework h = n == null ? content.homework(id) : null;
                if (n == null && h == null) {
                    throw new ApiError("内容不存在或已被删除");
                }
                if (n != null ? !canRead(db, n, me) : !canRead(db, h, me)) {
                    throw new ApiError("没有查看权限");
                }
                // Asking for an item's details is reading it.
                (n != null ? n.readUserIds : h.readUserIds).add(me.id);
                return obj("title", n != null ? n.title : h.title,
                        "content", n != null ? n.content : h.content,
                        "titleImgUrl", n != null ? n.titleImgUrl : "",
                        "goodCount", reactions.likeCount(id),
                        "commentCount", reactions.commentsOf(id).size(),
                        "boMarkGood", reactions.like(id, me.id) != null);
            }
        });

        server.route("api/schoolNews/notifyReadLog", new Handler() {
            @Override
            public Object handle(Request request) {
                News n = content.news(request.id("id"));
                if (n == null) {
                    throw new ApiError("内容不存在或已被删除");
                }
                if (n.createUserId != request.user().id) {
                    throw new ApiError("只有发布人可以查看阅读情况");
                }
                return readLog(db, recipients(db, n), n.readUserIds);
            }
        });

        server.route("api/homework/homeworkReadLog", new Handler() {
            @Override
            public Object handle(Request request) {
                Homework h = content.homework(request.id("id"));
                if (h == null) {
                    throw new ApiError("作业不存在或已被删除");
                }
                if (h.createUserId != request.user().id) {
                    throw new ApiError("只有发布人可以查看阅读情况");
                }
                return readLog(db, recipients(db, h), h.readUserIds);
            }
        });

        server.route("api/homework/homeworkList", new Handler() {
            @Override
            public Object handle(Request request) {
                long studentId = request.id("studentId");
                Db.Student student = null;
                for (Db.Guardian g : db.guardiansOf(request.user().id)) {
                    if (g.studentId == studentId) {
                        student = db.student(studentId);
                    }
                }
                if (student == null) {
                    throw new ApiError("没有这个孩子");
                }
                List<Homework> list = new ArrayList<>();
                for (Homework h : content.homework) {
                    if ("2".equals(h.editStatus) && h.classIds.contains(student.classId)) {
                        list.add(h);
                    }
                }
                Collections.sort(list, new Comparator<Homework>() {
                    @Override
                    public int compare(Homework a, Homework b) {
                        return Long.compare(b.createTime, a.createTime);
                    }
                });
                Db.Clazz clazz = db.clazz(student.classId);
                List<Object> rows = new ArrayList<>();
                for (Homework h : list) {
                    Set<Long> unread = recipients(db, h);
                    unread.removeAll(h.readUserIds);
                    List<Object> attachs = new ArrayList<>();
                    for (String path : h.attachPaths) {
                        attachs.add(obj("pathName", path));
                    }
                    Db.Subject subject = db.subject(h.subjectId);
                    Db.User teacher = db.user(h.createUserId);
                    rows.add(obj("id", String.valueOf(h.id),
                            "title", h.title,
                            "className", clazz.className,
                            "gradeName", db.gradeName(clazz),
                            "subjectName", subject == null ? "" : subject.subjectName,
                            "teacherName", teacher == null ? "" : teacher.userName,
                            "createTime", String.valueOf(h.createTime),
                            "finishTime", String.valueOf(h.finishTime),
                            "noReadCount", unread.size(),
                            "commAttachList", attachs));
                }
                return page(request, rows);
            }
        });

        server.route("api/userPublish/deleteSchoolNews", new Handler() {
            @Override
            public Object handle(Request request) {
                News n = content.news(request.id("id"));
                if (n == null) {
                    throw new ApiError("内容不存在或已被删除");
                }
                if (n.createUserId != request.user().id) {
                    throw new ApiError("只能删除自己发布的内容");
                }
                content.news.remove(n);
                reactions.removeAll(n.id);
                return new Ok(null, "删除成功");
            }
        });

        server.route("api/userPublish/deleteHomework", new Handler() {
            @Override
            public Object handle(Request request) {
                Homework h = content.homework(request.id("id"));
                if (h == null) {
                    throw new ApiError("作业不存在或已被删除");
                }
                if (h.createUserId != request.user().id) {
                    throw new ApiError("只能删除自己发布的作业");
                }
                content.homework.remove(h);
                reactions.removeAll(h.id);
                return new Ok(null, "删除成功");
            }
        });

        server.open("h5/news.html", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.User reader = reader(db, request);
                News n = content.news(number(request.param("id")));
                if (n == null || reader == null || !canRead(db, n, reader)) {
                    return html(Page.gone());
                }
                if (recipients(db, n).contains(reader.id)) {
                    n.readUserIds.add(reader.id);
                }
                Page page = new Page(n.title);
                page.meta(styleName(n.newsStyleType) + " · " + nameOf(db, n.createUserId) + " · " + day(n.createTime));
                if (n.isNotice() && n.createUserId == reader.id) {
                    Set<Long> all = recipients(db, n);
                    page.receipts(count(all, n.readUserIds, true), count(all, n.readUserIds, false));
                }
                String body = n.content;
                if (!n.titleImgUrl.isEmpty()) {
                    body = "<img src=\"" + Page.escape(n.titleImgUrl) + "\">" + body;
                }
                if (!n.shareLink.isEmpty()) {
                    body += "<p><a href=\"" + Page.escape(n.shareLink) + "\">" + Page.escape(n.shareLink) + "</a></p>";
                }
                page.section(body);
                page.comments(db, reactions.commentsOf(n.id));
                return html(page.end(1, n.isAllowComment));
            }
        });

        server.open("h5/homework.html", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.User reader = reader(db, request);
                Homework h = content.homework(number(request.param("id")));
                if (h == null || reader == null || !canRead(db, h, reader)) {
                    return html(Page.gone());
                }
                if (recipients(db, h).contains(reader.id)) {
                    h.readUserIds.add(reader.id);
                }
                Db.Subject subject = db.subject(h.subjectId);
                Db.Clazz clazz = db.clazz(number(request.param("classId")));
                Page page = new Page(h.title);
                page.meta((subject == null ? "" : subject.subjectName + "作业 · ")
                        + (clazz == null || !h.classIds.contains(clazz.id) ? "" : db.gradeName(clazz) + clazz.className + " · ")
                        + nameOf(db, h.createUserId) + " · 完成时间 " + day(h.finishTime));
                if (h.createUserId == reader.id) {
                    Set<Long> all = recipients(db, h);
                    page.receipts(count(all, h.readUserIds, true), count(all, h.readUserIds, false));
                }
                StringBuilder body = new StringBuilder(h.content);
                for (String path : h.attachPaths) {
                    body.append("<img src=\"").append(Page.escape(path)).append("\">");
                }
                page.section(body.toString());
                page.comments(db, reactions.commentsOf(h.id));
                return html(page.end(1, 1));
            }
        });

        server.open("h5/banner.html", new Handler() {
            @Override
            public Object handle(Request request) {
                for (Banner b : content.banners) {
                    if (b.id == number(request.param("id"))) {
                        Page page = new Page(b.title);
                        page.section("<p>" + Page.escape(b.text) + "</p>");
                        return html(page.end(1, 0));
                    }
                }
                return html(Page.gone());
            }
        });

        // The banner pictures: plain placeholders in the banner's colour.
        server.open("h5/banner/*", new Handler() {
            @Override
            public Object handle(Request request) {
                for (Banner b : content.banners) {
                    if (request.path().equals(b.imgUrl)) {
                        return new Raw(200, "image/png", png(b.color));
                    }
                }
                return new Raw(404, "text/plain;charset=UTF-8", "no such picture");
            }
        });
    }

    /** A news item, notice or homework as likes and comments see it. */
    static class Item {
        final long id;
        final long authorId;
        /** Its kind's name, as the author's notices show it. */
        final String kind;

        Item(long id, long authorId, String kind) {
            this.id = id;
            this.authorId = authorId;
            this.kind = kind;
        }
    }

    /** The item the user may read, else a refusal. */
    static Item item(Db db, Content content, long id, Db.User user) {
        News n = content.news(id);
        if (n != null && canRead(db, n, user)) {
            return new Item(n.id, n.createUserId, styleName(n.newsStyleType));
        }
        Homework h = content.homework(id);
        if (h != null && canRead(db, h, user)) {
            return new Item(h.id, h.createUserId, "作业");
        }
        throw new ApiError("内容不存在或已被删除");
    }

    /** A comment or like notice for the item's author (ChatModule's list), unless he acted himself. */
    static void notifyAuthor(Db db, Item item, Db.User actor, int type, String text) {
        if (item.authorId == actor.id) {
            return;
        }
        ChatModule.Notice n = new ChatModule.Notice();
        n.id = db.nextId();
        n.toUserId = item.authorId;
        n.type = type;
        n.fromUserId = actor.id;
        n.infoId = item.id;
        n.newsStyleTypeStr = item.kind;
        n.commentText = text;
        n.time = System.currentTimeMillis();
        db.table(ChatModule.Tables.class).notices.add(n);
    }

    /** How many of the notices the user may read he has not opened (api/schoolNews/noReadCount). */
    public static int unreadNotices(Db db, Request request) {
        int count = 0;
        for (News n : notices(db, db.table(Content.class), request)) {
            if (n.createUserId != request.user().id && !n.readUserIds.contains(request.user().id)) {
                count++;
            }
        }
        return count;
    }

    /** The notices a user may read, newest first: a parent's are those of the current child's class. */
    static List<News> notices(Db db, Content content, Request request) {
        List<News> list = new ArrayList<>();
        for (News n : newest(content.news)) {
            if (n.isNotice() && n.published() && addressedTo(db, n, request.user(), request.session().studentId)) {
                list.add(n);
            }
        }
        return list;
    }

    /**
     * Whether a published notice is in the user's list: sent to him (for a parent: to the given
     * child, or any child if 0), or written by him.
     */
    static boolean addressedTo(Db db, News n, Db.User user, long studentId) {
        if (n.userIds.contains(user.id) || n.createUserId == user.id) {
            return true;
        }
        for (Db.Guardian g : db.guardiansOf(user.id)) {
            Db.Student s = db.student(g.studentId);
            if ((studentId == 0 || studentId == s.id) && n.classIds.contains(s.classId)) {
                return true;
            }
        }
        return false;
    }

    /** The author reads his own item; others read published news, and published notices sent to them. */
    static boolean canRead(Db db, News n, Db.User user) {
        if (n.createUserId == user.id) {
            return true;
        }
        return n.published() && (!n.isNotice() || addressedTo(db, n, user, 0));
    }

    static boolean canRead(Db db, Homework h, Db.User user) {
        return h.createUserId == user.id || ("2".equals(h.editStatus) && recipients(db, h).contains(user.id));
    }

    /** Who an item goes to: every user but the author for news; the classes' parents and the named teachers for a notice. */
    static Set<Long> recipients(Db db, News n) {
        Set<Long> ids = new LinkedHashSet<>();
        if (!n.isNotice()) {
            for (Db.User u : db.users) {
                ids.add(u.id);
            }
        } else {
            ids.addAll(parentsOf(db, n.classIds));
            ids.addAll(n.userIds);
        }
        ids.remove(n.createUserId);
        return ids;
    }

    /** The parents of the homework's classes. */
    static Set<Long> recipients(Db db, Homework h) {
        return parentsOf(db, h.classIds);
    }

    static Set<Long> parentsOf(Db db, List<Long> classIds) {
        Set<Long> ids = new LinkedHashSet<>();
        for (Db.Guardian g : db.guardians) {
            Db.Student s = db.student(g.studentId);
            if (s != null && classIds.contains(s.classId)) {
                ids.add(g.userId);
            }
        }
        return ids;
    }

    /** ReadWorkBean: who of the recipients has read the item and who has not. */
    static Map<String, Object> readLog(Db db, Set<Long> recipients, Set<Long> readers) {
        List<Object> read = new ArrayList<>();
        List<Object> unread = new ArrayList<>();
        for (long id : recipients) {
            Db.User u = db.user(id);
            (readers.contains(id) ? read : unread).add(obj("nickName", u.nickName, "avatarImg", u.avatarImg));
        }
        return obj("readUserList", read, "noReadUserList", unread);
    }

    /** An AllListBean row. */
    static Map<String, Object> row(Db db, Reactions reactions, News n, Db.User me) {
        return obj("id", String.valueOf(n.id),
                "title", n.title,
                "newsStyleType", n.newsStyleType,
                "newsStyleTypeStr", styleName(n.newsStyleType),
                "titleImgUrl", n.titleImgUrl,
                "createUserName", nameOf(db, n.createUserId),
                "createTime", String.valueOf(n.createTime),
                "goodCount", reactions.likeCount(n.id),
                "commentCount", reactions.commentsOf(n.id).size(),
                "markRead", n.readUserIds.contains(me.id));
    }

    /** One page of rows (pageNo from 1) with the list's paging fields. */
    static Map<String, Object> page(Request request, List<Object> rows) {
        int pageNo = Math.max(1, (int) number(request.param("pageNo", "1")));
        int pageSize = Math.max(1, (int) number(request.param("pageSize", "20")));
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        return obj("data", new ArrayList<>(rows.subList(from, to)), "pageNo", pageNo, "pageSize", pageSize,
                "totalCount", rows.size());
    }

    static List<News> newest(List<News> news) {
        List<News> list = new ArrayList<>(news);
        Collections.sort(list, new Comparator<News>() {
            @Override
            public int compare(News a, News b) {
                return Long.compare(b.createTime, a.createTime);
            }
        });
        return list;
    }

    /** The reader of a page: the userId of its address. */
    static Db.User reader(Db db, Request request) {
        return db.user(number(request.param("userId")));
    }

    static long number(String text) {
        try {
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int count(Set<Long> recipients, Set<Long> readers, boolean read) {
        int n = 0;
        for (long id : recipients) {
            if (readers.contains(id) == read) {
                n++;
            }
        }
        return n;
    }

    static String nameOf(Db db, long userId) {
        Db.User u = db.user(userId);
        return u == null ? "" : u.userName;
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static Raw html(String page) {
        return new Raw(200, "text/html;charset=UTF-8", page);
    }

    static byte[] png(String color) {
        BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(color == null ? "#3498FF" : color).getRGB();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * An item's page as the app's NewsInfoActivity reads it: the title in p.title, the text in
     * section#section, addtext(...) and SWcoll() for the comments, and on load
     * client.call(displayStatus, isAllowComment).
     */
    static class Page {
        private final StringBuilder html = new StringBuilder();

        Page(String title) {
            html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                    .append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">")
                    .append("<title>").append(escape(title)).append("</title>")
                    .append("<style>body{font-family:sans-serif;margin:12px;color:#333}.title{font-size:20px;font-weight:bold}")
                    .append(".meta{color:#999;font-size:13px}img{max-width:100%}#comments li{margin:6px 0}</style>")
                    .append("</head><body>")
                    .append("<p class=\"title\">").append(escape(title)).append("</p>");
        }

        static String gone() {
            return new Page("").end(0, 0);
        }

        void meta(String text) {
            html.append("<p class=\"meta\">").append(escape(text)).append("</p>");
        }

        void receipts(int read, int unread) {
            html.append("<p class=\"meta\"><a href=\"").append(READ_RECEIPTS_LINK).append("\">已读 ").append(read)
                    .append(" 人 · 未读 ").append(unread).append(" 人</a></p>");
        }

        void section(String body) {
            html.append("<section id=\"section\">").append(body).append("</section>");
        }

        void comments(Db db, List<Comment> comments) {
            html.append("<h4>评论</h4><ul id=\"comments\">");
            for (Comment c : comments) {
                Db.User u = db.user(c.userId);
                html.append("<li><b>").append(escape(u == null ? "" : u.nickName)).append("</b>: ")
                        .append(escape(c.commentText)).append("</li>");
            }
            html.append("</ul>");
        }

        String end(int displayStatus, int isAllowComment) {
            return html.append("<script>")
                    .append("function esc(s){var d=document.createElement('div');d.textContent=s;return d.innerHTML;}")
                    .append("function addtext(avatarImg,commentText,createTime,createUser,userType){")
                    .append("var ul=document.getElementById('comments');if(!ul)return;var li=document.createElement('li');")
                    .append("li.innerHTML='<b>'+esc(createUser)+'</b>: '+esc(commentText);ul.appendChild(li);}")
                    .append("function SWcoll(){var ul=document.getElementById('comments');if(ul)ul.scrollIntoView();}")
                    .append("window.onload=function(){if(window.client){client.call(").append(displayStatus).append(",")
                    .append(isAllowComment).append(");}};")
                    .append("</script></body></html>").toString();
        }

        static String escape(String text) {
            if (text == null) {
                return "";
            }
            return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        }
    }
}
