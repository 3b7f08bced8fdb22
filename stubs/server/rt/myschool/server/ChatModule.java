// Part of the replacement school server (a test source, no part of the app): group chats, comment and like
// notices, a child's clock-in notices.
package rt.myschool.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupOptions;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static rt.myschool.server.Json.obj;

/**
 * Messages and chat: group chats ("circles", api/circle/*), whose groups live in the chat stand-in
 * (com.hyphenate.chat, the same JVM) and whose owner and members are kept here too; the comment and
 * like notices of one's articles (api/schoolNews/commentPage, markgoodPage, noReadCount,
 * api/comment/deleteComment, api/markgood/deleteMarkGood); a child's card clock-ins
 * (api/rfidMachine/rfidClockPage). Seed: seed-chat.json.
 */
public class ChatModule implements Module {

    public static final int COMMENT = 1;
    public static final int LIKE = 2;

    /** A group chat of a class. members holds every user in it, the owner first. */
    public static class Circle {
        public String hxId;
        public long classId;
        public String circleName;
        public long ownerId;
        public List<Long> members = new ArrayList<>();
    }

    /** A comment on or a like of one of the user's articles, as the user's notice list shows it. */
    public static class Notice {
        public long id;
        public long toUserId;
        public int type;
        public long fromUserId;
        /** The article's id and its kind's name ("校园新闻", ...). */
        public long infoId;
        public String newsStyleTypeStr = "";
        public String commentText = "";
        public long time;
        public boolean read;
    }

    /** A card reader's clock-in of a student: clockStatus "1" entering school, "2" leaving. */
    public static class Clock {
        public long studentId;
        public long clockTime;
        public String clockStatus;
    }

    public static class Tables {
        public final List<Circle> circles = new ArrayList<>();
        public final List<Notice> notices = new ArrayList<>();
        public final List<Clock> clocks = new ArrayList<>();
    }

    /** seed-chat.json: notices minutesAgo before the start; clocks daysAgo at "HH:mm". */
    static class Seed {
        List<SeedNotice> notices = new ArrayList<>();
        List<SeedClock> clocks = new ArrayList<>();
    }

    static class SeedNotice {
        long toUserId;
        int type;
        long fromUserId;
        long infoId;
        String newsStyleTypeStr;
        String commentText;
        int minutesAgo;
    }

    static class SeedClock {
        long studentId;
        int daysAgo;
        String time;
        String clockStatus;
    }

    /**
     * Adds a notice for the author of an article (toUserId) when someone else comments on or likes
     * it; the news area calls this when it stores a comment or a like.
     */
    public static void notice(Db db, long toUserId, int type, long fromUserId, long infoId, String newsStyleTypeStr,
                              String commentText) {
        if (toUserId == fromUserId) {
            return;
        }
        Notice n = new Notice();
        n.id = db.nextId();
        n.toUserId = toUserId;
        n.type = type;
        n.fromUserId = fromUserId;
        n.infoId = infoId;
        n.newsStyleTypeStr = newsStyleTypeStr == null ? "" : newsStyleTypeStr;
        n.commentText = commentText == null ? "" : commentText;
        n.time = System.currentTimeMillis();
        db.table(Tables.class).notices.add(n);
    }

    @Override
    public void register(final SchoolServer server) {
        final Db db = server.db();
        final Tables tables = db.table(Tables.class);
        load(db, tables, SchoolServer.seed("seed-chat.json", Seed.class));

        server.route("api/circle/circleList", request -> {
            long me = request.user().id;
            String classId = request.param("classId", "");
            List<Object> list = new ArrayList<>();
            for (Circle c : tables.circles) {
                if (c.members.contains(me) && (classId.isEmpty() || classId.equals(String.valueOf(c.classId)))) {
                    list.add(obj("circleName", c.circleName, "hxId", c.hxId));
                }
            }
            return list;
        });

        server.route("api/circle/createCircle", request -> {
            Db.User me = request.user();
            Db.Clazz clazz = db.clazz(request.id("classId"));
            if (clazz == null) {
                throw new ApiError("没有这个班级");
            }
            String name = request.required("circleName").trim();
            if (name.isEmpty()) {
                throw new ApiError("群名称不能为空");
            }
            Set<Db.User> members = users(db, request.required("userList"));
            members.remove(me);
            if (members.isEmpty()) {
                throw new ApiError("群成员不能为空");
            }
            if (!me.loginName.equals(EMClient.getInstance().getCurrentUser())) {
                throw new ApiError("聊天服务未登录");
            }
            List<String> names = new ArrayList<>();
            for (Db.User u : members) {
                names.add(u.loginName);
            }
            EMGroup group;
            try {
                group = EMClient.getInstance().groupManager().createGroup(name, "", names.toArray(new String[0]), "",
                        new EMGroupOptions());
            } catch (HyphenateException e) {
                throw new ApiError("创建群组失败：" + e.getMessage());
            }
            Circle c = new Circle();
            c.hxId = group.getGroupId();
            c.classId = clazz.id;
            c.circleName = name;
            c.ownerId = me.id;
            c.members.add(me.id);
            for (Db.User u : members) {
                c.members.add(u.id);
            }
            tables.circles.add(c);
            return new Ok(obj("circleName", c.circleName, "hxId", c.hxId), "创建成功");
        });

        server.route("api/circle/groupUserInfo", request -> {
            Circle c = memberCircle(tables, request);
            Db.Clazz clazz = db.clazz(c.classId);
            List<Object> list = new ArrayList<>();
            for (long id : c.members) {
                Db.User u = db.user(id);
                list.add(obj("avatarImg", u.avatarImg,
                        "classCirlce", "0",
                        "classId", String.valueOf(c.classId),
                        "communityId", clazz == null ? "" : String.valueOf(clazz.communityId),
                        "id", String.valueOf(u.id),
                        "loginName", u.loginName,
                        "nickName", u.nickName,
                        "userName", u.userName,
                        "userType", String.valueOf(u.userType)));
            }
            return list;
        });

        server.route("api/circle/addUsertoCircle", request -> {
            Circle c = memberCircle(tables, request);
            List<String> added = new ArrayList<>();
            for (Db.User u : users(db, request.required("userList"))) {
                if (!c.members.contains(u.id)) {
                    added.add(u.loginName);
                }
            }
            if (added.isEmpty()) {
                throw new ApiError("所选成员已在群中");
            }
            try {
                EMClient.getInstance().groupManager().addUsersToGroup(c.hxId, added.toArray(new String[0]));
            } catch (HyphenateException e) {
                throw new ApiError("添加失败：" + e.getMessage());
            }
            for (String loginName : added) {
                c.members.add(db.userByLoginName(loginName).id);
            }
            return new Ok(obj(), "添加成功");
        });

        server.route("api/circle/delUserFromCircle", request -> {
            Circle c = memberCircle(tables, request);
            if (c.ownerId != request.user().id) {
                throw new ApiError("只有群主可以移除成员");
            }
            Set<Db.User> removed = users(db, request.required("userList"));
            for (Db.User u : removed) {
                if (u.id == c.ownerId || !c.members.contains(u.id)) {
                    throw new ApiError(u.nickName + "不能被移除");
                }
            }
            for (Db.User u : removed) {
                try {
                    EMClient.getInstance().groupManager().removeUserFromGroup(c.hxId, u.loginName);
                } catch (HyphenateException e) {
                    throw new ApiError("移除失败：" + e.getMessage());
                }
                c.members.remove(u.id);
            }
            return new Ok(null, "移除成功");
        });

        server.route("api/circle/updateCircleName", request -> {
            Circle c = memberCircle(tables, request);
            String name = request.required("circleName").trim();
            if (name.isEmpty()) {
                throw new ApiError("群名称不能为空");
            }
            try {
                EMClient.getInstance().groupManager().changeGroupName(c.hxId, name);
            } catch (HyphenateException e) {
                throw new ApiError("修改失败：" + e.getMessage());
            }
            c.circleName = name;
            return new Ok(null, "修改成功");
        });

        server.route("api/schoolNews/commentPage", request -> noticePage(db, tables, request, COMMENT));
        server.route("api/schoolNews/markgoodPage", request -> noticePage(db, tables, request, LIKE));
        server.route("api/comment/deleteComment", request -> clear(tables, request.user().id, COMMENT));
        server.route("api/markgood/deleteMarkGood", request -> clear(tables, request.user().id, LIKE));

        server.route("api/schoolNews/noReadCount", request -> {
            long me = request.user().id;
            int comments = 0;
            int likes = 0;
            for (Notice n : tables.notices) {
                if (n.toUserId == me && !n.read) {
                    if (n.type == COMMENT) {
                        comments++;
                    } else {
                        likes++;
                    }
                }
            }
            return obj("noticeNoReadCount", HomeModule.unreadNotices(db, request), "markGoodNoReadCount", likes, "commentNoReadCount", comments);
        });

        server.route("api/rfidMachine/rfidClockPage", request -> {
            long studentId = request.id("studentId");
            boolean guardian = false;
            for (Db.Guardian g : db.guardiansOf(request.user().id)) {
                guardian |= g.studentId == studentId;
            }
            if (!guardian) {
                throw new ApiError("没有这个孩子");
            }
            List<Object> all = new ArrayList<>();
            for (int i = tables.clocks.size() - 1; i >= 0; i--) {
                Clock k = tables.clocks.get(i);
                if (k.studentId == studentId) {
                    all.add(obj("clockStatus", k.clockStatus, "clockTime", String.valueOf(k.clockTime),
                            "createTime", String.valueOf(k.clockTime), "schoolName", db.school.name));
                }
            }
            return page(all, request);
        });
    }

    /** Seeded notices and clock-ins, newest last. */
    private static void load(Db db, Tables tables, Seed seed) {
        long now = System.currentTimeMillis();
        for (SeedNotice s : seed.notices) {
            Notice n = new Notice();
            n.id = db.nextId();
            n.toUserId = s.toUserId;
            n.type = s.type;
            n.fromUserId = s.fromUserId;
            n.infoId = s.infoId;
            n.newsStyleTypeStr = s.newsStyleTypeStr;
            n.commentText = s.commentText == null ? "" : s.commentText;
            n.time = now - s.minutesAgo * 60_000L;
            tables.notices.add(n);
        }
        for (SeedClock s : seed.clocks) {
            String[] hm = s.time.split(":");
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -s.daysAgo);
            day.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
            day.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            Clock k = new Clock();
            k.studentId = s.studentId;
            k.clockTime = day.getTimeInMillis();
            k.clockStatus = s.clockStatus;
            tables.clocks.add(k);
        }
        tables.clocks.sort((a, b) -> Long.compare(a.clockTime, b.clockTime));
    }

    /** The user's notices of that type, newest first, one page; the page's notices count as read. */
    private static Object noticePage(Db db, Tables tables, Request request, int type) {
        long me = request.user().id;
        List<Notice> mine = new ArrayList<>();
        for (Notice n : tables.notices) {
            if (n.toUserId == me && n.type == type) {
                mine.add(0, n);
            }
        }
        List<Object> all = new ArrayList<>();
        for (Notice n : mine) {
            Db.User from = db.user(n.fromUserId);
            all.add(obj("avatarImg", from == null ? "" : from.avatarImg,
                    "commentText", n.commentText,
                    "commentTime", String.valueOf(n.time),
                    "commentUser", from == null ? "" : from.nickName,
                    "id", String.valueOf(n.infoId),
                    "newsStyleTypeStr", n.newsStyleTypeStr));
        }
        Map<String, Object> page = page(all, request);
        int pageNo = (Integer) page.get("pageNo");
        int pageSize = (Integer) page.get("pageSize");
        for (int i = (pageNo - 1) * pageSize; i < Math.min(mine.size(), pageNo * pageSize); i++) {
            mine.get(i).read = true;
        }
        return page;
    }

    private static Object clear(Tables tables, long me, int type) {
        tables.notices.removeIf(n -> n.toUserId == me && n.type == type);
        return new Ok(null, "清空成功");
    }

    /** One page of the list: {data, pageNo, pageSize, totalCount}; pageNo from 1, pageSize 20 if not given. */
    private static Map<String, Object> page(List<Object> all, Request request) {
        int pageNo = Math.max(1, number(request.param("pageNo"), 1));
        int pageSize = Math.max(1, number(request.param("pageSize"), 20));
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return obj("data", new ArrayList<>(all.subList(from, to)), "pageNo", pageNo, "pageSize", pageSize,
                "totalCount", all.size());
    }

    private static int number(String value, int fallback) {
        try {
            return value == null || value.trim().isEmpty() ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("页码无效");
        }
    }

    /** The group of the "hxId" field, which the user must be in. */
    private static Circle memberCircle(Tables tables, Request request) {
        String hxId = request.required("hxId");
        for (Circle c : tables.circles) {
            if (c.hxId.equals(hxId)) {
                if (!c.members.contains(request.user().id)) {
                    throw new ApiError("你不在这个群中");
                }
                return c;
            }
        }
        throw new ApiError("没有这个群");
    }

    /** The users of a userList: the JSON array of the chosen people (each with its loginName). */
    private static Set<Db.User> users(Db db, String userList) {
        JsonArray array;
        try {
            JsonElement json = new JsonParser().parse(userList);
            if (!json.isJsonArray()) {
                throw new ApiError("成员列表无效");
            }
            array = json.getAsJsonArray();
        } catch (JsonParseException | IllegalStateException e) {
            throw new ApiError("成员列表无效");
        }
        Set<Db.User> users = new LinkedHashSet<>();
        for (JsonElement e : array) {
            JsonElement loginName = e.isJsonObject() ? e.getAsJsonObject().get("loginName") : null;
            Db.User u = loginName == null || loginName.isJsonNull() ? null : db.userByLoginName(loginName.getAsString());
            if (u == null) {
                throw new ApiError("没有这个用户");
            }
            users.add(u);
        }
        return users;
    }
}
