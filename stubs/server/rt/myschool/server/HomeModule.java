// Part of the replacement school server (a test source, no part of the app): home content, news, notices
// and homework, read receipts, likes and comments.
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
 * The home page and the reading of school content: banners and the notice strip
 * (api/index/content), school news (api/schoolNews/page), the notices a user receives
 * (api/schoolNews/noticPage), an item's counters (api/schoolNews/info), read receipts
 * (api/schoolNews/notifyReadLog, api/homework/homeworkReadLog), a parent's homework
 * (api/homework/homeworkList), deleting one's own item (api/userPublish/deleteSchoolNews,
 * deleteHomework), the web pages the app shows an item and a banner in (h5/news.html,
 * h5/homework.html, h5/banner.html), and likes and comments on these items (infoType "1" of
 * api/markgood/save, cancelMarkGood, api/comment/save), which reach the author's comment and like
 * notices (ChatModule). The items are the school's existing content (seed-home.json, with the
 * banners and some likes and comments) and what teachers publish through PublishModule.
 */
public class HomeModule implements Module {

    /** Items of type "1" for likes and comments: news, notices and homework. */
    public static final String INFO_TYPE = "1";

    /** The link in an item's page that opens the app's read receipts (the app catches it). */
    static final String READ_RECEIPTS_LINK = "http://www.campusnews.example/version/download.html";

    /** The school's existing content: banners, and news, notices and homework from before. */
    public static class Content {
        public final List<Banner> banners = new ArrayList<>();
        public final List<Item> items = new ArrayList<>();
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

    /**
     * A news item ("1" campus style, "2" news, "6" recommended), a notice (the other types) or a homework, as this
     * module reads it: a seeded item itself, or a view of a PublishModule item (sharing its read
     * log).
     */
    public static class Item {
        public long id;
        public boolean homework;
        public String newsStyleType = "";
        public String title = "";
        /** HTML. */
        public String content = "";
        public String titleImgUrl = "";
        public String shareLink = "";
        public long createUserId;
        public long createTime;
        /** A notice or homework goes to the parents of these classes ... */
        public List<Long> classIds = new ArrayList<>();
        /** ... and a notice to these teachers. */
        public List<Long> userIds = new ArrayList<>();
        public long subjectId;
        public long finishTime;
        /** Relative paths of a homework's pictures. */
        public List<String> attachPaths = new ArrayList<>();
        public Set<Long> readUserIds = new LinkedHashSet<>();
        transient boolean published = true;
        /** A publication's audit state (PublishModule); a seeded item is published. */
        transient String auditStatus = PublishModule.APPROVED;
        transient String typeName;
        transient List<Long> approverIds = new ArrayList<>();
        transient List<Long> copyIds = new ArrayList<>();
        /** Takes the item out of its table. */
        transient Runnable remove;

        boolean isNotice() {
            return !homework && !PublishModule.STYLE.equals(newsStyleType) && !PublishModule.NEWS.equals(newsStyleType)
                    && !PublishModule.RECOMMENDED.equals(newsStyleType);
        }
    }

    /** seed-home.json (the seeded likes and comments match ChatModule's seeded notices). */
    static class Seed {
        List<Banner> banners = new ArrayList<>();
        List<Item> news = new ArrayList<>();
        List<Item> homework = new ArrayList<>();
        List<Like> likes = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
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

    /** Every item: the seeded ones and PublishModule's, oldest first. */
    static List<Item> items(final Db db) {
        final Content content = db.table(Content.class);
        List<Item> all = new ArrayList<>();
        for (final Item seeded : content.items) {
            // the type labels of seed-publish.json, as PublishModule's items have them
            seeded.typeName = PublishModule.dictName(db, seeded.isNotice() ? "notify_type" : "news_style_type",
                    seeded.newsStyleType);
            seeded.remove = new Runnable() {
                @Override
                public void run() {
                    content.items.remove(seeded);
                }
            };
            all.add(seeded);
        }
        for (final PublishModule.Publication p : PublishModule.publications(db)) {
            Item i = new Item();
            i.id = p.id;
            i.newsStyleType = p.newsStyleType;
            i.title = p.title;
            i.content = p.content;
            i.titleImgUrl = p.titleImgUrl;
            i.shareLink = p.shareLink;
            i.createUserId = p.createUserId;
            i.createTime = p.createTime;
            i.classIds = p.classIds;
            i.userIds = p.userIds;
            i.readUserIds = p.readUserIds;
            i.published = p.isPublished();
            i.auditStatus = p.auditStatus;
            i.typeName = PublishModule.typeName(db, p);
            i.approverIds = p.approverIds;
            i.copyIds = p.copyIds;
            i.remove = new Runnable() {
                @Override
                public void run() {
                    PublishModule.publications(db).remove(p);
                }
            };
            all.add(i);
        }
        for (final PublishModule.Homework h : PublishModule.homeworks(db)) {
            Item i = new Item();
            i.id = h.id;
            i.homework = true;
            i.title = h.title;
            i.content = h.content;
            i.createUserId = h.createUserId;
            i.createTime = h.createTime;
            i.classIds = Collections.singletonList(h.classId);
            i.subjectId = h.subjectId;
            i.finishTime = h.finishTime;
            i.attachPaths = split(h.attachPaths);
            i.readUserIds = h.readUserIds;
            i.remove = new Runnable() {
                @Override
                public void run() {
                    PublishModule.homeworks(db).remove(h);
                }
            };
            all.add(i);
        }
        Collections.sort(all, new Comparator<Item>() {
            @Override
            public int compare(Item a, Item b) {
                return Long.compare(a.createTime, b.createTime);
            }
        });
        return all;
    }

    static Item item(Db db, long id) {
        for (Item i : items(db)) {
            if (i.id == id) {
                return i;
            }
        }
        return null;
    }

    static String typeName(Item i) {
        if (i.homework) {
            return "作业";
        }
        return i.typeName;
    }

    @Override
    public void register(final SchoolServer server) {
        final Db db = server.db();
        final Seed seed = SchoolServer.seed("seed-home.json", Seed.class);
        final Content content = db.table(Content.class);
        content.banners.addAll(seed.banners);
        content.items.addAll(seed.news);
        for (Item h : seed.homework) {
            h.homework = true;
            content.items.add(h);
        }
        final List<Banner> banners = content.banners;
        final Reactions reactions = db.table(Reactions.class);
        reactions.likes.addAll(seed.likes);
        reactions.comments.addAll(seed.comments);

        InfoTypeRoutes.route(server, "api/markgood/save", INFO_TYPE, new Handler() {
            @Override
            public Object handle(Request request) {
                Item item = readable(db, request.id("infoId"), request.user());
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
                Item item = readable(db, request.id("infoId"), request.user());
                Db.User me = request.user();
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
                Item item = readable(db, request.id("infoId"), request.user());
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
                List<Object> list = new ArrayList<>();
                for (Banner b : banners) {
                    list.add(obj("imgUrl", b.imgUrl, "url", b.url));
                }
                List<Object> notices = new ArrayList<>();
                for (Item i : notices(db, request)) {
                    if (notices.size() == 5) {
                        break;
                    }
                    notices.add(obj("id", String.valueOf(i.id), "newsStyleType", i.newsStyleType, "title", i.title));
                }
                return obj("bannerList", list, "noticsList", notices);
            }
        });

        server.route("api/schoolNews/page", new Handler() {
            @Override
            public Object handle(Request request) {
                // Campus style and news only (notices have their own list); "" asks for both.
                String asked = request.param("newsStyleTypes", "");
                List<String> types = Arrays.asList(asked.split(","));
                List<Object> rows = new ArrayList<>();
                for (Item i : newest(items(db))) {
                    if (!i.homework && !i.isNotice() && i.published && (asked.isEmpty() || types.contains(i.newsStyleType))) {
                        rows.add(row(db, reactions, i, request.user()));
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
                for (Item i : notices(db, request)) {
                    if (type.isEmpty() || type.equals(i.newsStyleType)) {
                        rows.add(row(db, reactions, i, request.user()));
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
                Item i = item(db, id);
                if (i == null) {
                    throw new ApiError("内容不存在或已被删除");
                }
                if (!canRead(db, i, me)) {
                    throw new ApiError("没有查看权限");
                }
                // Asking for an item's details is reading it.
                i.readUserIds.add(me.id);
                return obj("title", i.title,
                        "content", i.content,
                        "titleImgUrl", i.titleImgUrl,
                        "goodCount", reactions.likeCount(id),
                        "commentCount", reactions.commentsOf(id).size(),
                        "boMarkGood", reactions.like(id, me.id) != null);
            }
        });

        server.route("api/schoolNews/notifyReadLog", new Handler() {
            @Override
            public Object handle(Request request) {
                return readLog(db, own(db, request, false));
            }
        });

        server.route("api/homework/homeworkReadLog", new Handler() {
            @Override
            public Object handle(Request request) {
                return readLog(db, own(db, request, true));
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
                Db.Clazz clazz = db.clazz(student.classId);
                List<Object> rows = new ArrayList<>();
                for (Item h : newest(items(db))) {
                    if (!h.homework || !h.classIds.contains(student.classId)) {
                        continue;
                    }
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
                Item i = own(db, request, false);
                i.remove.run();
                reactions.removeAll(i.id);
                return new Ok(null, "删除成功");
            }
        });

        server.route("api/userPublish/deleteHomework", new Handler() {
            @Override
            public Object handle(Request request) {
                Item h = own(db, request, true);
                h.remove.run();
                reactions.removeAll(h.id);
                return new Ok(null, "删除成功");
            }
        });

        server.open("h5/news.html", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.User reader = reader(db, request);
                Item i = item(db, number(request.param("id")));
                if (i == null || i.homework || reader == null || !canRead(db, i, reader)) {
                    return html(Page.gone());
                }
                Set<Long> all = recipients(db, i);
                if (all.contains(reader.id)) {
                    i.readUserIds.add(reader.id);
                }
                Page page = new Page(i.title);
                page.meta(typeName(i) + " · " + nameOf(db, i.createUserId) + " · " + day(i.createTime));
                if (i.isNotice() && i.createUserId == reader.id) {
                    page.receipts(count(all, i.readUserIds, true), count(all, i.readUserIds, false));
                }
                String body = i.content;
                if (!i.titleImgUrl.isEmpty()) {
                    body = "<img src=\"" + Page.escape(i.titleImgUrl) + "\">" + body;
                }
                if (!i.shareLink.isEmpty()) {
                    body += "<p><a href=\"" + Page.escape(i.shareLink) + "\">" + Page.escape(i.shareLink) + "</a></p>";
                }
                page.section(body);
                page.comments(db, reactions.commentsOf(i.id));
                return html(page.end(1, 1));
            }
        });

        server.open("h5/homework.html", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.User reader = reader(db, request);
                Item h = item(db, number(request.param("id")));
                if (h == null || !h.homework || reader == null || !canRead(db, h, reader)) {
                    return html(Page.gone());
                }
                Set<Long> all = recipients(db, h);
                if (all.contains(reader.id)) {
                    h.readUserIds.add(reader.id);
                }
                Db.Subject subject = db.subject(h.subjectId);
                Db.Clazz clazz = db.clazz(number(request.param("classId")));
                Page page = new Page(h.title);
                page.meta((subject == null ? "" : subject.subjectName + "作业 · ")
                        + (clazz == null || !h.classIds.contains(clazz.id) ? "" : db.gradeName(clazz) + clazz.className + " · ")
                        + nameOf(db, h.createUserId) + " · 完成时间 " + day(h.finishTime));
                if (h.createUserId == reader.id) {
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
                for (Banner b : banners) {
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
                for (Banner b : banners) {
                    if (request.path().equals(b.imgUrl)) {
                        return new Raw(200, "image/png", png(b.color));
                    }
                }
                return new Raw(404, "text/plain;charset=UTF-8", "no such picture");
            }
        });
    }

    /** The item the user may read, else a refusal. */
    static Item readable(Db db, long id, Db.User user) {
        Item i = item(db, id);
        if (i == null || !canRead(db, i, user)) {
            throw new ApiError("内容不存在或已被删除");
        }
        return i;
    }

    /** The caller's own news item or notice (or homework) of the request's id, else a refusal. */
    static Item own(Db db, Request request, boolean homework) {
        Item i = item(db, request.id("id"));
        if (i == null || i.homework != homework) {
            throw new ApiError(homework ? "作业不存在或已被删除" : "内容不存在或已被删除");
        }
        if (i.createUserId != request.user().id) {
            throw new ApiError("只有发布人可以查看或删除");
        }
        return i;
    }

    /** A comment or like notice for the item's author (ChatModule's list), unless he acted himself. */
    static void notifyAuthor(Db db, Item item, Db.User actor, int type, String text) {
        if (item.createUserId == actor.id) {
            return;
        }
        ChatModule.Notice n = new ChatModule.Notice();
        n.id = db.nextId();
        n.toUserId = item.createUserId;
        n.type = type;
        n.fromUserId = actor.id;
        n.infoId = item.id;
        n.newsStyleTypeStr = typeName(item);
        n.commentText = text;
        n.time = System.currentTimeMillis();
        db.table(ChatModule.Tables.class).notices.add(n);
    }

    /** How many of the notices in the user's list he has not opened (api/schoolNews/noReadCount). */
    public static int unreadNotices(Db db, Request request) {
        int count = 0;
        for (Item i : notices(db, request)) {
            if (i.createUserId != request.user().id && !i.readUserIds.contains(request.user().id)) {
                count++;
            }
        }
        return count;
    }

    /**
     * The published notices in the user's list, newest first: a parent's are those sent to the
     * class of his current child; a teacher's those sent to him, copied to him or written by him.
     */
    static List<Item> notices(Db db, Request request) {
        Db.User user = request.user();
        Db.Student child = db.student(request.session().studentId);
        List<Item> list = new ArrayList<>();
        for (Item i : newest(items(db))) {
            if (!i.isNotice() || !i.published) {
                continue;
            }
            boolean mine = user.userType == Db.User.PARENT
                    ? child != null && i.classIds.contains(child.classId)
                    : i.userIds.contains(user.id) || i.copyIds.contains(user.id) || i.createUserId == user.id;
            if (mine) {
                list.add(i);
            }
        }
        return list;
    }

    /**
     * The author, the approvers and the copy recipients read an item in any state; others read
     * published news, and published notices and homework sent to them.
     */
    static boolean canRead(Db db, Item i, Db.User user) {
        if (i.createUserId == user.id || i.approverIds.contains(user.id) || i.copyIds.contains(user.id)) {
            return true;
        }
        return i.published && ((!i.homework && !i.isNotice()) || recipients(db, i).contains(user.id));
    }

    /**
     * Who an item goes to: every user but the author for news; the classes' parents for homework,
     * and with the named teachers for a notice.
     */
    static Set<Long> recipients(Db db, Item i) {
        Set<Long> ids = new LinkedHashSet<>();
        if (!i.homework && !i.isNotice()) {
            for (Db.User u : db.users) {
                ids.add(u.id);
            }
        } else {
            for (Db.Guardian g : db.guardians) {
                Db.Student s = db.student(g.studentId);
                if (s != null && i.classIds.contains(s.classId)) {
                    ids.add(g.userId);
                }
            }
            if (!i.homework) {
                ids.addAll(i.userIds);
            }
        }
        ids.remove(i.createUserId);
        return ids;
    }

    /** ReadWorkBean: who of the item's recipients has read it and who has not. */
    static Map<String, Object> readLog(Db db, Item i) {
        List<Object> read = new ArrayList<>();
        List<Object> unread = new ArrayList<>();
        for (long id : recipients(db, i)) {
            Db.User u = db.user(id);
            (i.readUserIds.contains(id) ? read : unread).add(obj("nickName", u.nickName, "avatarImg", u.avatarImg));
        }
        return obj("readUserList", read, "noReadUserList", unread);
    }

    /** An AllListBean row. */
    static Map<String, Object> row(Db db, Reactions reactions, Item i, Db.User me) {
        return obj("id", String.valueOf(i.id),
                "title", i.title,
                "newsStyleType", i.newsStyleType,
                "newsStyleTypeStr", typeName(i),
                "titleImgUrl", i.titleImgUrl,
                "createUserName", nameOf(db, i.createUserId),
                "createTime", String.valueOf(i.createTime),
                "goodCount", reactions.likeCount(i.id),
                "commentCount", reactions.commentsOf(i.id).size(),
                "markRead", i.readUserIds.contains(me.id));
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

    static List<Item> newest(List<Item> items) {
        List<Item> list = new ArrayList<>(items);
        Collections.reverse(list);
        return list;
    }

    static List<String> split(String commaJoined) {
        List<String> parts = new ArrayList<>();
        for (String s : (commaJoined == null ? "" : commaJoined).split(",")) {
            if (!s.trim().isEmpty()) {
                parts.add(s.trim());
            }
        }
        return parts;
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

    /** A plain page of text (the agreements, the points rules). */
    static Raw textPage(String title, String body) {
        Page page = new Page(title);
        page.section(body);
        return html(page.end(0, 0));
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
