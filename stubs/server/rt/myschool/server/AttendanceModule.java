// Part of the replacement school server (a test source, no part of the app): clock records, roll calls and
// attendance history.
package rt.myschool.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static rt.myschool.server.Json.obj;

/**
 * Attendance: the card reader's clock records of the students (api/rfidMachine/monthRfidClock,
 * studentRfidClockInfo: the parent's view), and the head teacher's roll calls, one per class, day
 * and time slot (api/attendance/*): the students' statuses worked out from the clock records,
 * changed by the head teacher with a remark, then confirmed; confirmed roll calls make the class's
 * and the students' history. Seeded from seed-attendance.json relative to today. Days come as
 * "yyyy-MM-dd", months as "yyyy-MM" (the forms TimeData gives), or as epoch milliseconds; times go
 * out as epoch milliseconds text.
 */
public class AttendanceModule implements Module {

    /**
     * The status digits double as indexes into the counts in totals (0 to 4), and updateBatch
     * accepts only these five.
     */
    public static final String NORMAL = "0";
    public static final String LEAVE = "1";
    public static final String LATE = "2";
    public static final String EARLY = "3";
    public static final String ABSENT = "4";

    /** One record of the card reader at the school gate. */
    public static class Clock {
        public long id;
        public long studentId;
        /**
         * Epoch milliseconds; dayRecords answers it as both clockTime and createTime.
         */
        public long clockTime;
        /** "1" in, "2" out. */
        public String clockStatus;
    }

    /** One roll call: a class's time slot on a day. */
    public static class RollCall {
        public long id;
        public long classId;
        /** The day, 00:00 local time. */
        public long day;
        /**
         * Slot key: together with classId and day, rollCall(t, classId, day, type) finds the roll
         * call by it.
         */
        public String attendanceTimeType;
        /**
         * Epoch milliseconds of the slot's start on that day; a clock-in after it makes a student
         * late.
         */
        public long start;
        /**
         * Slot end; logFromClocks ignores clock-ins at or after it.
         */
        public long end;
        /**
         * Once true, updateBatch and saveCheck refuse the roll call, and the history endpoints
         * start to count it.
         */
        public boolean confirmed;
        /**
         * Seeded as the earlier of now and start.
         */
        public long createTime;
        /**
         * 0 until confirmed; checkItem answers it only for confirmed roll calls.
         */
        public long checkTime;
    }

    /** A student's status in a roll call. */
    public static class Log {
        public long id;
        public long rollCallId;
        public long studentId;
        public String checkStatus;
        /**
         * Earliest clock-in of the day before the slot ends, null when there is none; time()
         * answers null as empty text.
         */
        public Long checkinTime;
        /**
         * Latest clock-out after the slot starts, else null.
         */
        public Long checkoutTime;
        public String remark = "";
    }

    /**
     * The lists of this module, taken through db.table(Tables.class) by both clocks() and
     * register.
     */
    public static class Tables {
        public final List<Clock> clocks = new ArrayList<>();
        public final List<RollCall> rollCalls = new ArrayList<>();
        public final List<Log> logs = new ArrayList<>();
    }

    /** seed-attendance.json */
    static class Seed {
        /**
         * Days in the seed are offsets for schoolDay and times are "HH:mm" for at(), so the data
         * always lands on the last school days before today.
         */
        List<SeedSlot> slots = new ArrayList<>();
        List<SeedDay> days = new ArrayList<>();
        List<SeedClock> clocks = new ArrayList<>();
        List<SeedCorrection> corrections = new ArrayList<>();
    }

    static class SeedSlot {
        long classId;
        String attendanceTimeType;
        String start;
        String end;
    }

    static class SeedDay {
        /**
         * 0 is today and -n the n-th school day before it; confirmed seeds every roll call of that
         * day as confirmed at its end time.
         */
        int day;
        boolean confirmed;
    }

    static class SeedClock {
        long studentId;
        List<Integer> days = new ArrayList<>();
        /**
         * "HH:mm" of a clock-in, or null for none that day; out likewise gives a clock-out.
         */
        String in;
        String out;
    }

    /**
     * Its day is an offset like SeedDay.day; the correction replaces the status and remark of
     * every log the student has on that day, whatever the slot.
     */
    static class SeedCorrection {
        long studentId;
        int day;
        String checkStatus;
        String remark;
    }

    /** A student's clock records, newest first (the records other areas list, e.g. clock-in notices). */
    public static List<Clock> clocks(Db db, long studentId) {
        List<Clock> list = new ArrayList<>();
        for (Clock c : db.table(Tables.class).clocks) {
            if (c.studentId == studentId) {
                list.add(c);
            }
        }
        // Newest first: the comparator swaps a and b.
        list.sort((a, b) -> Long.compare(b.clockTime, a.clockTime));
        return list;
    }

    /**
     * Seeds the tables, then registers the head teacher's roll call endpoints, the history
     * endpoints any teacher of the class may read, and the card-reader endpoints that guardians
     * may read too.
     */
    @Override
    public void register(final SchoolServer server) {
        final Db db = server.db();
        final Tables t = db.table(Tables.class);
        seed(db, t, SchoolServer.seed("seed-attendance.json", Seed.class));

        // toConfirm holds the unconfirmed roll calls of today and earlier, while schedule holds
        // all of today's, so an unconfirmed slot of today shows in both lists.
        server.route("api/attendance/teacherCheckList", request -> {
            long today = dayStart(System.currentTimeMillis());
            List<Object> toConfirm = new ArrayList<>();
            List<Object> schedule = new ArrayList<>();
            for (Long classId : headedClasses(db, request.user())) {
                for (RollCall r : t.rollCalls) {
                    if (r.classId != classId) {
                        continue;
                    }
                    if (!r.confirmed && r.day <= today) {
                        toConfirm.add(checkItem(db, t, r));
                    }
                    if (r.day == today) {
                        schedule.add(checkItem(db, t, r));
                    }
                }
            }
            return obj("attendanceCheckList", toConfirm, "attendanceScheduleList", schedule);
        });

        server.route("api/attendance/unconfirmedList", request -> {
            long classId = request.id("classId");
            // Only a head teacher of the class may read or change its open roll calls.
            headTeacher(db, request.user(), classId);
            RollCall r = rollCall(t, classId, parseDay(request.required("checkDate")),
                    request.required("attendanceTimeType"));
            List<Object> list = new ArrayList<>();
            // A missing or already confirmed roll call answers an empty list rather than a
            // refusal.
            if (r != null && !r.confirmed) {
                Db.Clazz c = db.clazz(classId);
                List<Object> logs = new ArrayList<>();
                for (Log l : logsOf(t, r)) {
                    Db.Student s = db.student(l.studentId);
                    logs.add(obj("id", String.valueOf(l.id),
                            "checkStatus", l.checkStatus,
                            "checkinTime", time(l.checkinTime),
                            "checkoutTime", time(l.checkoutTime),
                            "remark", l.remark,
                            "studentImg", s.studentImg,
                            "studentName", s.studentName,
                            "studentNo", s.studentNo));
                }
                // checkDate goes out as the day's start in epoch milliseconds, whatever form came
                // in.
                list.add(obj("attendanceTimeType", r.attendanceTimeType,
                        "checkDate", String.valueOf(r.day),
                        "className", c.className,
                        "gradeName", db.gradeName(c),
                        "studentAttendanceLogList", logs));
            }
            return list;
        });

        server.route("api/attendance/updateBatch", request -> {
            String status = request.required("checkStatus");
            // One digit from 0 to 4, e.g. "2" for late; "5" or "02" is refused.
            if (!status.matches("[0-4]")) {
                throw new ApiError("考勤状态无效");
            }
            String remark = request.param("remark");
            List<Log> chosen = new ArrayList<>();
            // Every id is checked before any log changes, so one unknown id, a class the caller
            // does not head or a confirmed roll call leaves the whole batch untouched; the ids may
            // span several classes the caller heads.
            for (long id : ids(request.param("checkList", ""))) {
                Log l = log(t, id);
                if (l == null) {
                    throw new ApiError("没有这条考勤记录");
                }
                RollCall r = rollCall(t, l.rollCallId);
                headTeacher(db, request.user(), r.classId);
                if (r.confirmed) {
                    throw new ApiError("该点名已确认，不能修改");
                }
                chosen.add(l);
            }
            if (chosen.isEmpty()) {
                throw new ApiError("请选择学生");
            }
            for (Log l : chosen) {
                l.checkStatus = status;
                // A null remark keeps each log's own remark.
                if (remark != null) {
                    l.remark = remark;
                }
            }
            return new Ok(null, "修改成功");
        });

        server.route("api/attendance/saveCheck", request -> {
            long classId = request.id("classId");
            headTeacher(db, request.user(), classId);
            RollCall r = rollCall(t, classId, parseDay(request.required("checkDate")),
                    request.required("attendanceTimeType"));
            if (r == null) {
                throw new ApiError("没有这次点名");
            }
            if (r.confirmed) {
                throw new ApiError("该点名已确认");
            }
            // From here the roll call counts in classDayInfo, confirmedList and the student
            // histories.
            r.confirmed = true;
            r.checkTime = System.currentTimeMillis();
            return new Ok(null, "提交成功");
        });

        server.route("api/attendance/classDayInfo", request -> {
            long classId = request.id("classId");
            // Any teacher of the class may read its confirmed history, not only the head teacher.
            teacherOf(db, request.user(), classId);
            long day = parseDay(request.required("checkDate"));
            List<Object> list = new ArrayList<>();
            for (RollCall r : t.rollCalls) {
                // Only confirmed roll calls of exactly that day; r.day is a day start, as the
                // parsed day is, so plain equality works.
                if (r.classId == classId && r.day == day && r.confirmed) {
                    Map<String, Object> item = totals(t, r);
                    item.put("attendanceTimeType", r.attendanceTimeType);
                    item.put("clockInStartTime", String.valueOf(r.start));
                    item.put("clockOutEndTime", String.valueOf(r.end));
                    item.put("remark", "");
                    list.add(item);
                }
            }
            return list;
        });

        server.route("api/attendance/classMonthInfo", request -> {
            long classId = request.id("classId");
            teacherOf(db, request.user(), classId);
            long[] month = parseMonth(request.param("month", ""));
            Map<Long, Boolean> days = new LinkedHashMap<>();
            for (RollCall r : t.rollCalls) {
                if (r.classId == classId && r.day >= month[0] && r.day < month[1]) {
                    // A day is true only when every roll call on it is confirmed: getOrDefault
                    // starts at true and each roll call ANDs its flag, e.g. a confirmed morning
                    // and an open afternoon give false. Days keep the order of t.rollCalls.
                    days.put(r.day, days.getOrDefault(r.day, true) && r.confirmed);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Long, Boolean> e : days.entrySet()) {
                list.add(obj("checkDate", String.valueOf(e.getKey()), "check", e.getValue()));
            }
            return list;
        });

        server.route("api/attendance/confirmedList", request -> {
            long classId = request.id("classId");
            teacherOf(db, request.user(), classId);
            long day = parseDay(request.required("checkDate"));
            Db.Clazz c = db.clazz(classId);
            List<Object> list = new ArrayList<>();
            for (Db.Student s : db.students) {
                if (s.classId != classId) {
                    continue;
                }
                // day + 1 works as the end because every RollCall.day is a day start, so [day, day
                // + 1) holds that day only.
                List<Log> logs = confirmedLogs(t, s.id, day, day + 1);
                if (logs.isEmpty()) {
                    continue;
                }
                // logs are sorted by slot start, so the type answered is the student's earliest
                // confirmed slot that day.
                list.add(obj("attendanceTimeType", rollCall(t, logs.get(0).rollCallId).attendanceTimeType,
                        "checkDate", String.valueOf(day),
                        "className", c.className,
                        "gradeName", db.gradeName(c),
                        "isNormal", isNormal(logs),
                        "studentAttendanceLogList", logItems(t, logs),
                        "studentId", String.valueOf(s.id),
                        "studentImg", s.studentImg,
                        "studentName", s.studentName,
                        "studentNo", s.studentNo));
            }
            return list;
        });

        server.route("api/attendance/studentDayInfo", request -> {
            Db.Student s = student(db, request.id("studentId"));
            teacherOf(db, request.user(), s.classId);
            long day = parseDay(request.required("checkDate"));
            return obj("studentImg", s.studentImg,
                    "studentName", s.studentName,
                    "studentAttendanceLogList", logItems(t, confirmedLogs(t, s.id, day, day + 1)));
        });

        server.route("api/attendance/studentMonthInfo", request -> {
            Db.Student s = student(db, request.id("studentId"));
            teacherOf(db, request.user(), s.classId);
            long[] month = parseMonth(request.param("month", ""));
            Map<Long, List<Log>> days = new LinkedHashMap<>();
            // Logs come sorted by slot start, so days enter the map in time order and each day
            // lists its slots in order.
            for (Log l : confirmedLogs(t, s.id, month[0], month[1])) {
                days.computeIfAbsent(rollCall(t, l.rollCallId).day, k -> new ArrayList<>()).add(l);
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Long, List<Log>> e : days.entrySet()) {
                list.add(obj("checkDate", String.valueOf(e.getKey()), "isNormal", isNormal(e.getValue())));
            }
            return list;
        });

        server.route("api/rfidMachine/monthRfidClock", request -> {
            Db.Student s = student(db, request.id("studentId"));
            mayView(db, request.user(), s);
            long[] month = parseMonth(request.param("month", ""));
            Map<Long, Object> days = new LinkedHashMap<>();
            // dayRecords is sorted by clock time, so putIfAbsent keeps each day's earliest record,
            // one record per day.
            for (Map<String, Object> record : dayRecords(db, t, s, month[0], month[1])) {
                long day = dayStart(Long.parseLong((String) record.get("clockTime")));
                days.putIfAbsent(day, record);
            }
            return new ArrayList<>(days.values());
        });

        server.route("api/rfidMachine/studentRfidClockInfo", request -> {
            Db.Student s = student(db, request.id("studentId"));
            mayView(db, request.user(), s);
            long day = parseDay(request.required("dateTime"));
            // nextDay rather than day + 1, since clock times fall anywhere in the day.
            return dayRecords(db, t, s, day, nextDay(day));
        });
    }

    // ---- seeding ----

    private static void seed(Db db, Tables t, Seed seed) {
        // Order matters: clocks come first so logFromClocks can see them, then a roll call per
        // seeded day and slot with a log per student of the class, and corrections last so they
        // overwrite the computed statuses.
        long now = System.currentTimeMillis();
        for (SeedClock sc : seed.clocks) {
            for (int offset : sc.days) {
                long day = schoolDay(offset);
                if (sc.in != null) {
                    t.clocks.add(clock(db, sc.studentId, at(day, sc.in), "1"));
                }
                if (sc.out != null) {
                    t.clocks.add(clock(db, sc.studentId, at(day, sc.out), "2"));
                }
            }
        }
        for (SeedDay sd : seed.days) {
            long day = schoolDay(sd.day);
            for (SeedSlot slot : seed.slots) {
                RollCall r = new RollCall();
                r.id = db.nextId();
                r.classId = slot.classId;
                r.day = day;
                r.attendanceTimeType = slot.attendanceTimeType;
                r.start = at(day, slot.start);
                r.end = at(day, slot.end);
                // A slot still ahead today counts as created now, a past slot as created at its
                // start.
                r.createTime = Math.min(now, r.start);
                r.confirmed = sd.confirmed;
                // Seeded confirmations are dated to the slot's end.
                r.checkTime = sd.confirmed ? r.end : 0;
                t.rollCalls.add(r);
                // Logs are made once here, for the students that exist at seeding.
                for (Db.Student s : db.students) {
                    if (s.classId == slot.classId) {
                        t.logs.add(logFromClocks(db, t, r, s.id));
                    }
                }
            }
        }
        for (SeedCorrection sc : seed.corrections) {
            long day = schoolDay(sc.day);
            for (Log l : t.logs) {
                if (l.studentId == sc.studentId && rollCall(t, l.rollCallId).day == day) {
                    l.checkStatus = sc.checkStatus;
                    // Applies to every slot of that day; a missing remark becomes empty text.
                    l.remark = sc.remark == null ? "" : sc.remark;
                }
            }
        }
    }

    private static Clock clock(Db db, long studentId, long time, String status) {
        Clock c = new Clock();
        c.id = db.nextId();
        c.studentId = studentId;
        c.clockTime = time;
        c.clockStatus = status;
        return c;
    }

    /**
     * The status the clock records give: no clock-in before the slot ends is absent, a clock-in
     * after its start is late, a clock-out before its end is early leave, else normal.
     */
    static Log logFromClocks(Db db, Tables t, RollCall r, long studentId) {
        // Only clocks of the roll call's own day count. With an 08:00 to 12:00 slot, in at 07:50
        // and out at 12:10 give normal; in at 07:50 and out at 11:30 give early; in at 08:10 gives
        // late even with an early out, since late is tested first; no clock-in before 12:00 gives
        // absent. A clock-in exactly at the start is not late, and a clock-out exactly at the end
        // is not early. LEAVE never comes from clocks, only from corrections or updateBatch.
        Log l = new Log();
        l.id = db.nextId();
        l.rollCallId = r.id;
        l.studentId = studentId;
        for (Clock c : t.clocks) {
            if (c.studentId != studentId || c.clockTime < r.day || c.clockTime >= nextDay(r.day)) {
                continue;
            }
            // Keeps the earliest clock-in before the slot ends, and the latest record of any other
            // status after it starts.
            if (c.clockStatus.equals("1") && c.clockTime < r.end
                    && (l.checkinTime == null || c.clockTime < l.checkinTime)) {
                l.checkinTime = c.clockTime;
            } else if (!c.clockStatus.equals("1") && c.clockTime > r.start
                    && (l.checkoutTime == null || c.clockTime > l.checkoutTime)) {
                l.checkoutTime = c.clockTime;
            }
        }
        if (l.checkinTime == null) {
            l.checkStatus = ABSENT;
        } else if (l.checkinTime > r.start) {
            l.checkStatus = LATE;
        } else if (l.checkoutTime != null && l.checkoutTime < r.end) {
            l.checkStatus = EARLY;
        } else {
            l.checkStatus = NORMAL;
        }
        return l;
    }

    // ---- answers ----

    /** TeacherAttenClassBean.AttendanceCheckListBean */
    private static Map<String, Object> checkItem(Db db, Tables t, RollCall r) {
        // isCheck is the text "true" or "false" and checkTime stays empty until confirmation; the
        // status totals are merged in last.
        Db.Clazz c = db.clazz(r.classId);
        Map<String, Object> item = obj("id", String.valueOf(r.id),
                "classId", String.valueOf(r.classId),
                "gradeName", db.gradeName(c),
                "fullClassName", c.className,
                "checkDate", String.valueOf(r.day),
                "checkDateName", format("yyyy-MM-dd", r.day),
                "attendanceTimeType", r.attendanceTimeType,
                "isCheck", String.valueOf(r.confirmed),
                "schoolId", String.valueOf(db.school.id),
                "createTime", String.valueOf(r.createTime),
                "checkTime", r.confirmed ? String.valueOf(r.checkTime) : "");
        item.putAll(totals(t, r));
        return item;
    }

    /** The class total and the count of each status (ClassDayBean's names). */
    private static Map<String, Object> totals(Tables t, RollCall r) {
        // counts is indexed by the status digit, e.g. logs 0, 0, 2, 4 give classTotal 4,
        // normalTotal 2, delayTotal 1, truancyTotal 1 and 0 for the rest.
        int[] counts = new int[5];
        List<Log> logs = logsOf(t, r);
        for (Log l : logs) {
            counts[Integer.parseInt(l.checkStatus)]++;
        }
        return obj("classTotal", String.valueOf(logs.size()),
                "normalTotal", String.valueOf(counts[0]),
                "askTotal", String.valueOf(counts[1]),
                "delayTotal", String.valueOf(counts[2]),
                "leaveTotal", String.valueOf(counts[3]),
                "truancyTotal", String.valueOf(counts[4]));
    }

    private static List<Object> logItems(Tables t, List<Log> logs) {
        List<Object> list = new ArrayList<>();
        for (Log l : logs) {
            list.add(obj("attendanceTimeType", rollCall(t, l.rollCallId).attendanceTimeType,
                    "checkStatus", l.checkStatus,
                    "checkinTime", time(l.checkinTime),
                    "checkoutTime", time(l.checkoutTime),
                    "remark", l.remark));
        }
        return list;
    }

    /** "0" when every log is normal, else "1". */
    private static String isNormal(List<Log> logs) {
        // An empty list also gives "0".
        for (Log l : logs) {
            if (!l.checkStatus.equals(NORMAL)) {
                return "1";
            }
        }
        return "0";
    }

    /** The parent's day list (AttendanceBean): the child's clock records, in time order. */
    private static List<Map<String, Object>> dayRecords(Db db, Tables t, Db.Student s, long from, long to) {
        // Only this student's records with from <= clockTime < to; createTime repeats clockTime,
        // and ecardId and rfidMachineId stay empty. The list is sorted oldest first by parsing the
        // clockTime text back.
        List<Map<String, Object>> list = new ArrayList<>();
        for (Clock c : t.clocks) {
            if (c.studentId == s.id && c.clockTime >= from && c.clockTime < to) {
                list.add(obj("id", String.valueOf(c.id), "ecardId", "", "studentId", String.valueOf(s.id),
                        "rfidMachineId", "", "clockStatus", c.clockStatus, "createTime", String.valueOf(c.clockTime),
                        "clockTime", String.valueOf(c.clockTime), "studentName", s.studentName));
            }
        }
        list.sort((a, b) -> Long.compare(Long.parseLong((String) a.get("clockTime")),
                Long.parseLong((String) b.get("clockTime"))));
        return list;
    }

    // ---- lookups and checks ----

    private static List<Long> headedClasses(Db db, Db.User user) {
        // Distinct ids of the classes whose teaching row has the head teacher flag, in teachingOf
        // order.
        List<Long> list = new ArrayList<>();
        for (Db.Teaching teaching : db.teachingOf(user.id)) {
            if (teaching.headTeacher && !list.contains(teaching.classId)) {
                list.add(teaching.classId);
            }
        }
        return list;
    }

    private static void headTeacher(Db db, Db.User user, long classId) {
        if (!headedClasses(db, user).contains(classId)) {
            throw new ApiError("只有班主任可以点名");
        }
    }

    private static void teacherOf(Db db, Db.User user, long classId) {
        // Any teaching row of the class is enough, head teacher or not.
        for (Db.Teaching teaching : db.teachingOf(user.id)) {
            if (teaching.classId == classId) {
                return;
            }
        }
        throw new ApiError("您不是该班级的老师");
    }

    /** The student's guardians and the teachers of the class. */
    private static void mayView(Db db, Db.User user, Db.Student s) {
        // A guardian link to the child passes; otherwise the caller must teach the child's class,
        // and the refusal is the one teacherOf gives.
        for (Db.Guardian g : db.guardiansOf(user.id)) {
            if (g.studentId == s.id) {
                return;
            }
        }
        teacherOf(db, user, s.classId);
    }

    private static Db.Student student(Db db, long id) {
        Db.Student s = db.student(id);
        if (s == null) {
            throw new ApiError("没有这个学生");
        }
        return s;
    }

    /**
     * Gives null when no roll call has this id.
     */
    private static RollCall rollCall(Tables t, long id) {
        for (RollCall r : t.rollCalls) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    /**
     * First match by class, day and slot type.
     */
    private static RollCall rollCall(Tables t, long classId, long day, String type) {
        for (RollCall r : t.rollCalls) {
            if (r.classId == classId && r.day == day && r.attendanceTimeType.equals(type)) {
                return r;
            }
        }
        return null;
    }

    private static Log log(Tables t, long id) {
        for (Log l : t.logs) {
            if (l.id == id) {
                return l;
            }
        }
        return null;
    }

    private static List<Log> logsOf(Tables t, RollCall r) {
        List<Log> list = new ArrayList<>();
        for (Log l : t.logs) {
            if (l.rollCallId == r.id) {
                list.add(l);
            }
        }
        return list;
    }

    /** A student's logs of confirmed roll calls whose day lies in [from, to), by day and slot. */
    private static List<Log> confirmedLogs(Tables t, long studentId, long from, long to) {
        List<Log> list = new ArrayList<>();
        for (Log l : t.logs) {
            RollCall r = rollCall(t, l.rollCallId);
            if (l.studentId == studentId && r.confirmed && r.day >= from && r.day < to) {
                list.add(l);
            }
        }
        // Sorting by the roll call's start orders the logs by day and then by slot across the
        // whole range.
        list.sort((a, b) -> Long.compare(rollCall(t, a.rollCallId).start, rollCall(t, b.rollCallId).start));
        return list;
    }

    /** The ids of a JSON array of logs ([{"id":"..", ...}, ...]). */
    private static List<Long> ids(String json) {
        List<Long> ids = new ArrayList<>();
        try {
            // An empty checkList parses as an empty array, which updateBatch then refuses.
            // Example: [{"id":"12"},{"id":" 13 "}] gives 12 and 13. A non-array, a non-object
            // element or a non-numeric id string becomes the checkList refusal, while a missing id
            // keeps its own message, since ApiError is not among the caught types.
            JsonElement parsed = new JsonParser().parse(json.isEmpty() ? "[]" : json);
            JsonArray array = parsed.getAsJsonArray();
            for (JsonElement e : array) {
                JsonElement id = e.getAsJsonObject().get("id");
                if (id == null || id.isJsonNull()) {
                    throw new ApiError("考勤记录缺少id");
                }
                ids.add(Long.parseLong(id.getAsString().trim()));
            }
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            throw new ApiError("checkList无效");
        }
        return ids;
    }

    // ---- dates ----

    private static String time(Long millis) {
        return millis == null ? "" : String.valueOf(millis);
    }

    /**
     * Midnight, in the JVM's default time zone, of the day that holds millis.
     */
    static long dayStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static long nextDay(long day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        // Adds a calendar day rather than 86400000 ms, so a day of 23 or 25 hours across a clock
        // change still ends at the next midnight.
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    /** Today for 0; for -n the n-th school day (Monday to Friday) before today. */
    static long schoolDay(int offset) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(System.currentTimeMillis()));
        // Counts back only weekdays, e.g. -1 on a Monday steps over Sunday and Saturday to Friday;
        // an offset of 0 or above returns today, even on a weekend.
        for (int left = -offset; left > 0; ) {
            c.add(Calendar.DAY_OF_MONTH, -1);
            int weekday = c.get(Calendar.DAY_OF_WEEK);
            if (weekday != Calendar.SATURDAY && weekday != Calendar.SUNDAY) {
                left--;
            }
        }
        return c.getTimeInMillis();
    }

    /** "HH:mm" on the given day. */
    private static long at(long day, String hhmm) {
        String[] parts = hhmm.split(":");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        // Seconds and milliseconds stay as they are in day, 0 for a day start.
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        return c.getTimeInMillis();
    }

    /** "yyyy-MM-dd" or epoch milliseconds, as the start of that day. */
    static long parseDay(String text) {
        // Nine or more digits count as epoch milliseconds and are rounded down to their day;
        // anything else must be a strict "yyyy-MM-dd".
        if (text.matches("\\d{9,}")) {
            return dayStart(Long.parseLong(text));
        }
        return parse("yyyy-MM-dd", text);
    }

    /** "yyyy-MM", epoch milliseconds, or "" (this month), as [first day, first day of the next month). */
    static long[] parseMonth(String text) {
        long start;
        // Empty text means the current month, and an epoch value the month it falls in; the end is
        // the first day of the next month, and Calendar.add carries a December start into the next
        // year.
        if (text.isEmpty() || text.matches("\\d{9,}")) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(dayStart(text.isEmpty() ? System.currentTimeMillis() : Long.parseLong(text)));
            c.set(Calendar.DAY_OF_MONTH, 1);
            start = c.getTimeInMillis();
        } else {
            start = parse("yyyy-MM", text);
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start);
        c.add(Calendar.MONTH, 1);
        return new long[]{start, c.getTimeInMillis()};
    }

    private static long parse(String pattern, String text) {
        // Strict parsing in the default time zone: setLenient(false) refuses a month 13 instead of
        // rolling it over, and the position check refuses trailing text such as a time after the
        // day.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        java.util.Date date = format.parse(text, position);
        if (date == null || position.getIndex() != text.length()) {
            throw new ApiError("日期格式无效: " + text);
        }
        return date.getTime();
    }

    /**
     * Gives checkDateName, showing the day in the default time zone as dayStart does.
     */
    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(millis);
    }
}
