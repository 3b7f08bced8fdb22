// Part of the replacement school server (a test source, no part of the app): class circles, their posts,
// likes, comments and album.
package rt.myschool.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static rt.myschool.server.Json.obj;

/**
 * The class circles: one community per class (Clazz.communityId). Its members are the teachers who
 * teach the class and the parents of its students; only they read, post, like and comment there.
 * A teacher follows a class he teaches (api/community/list, addCommuinty) to have it in his circle
 * list (api/communityUser/circlePage); a parent's circles are his children's classes.
 * Posts with pictures (api/communityPost/*), likes and comments on posts (api/markgood/save,
 * cancelMarkGood, api/comment/save with infoType "4"), the post author's notifications
 * (api/circleNotifyLog/*), the class album (api/community/uploadPhoto, communityAttach) and the
 * address book (api/community/contactList, communityUserList, api/communityUser/userInfo).
 */
public class CircleModule implements Module {

    /** infoType of a class-circle post in the like and comment calls. */
    public static final String CIRCLE_POST = "4";
    static final String COMMENT = "comment";
    static final String LIKE = "markgood";

    /** seed-circle.json: the circles the teachers follow at start. */
    public static class Seed {
        public List<Follow> follows = new ArrayList<>();
    }

    public static class Follow {
        public long userId;
        public long communityId;
    }

    public static class Post {
        long id;
        long communityId;
        long createUserId;
        String title;
        String content;
        List<String> pictures = new ArrayList<>();
        String shareLink;
        String linkTitle;
        String linkImg;
        long createTime;
    }

    public static class Like {
        long postId;
        long userId;
        long createTime;
    }

    public static class Comment {
        long id;
        long postId;
        long userId;
        /** The comment replied to, 0 for a comment on the post itself. */
        long parentId;
        String text;
        long createTime;
    }

    /** A like or comment on someone's post, for that person. */
    public static class Notice {
        long id;
        long userId;
        long communityId;
        long postId;
        long actorId;
        String msgType;
        String commentText;
        long createTime;
        boolean read;
    }

    public static class Photo {
        long communityId;
        String pathName;
        String name;
        long uploaderId;
        long createTime;
    }

    /** This area's tables. */
    public static class Tables {
        public final List<Follow> follows = new ArrayList<>();
        public final List<Post> posts = new ArrayList<>();
        public final List<Like> likes = new ArrayList<>();
        public final List<Comment> comments = new ArrayList<>();
        public final List<Notice> notices = new ArrayList<>();
        public final List<Photo> photos = new ArrayList<>();
    }

    private Db db;
    private Tables t;

    @Override
    public void register(SchoolServer server) {
        db = server.db();
        t = db.table(Tables.class);
        t.follows.addAll(SchoolServer.seed("seed-circle.json", Seed.class).follows);

        server.route("api/community/list", this::followableClasses);
        server.route("api/community/addCommuinty", this::follow);
        server.route("api/communityUser/circlePage", this::circlePage);
        server.route("api/communityPost/save", this::savePost);
        server.route("api/communityPost/page", this::postPage);
        server.route("api/communityPost/info", request -> postBean(post(request), request.user()));
        server.route("api/communityPost/deletePost", this::deletePost);
        server.route("api/communityPost/myPostPage", this::myPostPage);
        InfoTypeRoutes.route(server, "api/markgood/save", CIRCLE_POST, this::like);
        InfoTypeRoutes.route(server, "api/markgood/cancelMarkGood", CIRCLE_POST, this::cancelLike);
        InfoTypeRoutes.route(server, "api/comment/save", CIRCLE_POST, this::comment);
        server.route("api/circleNotifyLog/page", this::noticePage);
        server.route("api/circleNotifyLog/deleteAll", request -> {
            t.notices.removeIf(n -> n.userId == request.user().id);
            return new Ok(null, "清空成功");
        });
        server.route("api/community/uploadPhoto", this::uploadPhoto);
        server.route("api/community/communityAttach", this::album);
        server.route("api/community/contactList", this::contactList);
        server.route("api/community/communityUserList", this::communityUserList);
        server.route("api/communityUser/userInfo", this::userInfo);
    }

    // ---- communities and members

    private Db.Clazz classOfCommunity(long communityId) {
        for (Db.Clazz c : db.classes) {
            if (c.communityId == communityId) {
                return c;
            }
        }
        return null;
    }

    private String communityName(Db.Clazz c) {
        return db.gradeName(c) + c.className;
    }

    private boolean teaches(long teacherId, long classId) {
        for (Db.Teaching teaching : db.teachingOf(teacherId)) {
            if (teaching.classId == classId) {
                return true;
            }
        }
        return false;
    }

    /** The guardian link of a parent to a child in the class, or null. */
    private Db.Guardian guardianIn(long userId, long classId) {
        for (Db.Guardian g : db.guardiansOf(userId)) {
            Db.Student s = db.student(g.studentId);
            if (s != null && s.classId == classId) {
                return g;
            }
        }
        return null;
    }

    private boolean isMember(Db.User user, Db.Clazz c) {
        return user.userType == Db.User.TEACHER ? teaches(user.id, c.id) : guardianIn(user.id, c.id) != null;
    }

    /** The class of the communityId field, which the caller must be a member of. */
    private Db.Clazz memberCommunity(Request request) {
        Db.Clazz c = classOfCommunity(request.id("communityId"));
        if (c == null) {
            throw new ApiError("班级圈不存在");
        }
        if (!isMember(request.user(), c)) {
            throw new ApiError("您不是该班级圈的成员");
        }
        return c;
    }

    /** Teachers of the class, then the parents of its students, each once. */
    private List<Db.User> members(Db.Clazz c) {
        Map<Long, Db.User> members = new LinkedHashMap<>();
        for (Db.Teaching teaching : db.teaching) {
            if (teaching.classId == c.id) {
                members.put(teaching.teacherId, db.user(teaching.teacherId));
            }
        }
        for (Db.Student s : db.students) {
            for (Db.Guardian g : db.guardians) {
                if (s.classId == c.id && g.studentId == s.id) {
                    members.put(g.userId, db.user(g.userId));
                }
            }
        }
        members.values().removeIf(u -> u == null);
        return new ArrayList<>(members.values());
    }

    /** The circles in a user's circle list: followed ones (teacher) or the children's (parent). */
    private List<Db.Clazz> circlesOf(Db.User user) {
        List<Db.Clazz> circles = new ArrayList<>();
        if (user.userType == Db.User.TEACHER) {
            for (Follow f : t.follows) {
                Db.Clazz c = classOfCommunity(f.communityId);
                if (f.userId == user.id && c != null && !circles.contains(c)) {
                    circles.add(c);
                }
            }
        } else {
            for (Db.Guardian g : db.guardiansOf(user.id)) {
                Db.Clazz c = db.clazz(db.student(g.studentId).classId);
                if (c != null && !circles.contains(c)) {
                    circles.add(c);
                }
            }
        }
        return circles;
    }

    private Object followableClasses(Request request) {
        Db.User user = request.user();
        if (user.userType != Db.User.TEACHER) {
            throw new ApiError("只有老师可以添加班级圈");
        }
        List<Db.Clazz> followed = circlesOf(user);
        List<Object> list = new ArrayList<>();
        for (Db.Clazz c : db.classes) {
            if (teaches(user.id, c.id)) {
                list.add(obj("classId", String.valueOf(c.id), "className", c.className, "gradeName", db.gradeName(c),
                        "join", followed.contains(c)));
            }
        }
        return list;
    }

    private Object follow(Request request) {
        Db.User user = request.user();
        Db.Clazz c = db.clazz(request.id("classId"));
        if (c == null) {
            throw new ApiError("班级不存在");
        }
        if (user.userType != Db.User.TEACHER || !teaches(user.id, c.id)) {
            throw new ApiError("只能添加自己任教班级的班级圈");
        }
        if (circlesOf(user).contains(c)) {
            throw new ApiError("已经添加过该班级圈");
        }
        Follow f = new Follow();
        f.userId = user.id;
        f.communityId = c.communityId;
        t.follows.add(f);
        return new Ok(obj("classId", String.valueOf(c.id), "communityId", String.valueOf(c.communityId)), "添加成功");
    }

    private Object circlePage(Request request) {
        List<Object> list = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (Db.Clazz c : circlesOf(request.user())) {
            List<Post> posts = postsOf(c.communityId);
            int todayPosts = 0;
            int todayComments = 0;
            List<String> avatars = new ArrayList<>();
            for (Post p : posts) {
                if (dayOf(p.createTime).equals(today)) {
                    todayPosts++;
                }
                Db.User author = db.user(p.createUserId);
                if (author != null && !author.avatarImg.isEmpty() && !avatars.contains(author.avatarImg) && avatars.size() < 5) {
                    avatars.add(author.avatarImg);
                }
            }
            for (Comment cm : t.comments) {
                Post p = find(cm.postId);
                if (p != null && p.communityId == c.communityId && dayOf(cm.createTime).equals(today)) {
                    todayComments++;
                }
            }
            Post newest = posts.isEmpty() ? null : posts.get(0);
            list.add(obj("id", String.valueOf(c.communityId),
                    "classId", String.valueOf(c.id),
                    "communityName", communityName(c),
                    "communityUserCount", String.valueOf(members(c).size()),
                    "newestPostContent", newest == null ? "" : newest.content,
                    "newestPostTime", newest == null ? "" : String.valueOf(newest.createTime),
                    "newestUseaAvatarImgs", avatars,
                    "todayPostCount", String.valueOf(todayPosts),
                    "todayCommentCount", String.valueOf(todayComments)));
        }
        return page(request, list);
    }

    private static LocalDate dayOf(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    // ---- posts

    private Post find(long postId) {
        for (Post p : t.posts) {
            if (p.id == postId) {
                return p;
            }
        }
        return null;
    }

    /** A post the caller may see, by the id field given. */
    private Post visiblePost(Request request, String field) {
        Post p = find(request.id(field));
        Db.Clazz c = p == null ? null : classOfCommunity(p.communityId);
        if (c == null) {
            throw new ApiError("该动态已被删除");
        }
        if (!isMember(request.user(), c)) {
            throw new ApiError("您不是该班级圈的成员");
        }
        return p;
    }

    private Post post(Request request) {
        return visiblePost(request, "communityPostId");
    }

    /** Newest first. */
    private List<Post> postsOf(long communityId) {
        List<Post> posts = new ArrayList<>();
        for (Post p : t.posts) {
            if (p.communityId == communityId) {
                posts.add(p);
            }
        }
        posts.sort(NEWEST_FIRST);
        return posts;
    }

    private static final Comparator<Post> NEWEST_FIRST =
            Comparator.comparingLong((Post p) -> p.createTime).thenComparingLong(p -> p.id).reversed();

    private Object savePost(Request request) {
        Db.Clazz c = memberCommunity(request);
        String content = request.param("content", "");
        List<String> pictures = split(request.param("imgs", ""));
        String shareLink = request.param("shareLink", "");
        if (content.trim().isEmpty() && pictures.isEmpty() && shareLink.isEmpty()) {
            throw new ApiError("内容不能为空");
        }
        Post p = new Post();
        p.id = db.nextId();
        p.communityId = c.communityId;
        p.createUserId = request.user().id;
        p.title = request.param("title", "");
        p.content = content;
        p.pictures = pictures;
        p.shareLink = shareLink;
        p.linkTitle = request.param("linkTitle", "");
        p.linkImg = request.param("linkImg", "");
        p.createTime = System.currentTimeMillis();
        t.posts.add(p);
        PointsModule.taskDone(db, p.createUserId, "班级圈");
        return new Ok(obj("id", String.valueOf(p.id)), "发布成功");
    }

    private static List<String> split(String commaJoined) {
        List<String> parts = new ArrayList<>();
        for (String s : commaJoined.split(",")) {
            if (!s.trim().isEmpty()) {
                parts.add(s.trim());
            }
        }
        return parts;
    }

    private Object postPage(Request request) {
        Db.Clazz c = memberCommunity(request);
        Db.User user = request.user();
        int unread = 0;
        for (Notice n : t.notices) {
            if (n.userId == user.id && n.communityId == c.communityId && !n.read) {
                unread++;
            }
        }
        List<Object> list = new ArrayList<>();
        for (Post p : postsOf(c.communityId)) {
            Map<String, Object> bean = postBean(p, user);
            bean.put("noReadCount", unread);
            list.add(bean);
        }
        return page(request, list);
    }

    /** BanJiQuanHomeBean.DataBean */
    private Map<String, Object> postBean(Post p, Db.User viewer) {
        Db.User author = userOrGone(p.createUserId);
        List<Object> attachs = new ArrayList<>();
        for (String picture : p.pictures) {
            attachs.add(obj("pathName", picture));
        }
        boolean liked = false;
        List<Object> likes = new ArrayList<>();
        for (Like l : t.likes) {
            if (l.postId == p.id) {
                Db.User liker = userOrGone(l.userId);
                likes.add(obj("loginName", liker.loginName, "nickName", liker.nickName));
                liked |= l.userId == viewer.id;
            }
        }
        List<Object> comments = new ArrayList<>();
        for (Comment cm : t.comments) {
            if (cm.postId == p.id) {
                Comment parent = comment(cm.parentId);
                comments.add(obj("id", String.valueOf(cm.id),
                        "commentText", cm.text,
                        // "0" a reply to parentCommentUserName, "1" a comment on the post
                        "commentType", parent == null ? "1" : "0",
                        "createUser", userOrGone(cm.userId).nickName,
                        "createUserId", String.valueOf(cm.userId),
                        "parentCommentUserName", parent == null ? "" : userOrGone(parent.userId).nickName));
            }
        }
        return obj("id", String.valueOf(p.id),
                "content", p.content,
                "createTime", p.createTime,
                "createUserId", String.valueOf(p.createUserId),
                "createUserName", author.nickName,
                "avatarImg", author.avatarImg,
                "userType", String.valueOf(author.userType),
                "attachs", attachs,
                "shareLink", p.shareLink,
                "linkTitle", p.linkTitle,
                "linkImg", p.linkImg,
                "boMarkGood", liked,
                "markgoods", likes,
                "comments", comments,
                "noReadCount", 0);
    }

    private Db.User userOrGone(long id) {
        Db.User u = db.user(id);
        if (u == null) {
            u = new Db.User();
            u.id = id;
            u.loginName = "";
            u.nickName = "";
        }
        return u;
    }

    private Object deletePost(Request request) {
        Post p = post(request);
        if (p.createUserId != request.user().id) {
            throw new ApiError("只能删除自己发布的动态");
        }
        t.posts.remove(p);
        t.likes.removeIf(l -> l.postId == p.id);
        t.comments.removeIf(c -> c.postId == p.id);
        t.notices.removeIf(n -> n.postId == p.id);
        return new Ok(null, "删除成功");
    }

    private Object myPostPage(Request request) {
        Db.User viewer = request.user();
        String createUserId = request.param("createUserId", "");
        long authorId = createUserId.isEmpty() ? viewer.id : request.id("createUserId");
        List<Post> posts = new ArrayList<>();
        for (Post p : t.posts) {
            Db.Clazz c = classOfCommunity(p.communityId);
            if (p.createUserId == authorId && c != null && (authorId == viewer.id || isMember(viewer, c))) {
                posts.add(p);
            }
        }
        posts.sort(NEWEST_FIRST);
        List<Object> list = new ArrayList<>();
        for (Post p : posts) {
            List<Object> attachs = new ArrayList<>();
            for (String picture : p.pictures) {
                attachs.add(obj("pathName", picture));
            }
            list.add(obj("id", p.id,
                    "communityName", communityName(classOfCommunity(p.communityId)),
                    "content", p.content,
                    "createTime", p.createTime,
                    "attachs", attachs,
                    "shareLink", p.shareLink,
                    "linkTitle", p.linkTitle,
                    "linkImg", p.linkImg,
                    "visble", true));
        }
        return page(request, list);
    }

    // ---- likes, comments, notifications

    /** The like and comment calls handle class-circle posts only (infoType "4"). */
    private Post likedOrCommentedPost(Request request) {
        if (!CIRCLE_POST.equals(request.param("infoType"))) {
            throw new ApiError("infoType无效");
        }
        return visiblePost(request, "infoId");
    }

    private Like likeOf(long postId, long userId) {
        for (Like l : t.likes) {
            if (l.postId == postId && l.userId == userId) {
                return l;
            }
        }
        return null;
    }

    private Object like(Request request) {
        Post p = likedOrCommentedPost(request);
        Db.User user = request.user();
        if (likeOf(p.id, user.id) != null) {
            throw new ApiError("已经点过赞了");
        }
        Like l = new Like();
        l.postId = p.id;
        l.userId = user.id;
        l.createTime = System.currentTimeMillis();
        t.likes.add(l);
        notify(p.createUserId, p, user, LIKE, "");
        return new Ok(null, "点赞成功");
    }

    private Object cancelLike(Request request) {
        Post p = likedOrCommentedPost(request);
        Db.User user = request.user();
        Like l = likeOf(p.id, user.id);
        if (l == null) {
            throw new ApiError("还没有点赞");
        }
        t.likes.remove(l);
        t.notices.removeIf(n -> n.postId == p.id && n.actorId == user.id && LIKE.equals(n.msgType));
        return new Ok(null, "取消成功");
    }

    private Comment comment(long id) {
        for (Comment c : t.comments) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    private Object comment(Request request) {
        Post p = likedOrCommentedPost(request);
        Db.User user = request.user();
        String text = request.param("commentText", "").trim();
        if (text.isEmpty()) {
            throw new ApiError("评论内容不能为空");
        }
        Comment parent = null;
        if (!request.param("parentId", "").isEmpty()) {
            parent = comment(request.id("parentId"));
            if (parent == null || parent.postId != p.id) {
                throw new ApiError("回复的评论不存在");
            }
        }
        Comment c = new Comment();
        c.id = db.nextId();
        c.postId = p.id;
        c.userId = user.id;
        c.parentId = parent == null ? 0 : parent.id;
        c.text = text;
        c.createTime = System.currentTimeMillis();
        t.comments.add(c);
        notify(p.createUserId, p, user, COMMENT, text);
        if (parent != null && parent.userId != p.createUserId) {
            notify(parent.userId, p, user, COMMENT, text);
        }
        return new Ok(obj("avatarImg", user.avatarImg, "commentText", text, "createTime", c.createTime,
                "createUser", user.nickName), "评论成功");
    }

    /** A notice for the recipient, unless he is the one who acted. */
    private void notify(long recipient, Post p, Db.User actor, String msgType, String text) {
        if (recipient == actor.id) {
            return;
        }
        Notice n = new Notice();
        n.id = db.nextId();
        n.userId = recipient;
        n.communityId = p.communityId;
        n.postId = p.id;
        n.actorId = actor.id;
        n.msgType = msgType;
        n.commentText = text;
        n.createTime = System.currentTimeMillis();
        t.notices.add(n);
    }

    /** The caller's notices, newest first, of one circle and read status when given; listing marks them read. */
    private Object noticePage(Request request) {
        String communityId = request.param("communityId", "");
        String readStatus = request.param("readStatus", "");
        List<Notice> mine = new ArrayList<>();
        for (Notice n : t.notices) {
            if (n.userId == request.user().id
                    && (communityId.isEmpty() || String.valueOf(n.communityId).equals(communityId))
                    && (readStatus.isEmpty() || readStatus.equals(n.read ? "1" : "0"))) {
                mine.add(n);
            }
        }
        mine.sort(Comparator.comparingLong((Notice n) -> n.createTime).thenComparingLong(n -> n.id).reversed());
        List<Object> list = new ArrayList<>();
        for (Notice n : mine) {
            Db.User actor = userOrGone(n.actorId);
            list.add(obj("infoId", String.valueOf(n.postId), "msgType", n.msgType, "commentText", n.commentText,
                    "createTime", n.createTime, "nickName", actor.nickName, "avatarImg", actor.avatarImg));
        }
        Map<String, Object> page = page(request, list);
        int from = ((Number) page.get("pageNo")).intValue() - 1;
        int size = ((Number) page.get("pageSize")).intValue();
        for (int i = from * size; i < Math.min(mine.size(), from * size + size); i++) {
            mine.get(i).read = true;
        }
        return page;
    }

    // ---- album and address book

    private Object uploadPhoto(Request request) {
        Db.Clazz c = memberCommunity(request);
        List<String> urls = split(request.param("imgs", ""));
        List<String> names = split(request.param("imgsName", ""));
        if (urls.isEmpty()) {
            throw new ApiError("请选择照片");
        }
        long now = System.currentTimeMillis();
        for (int i = 0; i < urls.size(); i++) {
            Photo photo = new Photo();
            photo.communityId = c.communityId;
            photo.pathName = urls.get(i);
            photo.name = i < names.size() ? names.get(i) : "";
            photo.uploaderId = request.user().id;
            photo.createTime = now;
            t.photos.add(photo);
        }
        return new Ok(null, "上传成功");
    }

    /** The album, newest upload first. */
    private Object album(Request request) {
        Db.Clazz c = memberCommunity(request);
        List<Object> list = new ArrayList<>();
        for (int i = t.photos.size() - 1; i >= 0; i--) {
            if (t.photos.get(i).communityId == c.communityId) {
                list.add(obj("pathName", t.photos.get(i).pathName));
            }
        }
        return list;
    }

    private Object contactList(Request request) {
        Db.Clazz c = memberCommunity(request);
        List<Object> list = new ArrayList<>();
        for (Db.User u : members(c)) {
            Db.Guardian g = u.userType == Db.User.TEACHER ? null : guardianIn(u.id, c.id);
            list.add(obj("id", String.valueOf(u.id),
                    "loginName", u.loginName,
                    "nickName", u.nickName,
                    "userName", u.userName,
                    "avatarImg", u.avatarImg,
                    "userType", String.valueOf(u.userType),
                    "studentId", g == null ? "" : String.valueOf(g.studentId)));
        }
        return list;
    }

    /** The parents of each class to share to: a teacher's classes, or the parent's class of classId. */
    private Object communityUserList(Request request) {
        Db.User user = request.user();
        List<Db.Clazz> classes = new ArrayList<>();
        if (user.userType == Db.User.TEACHER) {
            for (Db.Clazz c : db.classes) {
                if (teaches(user.id, c.id)) {
                    classes.add(c);
                }
            }
        } else {
            Db.Clazz c = db.clazz(request.id("classId"));
            if (c == null || guardianIn(user.id, c.id) == null) {
                throw new ApiError("您不是该班级的家长");
            }
            classes.add(c);
        }
        List<Object> list = new ArrayList<>();
        for (Db.Clazz c : classes) {
            List<Object> parents = new ArrayList<>();
            for (Db.User u : members(c)) {
                if (u.userType == Db.User.PARENT && u.id != user.id) {
                    parents.add(obj("parentId", String.valueOf(guardianIn(u.id, c.id).id), "loginName", u.loginName,
                            "nickName", u.nickName, "avatarImg", u.avatarImg));
                }
            }
            list.add(obj("id", String.valueOf(c.communityId), "communityName", communityName(c), "childTreeList", parents));
        }
        return list;
    }

    /** A person's card (FriendInfoBean), by userId or else by loginName, with pictures of his posts the caller may see. */
    private Object userInfo(Request request) {
        String userId = request.param("userId", "");
        Db.User u = userId.isEmpty() ? db.userByLoginName(request.param("loginName", "")) : db.user(request.id("userId"));
        if (u == null) {
            throw new ApiError("用户不存在");
        }
        List<String> classes = new ArrayList<>();
        for (Db.Clazz c : db.classes) {
            if (isMember(u, c)) {
                classes.add(communityName(c));
            }
        }
        List<Object> pictures = new ArrayList<>();
        List<Post> posts = new ArrayList<>(t.posts);
        posts.sort(NEWEST_FIRST);
        for (Post p : posts) {
            Db.Clazz c = classOfCommunity(p.communityId);
            if (p.createUserId == u.id && c != null && isMember(request.user(), c)) {
                for (Iterator<String> it = p.pictures.iterator(); it.hasNext() && pictures.size() < 4; ) {
                    pictures.add(obj("pathName", it.next()));
                }
            }
        }
        return obj("id", String.valueOf(u.id),
                "loginName", u.loginName,
                "mobile", u.mobile,
                "avatarImg", u.avatarImg,
                "userType", String.valueOf(u.userType),
                "clazz", String.join(",", classes),
                "commAttachList", pictures);
    }

    /** One page of a list, by the pageNo and pageSize fields (1 and 20 if absent). */
    private static Map<String, Object> page(Request request, List<Object> all) {
        int pageNo = Math.max(1, parse(request.param("pageNo"), 1));
        int pageSize = Math.max(1, parse(request.param("pageSize"), 20));
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        return obj("data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize))),
                "pageNo", pageNo, "pageSize", pageSize, "totalCount", all.size());
    }

    private static int parse(String value, int fallback) {
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("分页参数无效");
        }
    }
}
