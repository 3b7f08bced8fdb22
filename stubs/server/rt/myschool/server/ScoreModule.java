// Part of the replacement school server (a test source, no part of the app): exams, scores, rankings,
// comments and publishing them to parents.
package rt.myschool.server;

import com.google.gson.JsonParseException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static rt.myschool.server.Json.obj;

/**
 * Scores (api/score/*). Exams and their scores are seeded (seed-score.json): no screen enters them.
 * Rankings, averages and the analysis are computed from the stored scores on every read. Teachers
 * comment on a score row and on a student, change a score, and publish chosen subjects of an exam
 * to the parents of a class, now or at a time; a parent's reads show only what is published and
 * due (sendTime not after the server's clock).
 *
 * An exam of type "1" (term exam) covers a whole grade; one of type "2" (regular test) one class.
 * Both are found by term, examType and examName (and the subject, since two subjects can each
 * have a "第一单元测验").
 */
public class ScoreModule implements Module {

    public static class Exam {
        public long id;
        public long gradeId;
        /** 0: every class of the grade. */
        public long classId;
        public String term;
        public String type;
        public String examType;
        public String examName = "";
        public long createTime;
    }

    public static class Row {
        public long id;
        public long examId;
        public long studentId;
        public long subjectId;
        public double score;
        /** The teacher's comment on this score. */
        public String content = "";
    }

    public static class SentSubject {
        public long subjectId;
        /** 1: the parent also sees the class average / class ranking / grade ranking. */
        public int averageScore;
        public int classRanking;
        public int gradeRanking;
    }

    public static class Publication {
        public long id;
        public long examId;
        public long classId;
        /** 1: the head teacher's whole-class report; 0: a subject teacher's. */
        public int teacherType;
        public long teacherId;
        public long sendTime;
        public List<SentSubject> subjects = new ArrayList<>();
    }

    /** The head teacher's comment on a student for one exam. */
    public static class Evaluation {
        public long classId;
        public long studentId;
        public String term;
        public String examType;
        public String content;
        public long teacherId;
        public long createTime;
    }

    /** The tables of this module (db.table(Scores.class)). */
    public static class Scores {
        /** Term names, newest first. */
        public List<String> terms = new ArrayList<>();
        public List<Exam> exams = new ArrayList<>();
        public List<Row> scores = new ArrayList<>();
        public List<Publication> publications = new ArrayList<>();
        public List<Evaluation> evaluations = new ArrayList<>();
        /** Added to the wall clock; a test moves it forward to reach a timed publication. */
        public long clockShiftMs;

        public long now() {
            return System.currentTimeMillis() + clockShiftMs;
        }
    }

    /** Full marks; "100" is the band of full marks. */
    static final double FULL = 100;
    private static final double[] BAND_FROM = {0, 60, 70, 80, 90, 100};
    private static final String[] BAND_NAME = {"0-59", "60-69", "70-79", "80-89", "90-99", "100"};
    /** A timed publication may name the current minute. */
    private static final long PAST_SLACK_MS = 60 * 1000;

    private Db db;
    private Scores t;

    @Override
    public void register(final SchoolServer server) {
        db = server.db();
        t = db.table(Scores.class);
        Scores seed = SchoolServer.seed("seed-score.json", Scores.class);
        t.terms.addAll(seed.terms);
        t.exams.addAll(seed.exams);
        for (Row r : seed.scores) {
            r.id = db.nextId();
            t.scores.add(r);
        }
        for (Publication p : seed.publications) {
            p.id = db.nextId();
            t.publications.add(p);
        }

        server.route("api/score/teacherClassList", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.User user = teacher(request);
                List<Object> list = new ArrayList<>();
                for (Db.Teaching te : db.teachingOf(user.id)) {
                    Db.Clazz c = db.clazz(te.classId);
                    Db.Subject s = db.subject(te.subjectId);
                    list.add(obj("classId", String.valueOf(c.id),
                            "className", db.gradeName(c) + c.className,
                            "gradeId", String.valueOf(c.gradeId),
                            "subjectId", String.valueOf(s.id),
                            "subjectName", s.subjectName,
                            "teacherJob", te.headTeacher ? "1" : "0"));
                }
                return list;
            }
        });

        server.route("api/score/subjectList", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.Clazz c = clazz(request);
                List<Object> list = new ArrayList<>();
                for (Db.Subject s : subjectsOf(c)) {
                    list.add(obj("classId", String.valueOf(c.id), "gradeId", String.valueOf(c.gradeId),
                            "subjectId", String.valueOf(s.id), "subjectName", s.subjectName));
                }
                return list;
            }
        });

        server.route("api/score/classStudentList", new Handler() {
            @Override
            public Object handle(Request request) {
                teacher(request);
                List<Object> list = new ArrayList<>();
                for (Db.Student s : studentsOf(clazz(request))) {
                    list.add(obj("id", String.valueOf(s.id), "studentName", s.studentName));
                }
                return list;
            }
        });

        server.route("api/score/termList", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.Clazz c = clazz(request);
                String type = type(request.param("type"));
                Set<String> found = new LinkedHashSet<>();
                for (Exam e : examsOf(c)) {
                    if (e.type.equals(type) && shown(request, e, c, null)) {
                        found.add(e.term);
                    }
                }
                List<Object> list = new ArrayList<>();
                for (String term : orderedTerms(found)) {
                    list.add(obj("term", term));
                }
                return list;
            }
        });

        server.route("api/score/examTypeList", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.Clazz c = clazz(request);
                String term = request.param("term", "");
                String type = type(request.param("type"));
                Long subjectId = optionalId(request.param("subjectId"));
                List<Exam> exams = new ArrayList<>();
                for (Exam e : examsOf(c)) {
                    if (e.term.equals(term) && e.type.equals(type) && shown(request, e, c, subjectId)
                            && (subjectId == null || !rows(e, subjectId, studentsOf(c)).isEmpty())) {
                        exams.add(e);
                    }
                }
                Collections.sort(exams, new Comparator<Exam>() {
                    @Override
                    public int compare(Exam a, Exam b) {
                        return Long.compare(b.createTime, a.createTime);
                    }
                });
                // two subjects' tests of one name are one entry
                Map<String, Object> list = new LinkedHashMap<>();
                for (Exam e : exams) {
                    list.put(e.examName + "\n" + e.examType, obj("examName", e.examName, "examType", e.examType,
                            "gradeId", String.valueOf(e.gradeId), "term", e.term));
                }
                return new ArrayList<>(list.values());
            }
        });

        server.route("api/score/classSubjectScoreList", new Handler() {
            @Override
            public Object handle(Request request) {
                teacher(request);
                Db.Clazz c = clazz(request);
                long subjectId = request.id("subjectId");
                Exam e = exam(c, request.param("term"), request.param("type"), request.param("examType"),
                        request.param("examName"), subjectId);
                List<Object> list = new ArrayList<>();
                if (e == null) {
                    return list;
                }
                for (Row r : byScore(rows(e, subjectId, studentsOf(c)))) {
                    list.add(obj("id", String.valueOf(r.id),
                            "studentName", db.student(r.studentId).studentName,
                            "score", fmt(r.score),
                            "classRanking", String.valueOf(classRank(r)),
                            "gradeRanking", String.valueOf(gradeRank(r)),
                            "content", r.content,
                            "gradeId", String.valueOf(c.gradeId)));
                }
                return list;
            }
        });

        server.route("api/score/subjectAnalyze", new Handler() {
            @Override
            public Object handle(Request request) {
                teacher(request);
                Db.Clazz c = clazz(request);
                long subjectId = request.id("subjectId");
                Exam e = exam(c, request.param("term"), "1", request.param("examType"), null, subjectId);
                return analyze(e == null ? new ArrayList<Row>() : rows(e, subjectId, studentsOf(c)));
            }
        });

        server.route("api/score/stageStudentList", new Handler() {
            @Override
            public Object handle(Request request) {
                teacher(request);
                Db.Clazz c = clazz(request);
                long subjectId = request.id("subjectId");
                double[] band = band(request.required("stage"));
                Exam e = exam(c, request.param("term"), "1", request.param("examType"), null, subjectId);
                List<Object> list = new ArrayList<>();
                if (e == null) {
                    return list;
                }
                for (Row r : byScore(rows(e, subjectId, studentsOf(c)))) {
                    if (r.score >= band[0] && r.score < band[1]) {
                        list.add(obj("studentName", db.student(r.studentId).studentName, "score", fmt(r.score)));
                    }
                }
                return list;
            }
        });

        server.route("api/score/classRanking", new Handler() {
            @Override
            public Object handle(Request request) {
                teacher(request);
                return classTable(clazz(request), request.param("term"), request.param("examType"),
                        optionalId(request.param("studentId")));
            }
        });

        server.route("api/score/sendSubjectList", new Handler() {
            @Override
            public Object handle(Request request) {
                teacher(request);
                Db.Clazz c = clazz(request);
                List<Object> list = new ArrayList<>();
                for (Db.Subject s : subjectsOf(c)) {
                    if (exam(c, request.param("term"), request.param("type"), request.param("examType"), null, s.id) != null) {
                        list.add(obj("subjectId", String.valueOf(s.id), "subjectName", s.subjectName,
                                "check", false, "check2", false, "check3", false, "check4", false));
                    }
                }
                return list;
            }
        });

        server.route("api/score/evaluateContent", new Handler() {
            @Override
            public Object handle(Request request) {
                teacher(request);
                return obj("content", row(request).content);
            }
        });

        server.route("api/score/evaluateScore", new Handler() {
            @Override
            public Object handle(Request request) {
                Row r = row(request);
                mayChange(request, r);
                r.content = request.required("content");
                return new Ok(null, "评价成功");
            }
        });

        server.route("api/score/modifyScore", new Handler() {
            @Override
            public Object handle(Request request) {
                Row r = row(request);
                mayChange(request, r);
                double score;
                try {
                    score = Double.parseDouble(request.required("score").trim());
                } catch (NumberFormatException e) {
                    throw new ApiError("成绩无效");
                }
                if (score < 0 || score > FULL) {
                    throw new ApiError("成绩应在0到100之间");
                }
                r.score = score;
                return new Ok(null, "修改成功");
            }
        });

        server.route("api/score/evaluateStudent", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.User user = teacher(request);
                Db.Clazz c = clazz(request);
                if (!isHeadTeacher(user.id, c.id)) {
                    throw new ApiError("只有班主任可以评价学生");
                }
                Db.Student s = db.student(request.id("studentId"));
                if (s == null || s.classId != c.id) {
                    throw new ApiError("该学生不在本班");
                }
                String term = request.required("term");
                String examType = request.required("examType");
                Evaluation ev = evaluation(c.id, s.id, term, examType);
                if (ev == null) {
                    ev = new Evaluation();
                    ev.classId = c.id;
                    ev.studentId = s.id;
                    ev.term = term;
                    ev.examType = examType;
                    t.evaluations.add(ev);
                }
                ev.content = request.param("content", "");
                ev.teacherId = user.id;
                ev.createTime = t.now();
                return new Ok(null, "评价成功");
            }
        });

        server.route("api/score/sendScore", new Handler() {
            @Override
            public Object handle(Request request) {
                publish(request, false);
                return new Ok(null, "成绩已发送给家长");
            }
        });

        server.route("api/score/sendScoreTiming", new Handler() {
            @Override
            public Object handle(Request request) {
                publish(request, true);
                return new Ok(null, "定时发送设置成功");
            }
        });

        server.route("api/score/termScoreDetail", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.Student s = student(request);
                Db.Clazz c = db.clazz(s.classId);
                return termDetail(s, c, request.param("term", ""), request.param("examType", ""));
            }
        });

        server.route("api/score/commonScorePage", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.Student s = student(request);
                Db.Clazz c = db.clazz(s.classId);
                return commonPage(request, s, c);
            }
        });

        server.route("api/score/scoreGraph", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.Student s = student(request);
                Db.Clazz c = db.clazz(s.classId);
                long subjectId = request.id("subjectId");
                String term = request.param("term", "");
                List<Exam> exams = new ArrayList<>();
                for (Exam e : examsOf(c)) {
                    if (e.type.equals("1") && e.term.equals(term) && shown(request, e, c, subjectId)) {
                        exams.add(e);
                    }
                }
                Collections.sort(exams, new Comparator<Exam>() {
                    @Override
                    public int compare(Exam a, Exam b) {
                        return Long.compare(a.createTime, b.createTime);
                    }
                });
                List<Object> list = new ArrayList<>();
                for (Exam e : exams) {
                    Row r = rowOf(e, s.id, subjectId);
                    if (r != null) {
                        list.add(obj("examType", e.examType, "score", fmt(r.score),
                                "averageScore", fmt(average(rows(e, subjectId, studentsOf(c))))));
                    }
                }
                return list;
            }
        });
    }

    // ---- who may see what

    private static boolean isParent(Db.User user) {
        return user.userType == Db.User.PARENT;
    }

    private Db.User teacher(Request request) {
        if (isParent(request.user())) {
            throw new ApiError("只有老师可以查看");
        }
        return request.user();
    }

    /** The class of the classId field; a teacher must teach it, a parent must have a child in it. */
    private Db.Clazz clazz(Request request) {
        Db.Clazz c = db.clazz(request.id("classId"));
        if (c == null) {
            throw new ApiError("班级不存在");
        }
        Db.User user = request.user();
        boolean allowed = false;
        if (isParent(user)) {
            for (Db.Guardian g : db.guardiansOf(user.id)) {
                Db.Student s = db.student(g.studentId);
                allowed |= s != null && s.classId == c.id;
            }
        } else {
            for (Db.Teaching te : db.teachingOf(user.id)) {
                allowed |= te.classId == c.id;
            }
        }
        if (!allowed) {
            throw new ApiError("没有权限查看该班级的成绩");
        }
        return c;
    }

    /** The student of the studentId field: a parent's own child, or a student of a class the teacher teaches. */
    private Db.Student student(Request request) {
        Db.Student s = db.student(request.id("studentId"));
        if (s == null) {
            throw new ApiError("学生不存在");
        }
        Db.User user = request.user();
        boolean allowed = false;
        if (isParent(user)) {
            for (Db.Guardian g : db.guardiansOf(user.id)) {
                allowed |= g.studentId == s.id;
            }
        } else {
            for (Db.Teaching te : db.teachingOf(user.id)) {
                allowed |= te.classId == s.classId;
            }
        }
        if (!allowed) {
            throw new ApiError("没有权限查看该学生的成绩");
        }
        return s;
    }

    private boolean isHeadTeacher(long teacherId, long classId) {
        for (Db.Teaching te : db.teachingOf(teacherId)) {
            if (te.classId == classId && te.headTeacher) {
                return true;
            }
        }
        return false;
    }

    private boolean teaches(long teacherId, long classId, long subjectId) {
        for (Db.Teaching te : db.teachingOf(teacherId)) {
            if (te.classId == classId && te.subjectId == subjectId) {
                return true;
            }
        }
        return false;
    }

    /** The subject's teacher in that class or the class's head teacher may change a score row. */
    private void mayChange(Request request, Row r) {
        Db.User user = teacher(request);
        long classId = db.student(r.studentId).classId;
        if (!teaches(user.id, classId, r.subjectId) && !isHeadTeacher(user.id, classId)) {
            throw new ApiError("只能修改自己所教科目的成绩");
        }
    }

    /** Teachers see every exam; a parent only what was published to the class and is due. */
    private boolean shown(Request request, Exam e, Db.Clazz c, Long subjectId) {
        if (!isParent(request.user())) {
            return true;
        }
        for (Publication p : due(e, c)) {
            for (SentSubject s : p.subjects) {
                if (subjectId == null || s.subjectId == subjectId) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Publications of an exam to a class whose time has come, oldest first. */
    private List<Publication> due(Exam e, Db.Clazz c) {
        List<Publication> list = new ArrayList<>();
        for (Publication p : t.publications) {
            if (p.examId == e.id && p.classId == c.id && p.sendTime <= t.now()) {
                list.add(p);
            }
        }
        Collections.sort(list, new Comparator<Publication>() {
            @Override
            public int compare(Publication a, Publication b) {
                return Long.compare(a.sendTime, b.sendTime);
            }
        });
        return list;
    }

    // ---- lookups

    private List<Db.Student> studentsOf(Db.Clazz c) {
        List<Db.Student> list = new ArrayList<>();
        for (Db.Student s : db.students) {
            if (s.classId == c.id) {
                list.add(s);
            }
        }
        return list;
    }

    /** The students an exam ranks a class's student among: the grade, or the class of a class test. */
    private List<Db.Student> gradeOf(Exam e) {
        List<Db.Student> list = new ArrayList<>();
        for (Db.Student s : db.students) {
            Db.Clazz c = db.clazz(s.classId);
            if (c != null && c.gradeId == e.gradeId && (e.classId == 0 || e.classId == c.id)) {
                list.add(s);
            }
        }
        return list;
    }

    /** The subjects taught in a class, in subject order. */
    private List<Db.Subject> subjectsOf(Db.Clazz c) {
        List<Db.Subject> list = new ArrayList<>();
        for (Db.Subject s : db.subjects) {
            for (Db.Teaching te : db.teaching) {
                if (te.classId == c.id && te.subjectId == s.id) {
                    list.add(s);
                    break;
                }
            }
        }
        return list;
    }

    private List<Exam> examsOf(Db.Clazz c) {
        List<Exam> list = new ArrayList<>();
        for (Exam e : t.exams) {
            if (e.gradeId == c.gradeId && (e.classId == 0 || e.classId == c.id) && !rows(e, null, studentsOf(c)).isEmpty()) {
                list.add(e);
            }
        }
        return list;
    }

    /** The exam of a class by its names and a subject it has scores in; a null name or type matches any. */
    private Exam exam(Db.Clazz c, String term, String type, String examType, String examName, long subjectId) {
        for (Exam e : examsOf(c)) {
            if (e.term.equals(term) && e.examType.equals(examType)
                    && (type == null || type.isEmpty() || e.type.equals(type))
                    && (examName == null || e.examName.equals(examName))
                    && !rows(e, subjectId, studentsOf(c)).isEmpty()) {
                return e;
            }
        }
        return null;
    }

    /** The score rows of an exam for these students, of one subject or (null) of all. */
    private List<Row> rows(Exam e, Long subjectId, List<Db.Student> students) {
        Set<Long> ids = new LinkedHashSet<>();
        for (Db.Student s : students) {
            ids.add(s.id);
        }
        List<Row> list = new ArrayList<>();
        for (Row r : t.scores) {
            if (r.examId == e.id && (subjectId == null || r.subjectId == subjectId) && ids.contains(r.studentId)) {
                list.add(r);
            }
        }
        return list;
    }

    private Row rowOf(Exam e, long studentId, long subjectId) {
        for (Row r : t.scores) {
            if (r.examId == e.id && r.studentId == studentId && r.subjectId == subjectId) {
                return r;
            }
        }
        return null;
    }

    private Row row(Request request) {
        long id = request.id("id");
        for (Row r : t.scores) {
            if (r.id == id) {
                return r;
            }
        }
        throw new ApiError("成绩不存在");
    }

    private Exam examById(long id) {
        for (Exam e : t.exams) {
            if (e.id == id) {
                return e;
            }
        }
        return null;
    }

    private Evaluation evaluation(long classId, long studentId, String term, String examType) {
        for (Evaluation ev : t.evaluations) {
            if (ev.classId == classId && ev.studentId == studentId && ev.term.equals(term) && ev.examType.equals(examType)) {
                return ev;
            }
        }
        return null;
    }

    private Db.User headTeacherOf(Db.Clazz c) {
        for (Db.Teaching te : db.teaching) {
            if (te.classId == c.id && te.headTeacher) {
                return db.user(te.teacherId);
            }
        }
        return null;
    }

    // ---- statistics

    /** 1 + the number of classmates with a higher score in the same exam and subject. */
    private int classRank(Row r) {
        Exam e = examById(r.examId);
        return rank(r, rows(e, r.subjectId, studentsOf(db.clazz(db.student(r.studentId).classId))));
    }

    /** 1 + the number of students of the grade with a higher score in the same exam and subject. */
    private int gradeRank(Row r) {
        Exam e = examById(r.examId);
        return rank(r, rows(e, r.subjectId, gradeOf(e)));
    }

    private static int rank(Row r, List<Row> among) {
        int higher = 0;
        for (Row o : among) {
            if (o.score > r.score) {
                higher++;
            }
        }
        return higher + 1;
    }

    static double average(List<Row> rows) {
        double sum = 0;
        for (Row r : rows) {
            sum += r.score;
        }
        return rows.isEmpty() ? 0 : sum / rows.size();
    }

    /** Population standard deviation. */
    static double deviation(List<Row> rows) {
        double mean = average(rows);
        double sum = 0;
        for (Row r : rows) {
            sum += (r.score - mean) * (r.score - mean);
        }
        return rows.isEmpty() ? 0 : Math.sqrt(sum / rows.size());
    }

    private static double percent(int part, int whole) {
        return whole == 0 ? 0 : 100.0 * part / whole;
    }

    private static List<Row> byScore(List<Row> rows) {
        List<Row> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, new Comparator<Row>() {
            @Override
            public int compare(Row a, Row b) {
                return Double.compare(b.score, a.score);
            }
        });
        return sorted;
    }

    /** "a-b": a <= score < b + 1; "a": score >= a. */
    static double[] band(String stage) {
        try {
            String[] ends = stage.trim().split("-");
            double from = Double.parseDouble(ends[0]);
            double to = ends.length > 1 ? Double.parseDouble(ends[1]) + 1 : Double.MAX_VALUE;
            return new double[]{from, to};
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            throw new ApiError("分数段无效");
        }
    }

    /** Up to two decimals, no trailing zeros: 88.0 -> "88", 87.5 -> "87.5". */
    static String fmt(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** The analysis (ScoreAnalyzeBean) of one class's scores in one subject of one exam. */
    private Map<String, Object> analyze(List<Row> rows) {
        int n = rows.size();
        double high = 0;
        double low = n == 0 ? 0 : FULL;
        int pass = 0;
        int good = 0;
        int[] bands = new int[BAND_FROM.length];
        int[] levels = new int[4];
        for (Row r : rows) {
            high = Math.max(high, r.score);
            low = Math.min(low, r.score);
            pass += r.score >= 60 ? 1 : 0;
            good += r.score >= 80 ? 1 : 0;
            for (int i = BAND_FROM.length - 1; i >= 0; i--) {
                if (r.score >= BAND_FROM[i]) {
                    bands[i]++;
                    break;
                }
            }
            levels[r.score >= 90 ? 0 : r.score >= 80 ? 1 : r.score >= 60 ? 2 : 3]++;
        }
        List<Object> stageList = new ArrayList<>();
        for (int i = 0; i < bands.length; i++) {
            stageList.add(obj("stage", BAND_NAME[i], "count", String.valueOf(bands[i])));
        }
        String[] levelNames = {"优秀", "良好", "及格", "不及格"};
        List<Object> goodList = new ArrayList<>();
        for (int i = 0; i < levels.length; i++) {
            goodList.add(obj("stage", levelNames[i], "count", String.valueOf(levels[i])));
        }
        List<Object> threeName = new ArrayList<>();
        for (Row r : byScore(rows)) {
            if (threeName.size() < 3) {
                threeName.add(obj("studentName", db.student(r.studentId).studentName, "score", fmt(r.score)));
            }
        }
        return obj("averageScore", fmt(average(rows)),
                "higScore", fmt(high),
                "lowScore", fmt(low),
                "passRate", fmt(percent(pass, n)),
                "goodRate", fmt(percent(good, n)),
                "standardDeviation", fmt(deviation(rows)),
                "stageList", stageList,
                "goodList", goodList,
                "threeName", threeName);
    }

    /**
     * The whole-class table of a term exam (ScoreAllBean): a header (name, the subjects, total,
     * class rank, comment) and one row per student ranked by total; each row carries the student's
     * id after its last column.
     */
    private Map<String, Object> classTable(Db.Clazz c, String term, String examType, Long studentId) {
        List<Db.Subject> subjects = new ArrayList<>();
        Exam exam = null;
        for (Db.Subject s : subjectsOf(c)) {
            Exam e = exam(c, term, "1", examType, null, s.id);
            if (e != null) {
                exam = e;
                subjects.add(s);
            }
        }
        List<Object> titles = new ArrayList<>();
        List<List<String>> lines = new ArrayList<>();
        if (exam != null) {
            titles.add(obj("subjectName", "姓名"));
            for (Db.Subject s : subjects) {
                titles.add(obj("subjectName", s.subjectName));
            }
            titles.add(obj("subjectName", "总分"));
            titles.add(obj("subjectName", "班级排名"));
            titles.add(obj("subjectName", "评价"));
            List<Db.Student> students = studentsOf(c);
            final Map<Long, Double> totals = new LinkedHashMap<>();
            for (Db.Student st : students) {
                double total = 0;
                for (Db.Subject s : subjects) {
                    Row r = rowOf(exam(c, term, "1", examType, null, s.id), st.id, s.id);
                    total += r == null ? 0 : r.score;
                }
                totals.put(st.id, total);
            }
            Collections.sort(students, new Comparator<Db.Student>() {
                @Override
                public int compare(Db.Student a, Db.Student b) {
                    return Double.compare(totals.get(b.id), totals.get(a.id));
                }
            });
            for (Db.Student st : students) {
                if (studentId != null && studentId != st.id) {
                    continue;
                }
                List<String> line = new ArrayList<>();
                line.add(st.studentName);
                for (Db.Subject s : subjects) {
                    Row r = rowOf(exam(c, term, "1", examType, null, s.id), st.id, s.id);
                    line.add(r == null ? "" : fmt(r.score));
                }
                line.add(fmt(totals.get(st.id)));
                int higher = 0;
                for (double other : totals.values()) {
                    higher += other > totals.get(st.id) ? 1 : 0;
                }
                line.add(String.valueOf(higher + 1));
                Evaluation ev = evaluation(c.id, st.id, term, examType);
                line.add(ev == null ? "" : ev.content);
                line.add(String.valueOf(st.id));
                lines.add(line);
            }
        }
        return obj("data", obj("tableTile", titles, "strings", lines));
    }

    // ---- publishing

    /** The body of sendScore / sendScoreTiming (SendScoreJson / SendScoreTimeJson). */
    static class SendBody {
        Long classId;
        String term;
        Integer type;
        String examType;
        String examName;
        Integer teahcerType;
        Long sendTime;
        List<SentSubject> sendScores;
    }

    private void publish(Request request, boolean timed) {
        Db.User user = teacher(request);
        SendBody body;
        try {
            body = Json.GSON.fromJson(request.bodyText(), SendBody.class);
        } catch (JsonParseException e) {
            throw new ApiError("数据格式错误");
        }
        if (body == null || body.classId == null) {
            throw new ApiError("classId不能为空");
        }
        Db.Clazz c = db.clazz(body.classId);
        if (c == null) {
            throw new ApiError("班级不存在");
        }
        if (body.sendScores == null || body.sendScores.isEmpty()) {
            throw new ApiError("请选择要发送的成绩");
        }
        long now = t.now();
        long sendTime = now;
        if (timed) {
            if (body.sendTime == null || body.sendTime < now - PAST_SLACK_MS) {
                throw new ApiError("定时发送时间已过");
            }
            sendTime = body.sendTime;
        }
        int teacherType = body.teahcerType != null && body.teahcerType == 1 ? 1 : 0;
        if (teacherType == 1 && !isHeadTeacher(user.id, c.id)) {
            throw new ApiError("只有班主任可以发送全班成绩");
        }
        String type = body.type == null ? null : String.valueOf(body.type);
        String examName = body.examName == null || body.examName.isEmpty() ? null : body.examName;
        Map<Long, Publication> byExam = new LinkedHashMap<>();
        for (SentSubject s : body.sendScores) {
            if (teacherType == 0 && !teaches(user.id, c.id, s.subjectId)) {
                throw new ApiError("只能发送自己所教科目的成绩");
            }
            Exam e = exam(c, body.term, type, body.examType, examName, s.subjectId);
            if (e == null) {
                throw new ApiError("没有找到这次考试的成绩");
            }
            Publication p = byExam.get(e.id);
            if (p == null) {
                p = new Publication();
                p.id = db.nextId();
                p.examId = e.id;
                p.classId = c.id;
                p.teacherType = teacherType;
                p.teacherId = user.id;
                p.sendTime = sendTime;
                byExam.put(e.id, p);
            }
            p.subjects.add(s);
        }
        t.publications.addAll(byExam.values());
    }

    /** The subjects a class's parents see of an exam from one kind of publication; the latest flags win. */
    private Map<Long, Object[]> sent(Exam e, Db.Clazz c, int teacherType) {
        Map<Long, Object[]> sent = new LinkedHashMap<>();
        for (Publication p : due(e, c)) {
            if (p.teacherType == teacherType) {
                for (SentSubject s : p.subjects) {
                    sent.put(s.subjectId, new Object[]{s, p});
                }
            }
        }
        return sent;
    }

    /** One published score as the parent's screens read it (both OutDto beans). */
    private Map<String, Object> published(Exam e, Db.Clazz c, Row r, SentSubject s, Publication p) {
        Db.User teacher = db.user(p.teacherId);
        return obj("subjectName", db.subject(r.subjectId).subjectName,
                "score", fmt(r.score),
                "averageScore", s.averageScore == 1 ? fmt(average(rows(e, r.subjectId, studentsOf(c)))) : "",
                "classRanking", s.classRanking == 1 ? String.valueOf(classRank(r)) : "",
                "gradeRanking", s.gradeRanking == 1 ? String.valueOf(gradeRank(r)) : "",
                "studentCount", String.valueOf(studentsOf(c).size()),
                "gradeStudentCount", String.valueOf(gradeOf(e).size()),
                "content", r.content,
                "createTime", String.valueOf(p.sendTime),
                "examName", e.examName,
                "examType", e.examType,
                "term", e.term,
                "subjectstatus", "1",
                "teacherName", teacher == null ? "" : teacher.userName,
                "teacherImage", teacher == null ? "" : teacher.avatarImg);
    }

    /** A student's report of one term exam (TermScoreDetailBean). */
    private Map<String, Object> termDetail(Db.Student st, Db.Clazz c, String term, String examType) {
        List<Object> head = new ArrayList<>();
        List<Object> subject = new ArrayList<>();
        long headTime = 0;
        String gradeCount = "";
        for (Exam e : examsOf(c)) {
            if (!e.type.equals("1") || !e.term.equals(term) || !e.examType.equals(examType)) {
                continue;
            }
            gradeCount = String.valueOf(gradeOf(e).size());
            Map<Long, Object[]> byHead = sent(e, c, 1);
            Map<Long, Object[]> bySubject = sent(e, c, 0);
            for (Db.Subject s : subjectsOf(c)) {
                Row r = rowOf(e, st.id, s.id);
                if (r == null) {
                    continue;
                }
                Object[] h = byHead.get(s.id);
                if (h != null) {
                    Map<String, Object> one = published(e, c, r, (SentSubject) h[0], (Publication) h[1]);
                    head.add(one);
                    headTime = Math.max(headTime, ((Publication) h[1]).sendTime);
                }
                Object[] sub = bySubject.get(s.id);
                if (sub != null) {
                    subject.add(published(e, c, r, (SentSubject) sub[0], (Publication) sub[1]));
                }
            }
        }
        Db.User headTeacher = headTeacherOf(c);
        Evaluation ev = evaluation(c.id, st.id, term, examType);
        return obj("examType", examType,
                "createTime", headTime == 0 ? "" : String.valueOf(headTime),
                "content", ev == null ? "" : ev.content,
                "teacherName", headTeacher == null ? "" : headTeacher.userName,
                "teacherImage", headTeacher == null ? "" : headTeacher.avatarImg,
                "studentCount", String.valueOf(studentsOf(c).size()),
                "gradeStudentCount", gradeCount,
                "headTeacherOutDto", head,
                "subjectTeacherOutDto", subject);
    }

    /** A student's published regular-test scores, newest first, one page (CommonScoreBean). */
    private Map<String, Object> commonPage(Request request, Db.Student st, Db.Clazz c) {
        Long subjectId = optionalId(request.param("subjectId"));
        String term = request.param("term", "");
        int pageNo = Math.max(1, intParam(request, "pageNo", 1));
        int pageSize = Math.max(1, intParam(request, "pageSize", 20));
        List<Exam> exams = new ArrayList<>();
        for (Exam e : examsOf(c)) {
            if (e.type.equals("2") && (term.isEmpty() || e.term.equals(term))) {
                exams.add(e);
            }
        }
        Collections.sort(exams, new Comparator<Exam>() {
            @Override
            public int compare(Exam a, Exam b) {
                return Long.compare(b.createTime, a.createTime);
            }
        });
        List<Object> all = new ArrayList<>();
        for (Exam e : exams) {
            Map<Long, Object[]> sent = sent(e, c, 0);
            sent.putAll(sent(e, c, 1));
            for (Db.Subject s : subjectsOf(c)) {
                Row r = rowOf(e, st.id, s.id);
                if (r == null || (subjectId != null && subjectId != s.id)) {
                    continue;
                }
                Object[] one = sent.get(s.id);
                if (one != null) {
                    all.add(published(e, c, r, (SentSubject) one[0], (Publication) one[1]));
                }
            }
        }
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return obj("pageNo", pageNo, "pageSize", pageSize, "totalCount", all.size(),
                "data", new ArrayList<>(all.subList(from, to)));
    }

    // ---- fields

    /** "" and absent mean the term exams ("1"). */
    private static String type(String type) {
        return type == null || type.isEmpty() ? "1" : type;
    }

    private static Long optionalId(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数无效");
        }
    }

    private static int intParam(Request request, String name, int fallback) {
        String value = request.param(name, "");
        try {
            return value.isEmpty() ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(name + "无效");
        }
    }

    /** Term names in the seed's order (newest first), unknown ones after them. */
    private List<String> orderedTerms(Set<String> found) {
        List<String> list = new ArrayList<>();
        for (String term : t.terms) {
            if (found.contains(term)) {
                list.add(term);
            }
        }
        for (String term : found) {
            if (!list.contains(term)) {
                list.add(term);
            }
        }
        return list;
    }
}
