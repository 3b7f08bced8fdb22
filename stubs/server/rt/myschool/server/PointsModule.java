// Part of the replacement school server (a test source, no part of the app): points, the daily sign-in,
// tasks and exchanges.
package rt.myschool.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static rt.myschool.server.Json.obj;

/**
 * Points (User.bonusPoint) and the daily sign-in: api/bonusPoint/signIn signs the user in once a
 * day (the run of days goes on from yesterday's sign-in, else starts again at 1) and answers the
 * stats; the tasks of seed-points.json are done once each (taskDone, called by the modules where
 * a user publishes, posts or completes the profile) and add their points; toTelephoneFee turns
 * points into phone credit after checking the login password. The records: earned points
 * (receivePage), sign-ins (signInPage) and exchanges (exchangePage). The rules page
 * protocol/Integral.html states these rules.
 */
public class PointsModule implements Module {

    static final String SIGN_IN = "签到";

    /**
     * Points of the n-th day of a run, as the sign-in screen draws them: four weeks of 5, 6, 8 and
     * 13 points a day, the last day of each week 12, 23, 42 and 86; a longer run goes round again.
     */
    static final int[] DAY_POINTS = {
            5, 5, 5, 5, 5, 5, 12,
            6, 6, 6, 6, 6, 6, 23,
            8, 8, 8, 8, 8, 8, 42,
            13, 13, 13, 13, 13, 13, 86};

    /** A task of the task list: its name holds the keyword the app and taskDone match. */
    public static class Task {
        public String taskName;
        public int receiveBonusPoint;
    }

    /** An amount of phone credit: dictName is the amount in yuan followed by "元". */
    public static class FeeType {
        public String dictCode;
        public String dictName;
    }

    /** Points a user earned: a sign-in, a task or a grant. */
    public static class Earned {
        public long id;
        public long userId;
        public String changeName;
        public int receiveBonusPoint;
        /** The task done, null for a sign-in or a grant. */
        public String taskName;
        public boolean signIn;
        /** A sign-in's place in the run of days. */
        public int signInDays;
        public long createTime;
    }

    public static class Exchange {
        public long id;
        public long userId;
        public String exchangeName;
        public String mobile;
        public int useBonusPoint;
        public long createTime;
    }

    /** seed-points.json: the tasks, the amounts of credit and the points granted at start. */
    public static class Seed {
        public List<Task> tasks = new ArrayList<>();
        public List<FeeType> feeTypes = new ArrayList<>();
        public List<Earned> earned = new ArrayList<>();
    }

    /** This area's tables. */
    public static class Tables {
        public final List<Task> tasks = new ArrayList<>();
        public final List<FeeType> feeTypes = new ArrayList<>();
        public final List<Earned> earned = new ArrayList<>();
        public final List<Exchange> exchanges = new ArrayList<>();
    }

    @Override
    public void register(SchoolServer server) {
        Db db = server.db();
        Tables t = db.table(Tables.class);
        Seed seed = SchoolServer.seed("seed-points.json", Seed.class);
        t.tasks.addAll(seed.tasks);
        t.feeTypes.addAll(seed.feeTypes);
        for (Earned e : seed.earned) {
            e.id = db.nextId();
            earn(db, e);
        }

        server.route("api/bonusPoint/signIn", request -> signIn(db, request.user()));
        server.route("api/bonusPoint/taskList", request -> {
            List<Object> list = new ArrayList<>();
            for (Task task : t.tasks) {
                list.add(obj("taskName", task.taskName, "receiveBonusPoint", task.receiveBonusPoint,
                        "publish", done(t, request.user().id, task) != null));
            }
            return list;
        });
        server.route("api/bonusPoint/receivePage", request -> {
            List<Object> list = new ArrayList<>();
            for (Earned e : t.earned) {
                if (e.userId == request.user().id) {
                    list.add(record(e));
                }
            }
            return page(request, list);
        });
        server.route("api/bonusPoint/signInPage", request -> {
            List<Object> list = new ArrayList<>();
            for (Earned e : t.earned) {
                if (e.userId == request.user().id && e.signIn) {
                    list.add(record(e));
                }
            }
            return page(request, list);
        });
        server.route("api/bonusPoint/exchangePage", request -> {
            List<Object> list = new ArrayList<>();
            for (Exchange x : t.exchanges) {
                if (x.userId == request.user().id) {
                    list.add(obj("id", String.valueOf(x.id), "userId", String.valueOf(x.userId),
                            "exchangeName", x.exchangeName, "useBonusPoint", String.valueOf(x.useBonusPoint),
                            "createTime", String.valueOf(x.createTime)));
                }
            }
            return page(request, list);
        });
        server.route("api/bonusPoint/feeTypeList", request -> t.feeTypes);
        server.route("api/bonusPoint/toTelephoneFee", request -> exchange(db, t, request));
        server.open("protocol/Integral.html", request -> rules(t));
    }

    /** The rules page: the rules this module applies. */
    private static Raw rules(Tables t) {
        StringBuilder body = new StringBuilder("<h4>签到</h4><p>每天可签到一次，连续签到的第几天决定当天的积分：");
        for (int week = 0; week < DAY_POINTS.length / 7; week++) {
            body.append("第").append(week + 1).append("周每天").append(DAY_POINTS[week * 7]).append("分，第")
                    .append(week * 7 + 7).append("天").append(DAY_POINTS[week * 7 + 6]).append("分；");
        }
        body.append("连续签到超过").append(DAY_POINTS.length).append("天后，积分按第1天起的顺序循环。中断一天，连续天数从1重新计算。</p>")
                .append("<h4>任务</h4><p>每项任务只得一次积分：</p><ul>");
        for (Task task : t.tasks) {
            body.append("<li>").append(task.taskName).append("：").append(task.receiveBonusPoint).append("分</li>");
        }
        List<String> amounts = new ArrayList<>();
        for (FeeType f : t.feeTypes) {
            amounts.add(f.dictName);
        }
        body.append("</ul><h4>兑换话费</h4><p>积分可兑换话费，面额").append(String.join("、", amounts));
        return HomeModule.textPage("积分规则", body.append("。充值到本人登录手机号每1元用10积分，充值到其他手机号每1元用20积分；")
                .append("兑换时须输入登录密码，积分不足时不能兑换。</p>").toString());
    }

    /**
     * Marks the user's task whose name holds the keyword (通知, 作业, 新闻, 班级圈, 资料) done and adds
     * its points; answers the points added, 0 when it was done before or there is no such task.
     */
    public static int taskDone(Db db, long userId, String keyword) {
        Tables t = db.table(Tables.class);
        for (Task task : t.tasks) {
            if (task.taskName.contains(keyword)) {
                if (done(t, userId, task) != null) {
                    return 0;
                }
                Earned e = new Earned();
                e.id = db.nextId();
                e.userId = userId;
                e.changeName = task.taskName;
                e.taskName = task.taskName;
                e.receiveBonusPoint = task.receiveBonusPoint;
                e.createTime = System.currentTimeMillis();
                earn(db, e);
                return e.receiveBonusPoint;
            }
        }
        return 0;
    }

    private static Earned done(Tables t, long userId, Task task) {
        for (Earned e : t.earned) {
            if (e.userId == userId && task.taskName.equals(e.taskName)) {
                return e;
            }
        }
        return null;
    }

    private static void earn(Db db, Earned e) {
        db.table(Tables.class).earned.add(e);
        Db.User user = db.user(e.userId);
        if (user != null) {
            user.bonusPoint += e.receiveBonusPoint;
        }
    }

    /** Signs the user in once today; answers the stats and the points this call added. */
    private static Object signIn(Db db, Db.User user) {
        LocalDate today = LocalDate.now();
        Earned todays = signInOn(db, user.id, today);
        int added = 0;
        if (todays == null) {
            Earned yesterdays = signInOn(db, user.id, today.minusDays(1));
            todays = new Earned();
            todays.id = db.nextId();
            todays.userId = user.id;
            todays.changeName = SIGN_IN;
            todays.signIn = true;
            todays.signInDays = yesterdays == null ? 1 : yesterdays.signInDays + 1;
            todays.receiveBonusPoint = DAY_POINTS[(todays.signInDays - 1) % DAY_POINTS.length];
            todays.createTime = System.currentTimeMillis();
            earn(db, todays);
            added = todays.receiveBonusPoint;
        }
        return new Ok(obj("bonusPoint", user.bonusPoint, "signInDays", todays.signInDays,
                "signInPoint", added, "todayPoints", todays.receiveBonusPoint),
                added > 0 ? "签到成功" : "今天已签到");
    }

    private static Earned signInOn(Db db, long userId, LocalDate day) {
        for (Earned e : db.table(Tables.class).earned) {
            if (e.userId == userId && e.signIn
                    && Instant.ofEpochMilli(e.createTime).atZone(ZoneId.systemDefault()).toLocalDate().equals(day)) {
                return e;
            }
        }
        return null;
    }

    /** Phone credit for points: 10 points a yuan to the user's own mobile, 20 to another. */
    private static Object exchange(Db db, Tables t, Request request) {
        Db.User user = request.user();
        String dictCode = request.required("dictCode");
        FeeType type = null;
        for (FeeType f : t.feeTypes) {
            if (f.dictCode.equals(dictCode)) {
                type = f;
            }
        }
        if (type == null) {
            throw new ApiError("请选择兑换面额");
        }
        String mobile = request.required("mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError("请输入正确的手机号");
        }
        if (!user.password.equals(request.param("password"))) {
            throw new ApiError("登录密码错误");
        }
        int yuan = Integer.parseInt(type.dictName.substring(0, type.dictName.length() - 1));
        int cost = yuan * (mobile.equals(user.mobile) ? 10 : 20);
        if (user.bonusPoint < cost) {
            throw new ApiError("积分不足");
        }
        user.bonusPoint -= cost;
        Exchange x = new Exchange();
        x.id = db.nextId();
        x.userId = user.id;
        x.exchangeName = type.dictName + "话费";
        x.mobile = mobile;
        x.useBonusPoint = cost;
        x.createTime = System.currentTimeMillis();
        t.exchanges.add(x);
        return new Ok(null, "兑换成功");
    }

    private static Map<String, Object> record(Earned e) {
        return obj("id", String.valueOf(e.id), "userId", String.valueOf(e.userId), "changeName", e.changeName,
                "receiveBonusPoint", String.valueOf(e.receiveBonusPoint),
                "todayPoints", String.valueOf(e.receiveBonusPoint), "createTime", String.valueOf(e.createTime));
    }

    /** One page of the records, newest first (IntegralRecordBean). */
    private static Object page(Request request, List<Object> oldestFirst) {
        int pageNo = Math.max(1, number(request.param("pageNo"), 1));
        int pageSize = Math.max(1, number(request.param("pageSize"), 20));
        List<Object> newestFirst = new ArrayList<>();
        for (int i = oldestFirst.size() - 1; i >= 0; i--) {
            newestFirst.add(oldestFirst.get(i));
        }
        int from = Math.min((pageNo - 1) * pageSize, newestFirst.size());
        int to = Math.min(from + pageSize, newestFirst.size());
        return obj("pageNo", pageNo, "pageSize", pageSize, "totalCount", newestFirst.size(),
                "data", new ArrayList<>(newestFirst.subList(from, to)));
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("页码无效");
        }
    }
}
