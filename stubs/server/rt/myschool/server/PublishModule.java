// Part of the replacement school server (a test source, no part of the app): publishing notices, news and
// homework, drafts and approvals.
package rt.myschool.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static rt.myschool.server.Json.obj;

/**
 * Publishing and approvals: notices (types, classes and teachers as recipients, approvers, copy
 * users, sign-back date), news and school style (with drafts), homework to classes, the approval
 * lists with approve and reject, the department-teacher tree and the class tree, a teacher's
 * classes, the head teacher's homework view and the parents' activation state.
 * <p>
 * The tables (Publications, Homeworks) are the ones the home lists read: other modules use the
 * static accessors noticesFor, published, homeworkOfClass and markRead.
 */
public class PublishModule implements Module {

    /** Audit states of a publication (shenpiDetaiBean.auditStatus). */
    public static final String DRAFT = "0";
    public static final String WAITING = "1";
    public static final String APPROVED = "2";
    public static final String REJECTED = "3";

    /** newsStyleType of school style, news and recommended (推荐); notices use the codes of dict notify_type. */
    public static final String STYLE = "1";
    public static final String NEWS = "2";
    public static final String RECOMMENDED = "6";

    /** A notice, a news item or a school-style item. */
    public static class Publication {
        public long id;
        public boolean notice;
        public String newsStyleType;
        public String title = "";
        public String content = "";
        public String titleImgUrl = "";
        public String shareLink = "";
        public String attachPaths = "";
        public String attachNames = "";
        public long createUserId;
        public long createTime;
        /** Classes whose parents receive a notice. */
        public List<Long> classIds = new ArrayList<>();
        /** Teachers who receive a notice. */
        public List<Long> userIds = new ArrayList<>();
        public List<Long> approverIds = new ArrayList<>();
        /** Approvers set by the school for the type (the rest were picked by the author). */
        public List<Long> fixedApproverIds = new ArrayList<>();
        public List<Long> copyIds = new ArrayList<>();
        public List<Long> fixedCopyIds = new ArrayList<>();
        /** Sign-back deadline of a countersign notice (ms), 0 if none. */
        public long signExp;
        public String auditStatus = DRAFT;
        public long approverId;
        public long auditTime;
        public String remark = "";
        public Set<Long> readUserIds = new HashSet<>();

        public boolean isPublished() {
            return APPROVED.equals(auditStatus);
        }
    }

    public static class Publications {
        public final List<Publication> list = new ArrayList<>();
    }

    /** One homework of one class (a homework sent to three classes is three rows). */
    public static class Homework {
        public long id;
        public String title = "";
        public long subjectId;
        public long classId;
        public long createUserId;
        public long createTime;
        public long finishTime;
        public String content = "";
        public String attachPaths = "";
        public String attachNames = "";
        public Set<Long> readUserIds = new HashSet<>();
    }

    public static class Homeworks {
        public final List<Homework> list = new ArrayList<>();
    }

    /** seed-publish.json */
    static class Seed {
        List<Dict> dicts = new ArrayList<>();
        List<Department> departments = new ArrayList<>();
        List<ApprovalSetting> approvalSettings = new ArrayList<>();
    }

    static class Dict {
        String dictType;
        String dictCode;
        String dictName;
    }

    static class Department {
        long id;
        long parentId;
        String departmentName;
        List<Long> teacherIds = new ArrayList<>();
    }

    static class ApprovalSetting {
        String newsStyleType;
        /** Whether the author is asked for approvers and copy users. */
        boolean approval;
        List<Long> approverIds = new ArrayList<>();
        List<Long> copyIds = new ArrayList<>();
    }

    // ---- accessors for the other modules --------------------------------------------------

    public static List<Publication> publications(Db db) {
        return db.table(Publications.class).list;
    }

    public static List<Homework> homeworks(Db db) {
        return db.table(Homeworks.class).list;
    }

    /**
     * The published notices a user receives, newest first: a parent those sent to the class of
     * the given child, a teacher those sent to him or her, copied to or written by him or her.
     */
    public static List<Publication> noticesFor(Db db, Db.User user, long studentId) {
        Db.Student student = db.student(studentId);
        List<Publication> list = new ArrayList<>();
        for (Publication p : publications(db)) {
            if (!p.notice || !p.isPublished()) {
                continue;
            }
            boolean mine = user.userType == Db.User.PARENT
                    ? student != null && p.classIds.contains(student.classId) && isGuardian(db, user.id, studentId)
                    : p.userIds.contains(user.id) || p.copyIds.contains(user.id) || p.createUserId == user.id;
            if (mine) {
                list.add(p);
            }
        }
        Collections.reverse(list);
        return list;
    }

    /** The published news ("2") or school style ("1") items, newest first. */
    public static List<Publication> published(Db db, String newsStyleType) {
        List<Publication> list = new ArrayList<>();
        for (Publication p : publications(db)) {
            if (!p.notice && p.isPublished() && p.newsStyleType.equals(newsStyleType)) {
                list.add(p);
            }
        }
        Collections.reverse(list);
        return list;
    }

    /** The homework of a class, newest first. */
    public static List<Homework> homeworkOfClass(Db db, long classId) {
        List<Homework> list = new ArrayList<>();
        for (Homework h : homeworks(db)) {
            if (h.classId == classId) {
                list.add(h);
            }
        }
        Collections.reverse(list);
        return list;
    }

    /** Records that a user opened a notice, news item or homework (read receipts, unread counts). */
    public static void markRead(Db db, long id, long userId) {
        for (Publication p : publications(db)) {
            if (p.id == id) {
                p.readUserIds.add(userId);
            }
        }
        for (Homework h : homeworks(db)) {
            if (h.id == id) {
                h.readUserIds.add(userId);
            }
        }
    }

    /** Display name of a notice type or of news/style ("" if unknown). */
    public static String typeName(Db db, Publication p) {
        return dictName(db, p.notice ? "notify_type" : "news_style_type", p.newsStyleType);
    }

    // ---- routes ------------------------------------------------------------------------------

    @Override
    public void register(SchoolServer server) {
        final Db db = server.db();
        Seed seed = SchoolServer.seed("seed-publish.json", Seed.class);
        Seed table = db.table(Seed.class);
        table.dicts = seed.dicts;
        table.departments = seed.departments;
        table.approvalSettings = seed.approvalSettings;

        server.route("api/dict/list", request -> {
            String type = request.required("dictType");
            List<Object> list = new ArrayList<>();
            for (Dict d : db.table(Seed.class).dicts) {
                if (d.dictType.equals(type)) {
                    list.add(obj("dictCode", d.dictCode, "dictName", d.dictName));
                }
            }
            return list;
        });

        server.route("api/approval/approvalCopyUser", request -> {
            ApprovalSetting setting = setting(db, request.param("newsStyleType", ""));
            return obj("isValid", String.valueOf(setting != null && setting.approval),
                    "approvalUserList", people(db, setting == null ? null : setting.approverIds),
                    "copyUserList", people(db, setting == null ? null : setting.copyIds));
        });

        server.route("api/department/departmentUsersTree", request -> departmentTree(db, 0));

        server.route("api/grade/classGradeTree", request -> {
            List<Object> grades = new ArrayList<>();
            for (Db.Grade g : db.grades) {
                List<Object> classes = new ArrayList<>();
                for (Db.Clazz c : db.classes) {
                    if (c.gradeId == g.id) {
                        classes.add(obj("gradeId", str(g.id), "gradeName", g.name, "classId", str(c.id),
                                "className", c.className, "childTreeList", new ArrayList<>()));
                    }
                }
                grades.add(obj("gradeId", str(g.id), "gradeName", g.name, "classId", "", "className", "",
                        "childTreeList", classes));
            }
            return grades;
        });

        server.route("api/homework/classTeacher", request -> {
            List<Object> list = new ArrayList<>();
            for (Db.Clazz c : taughtClasses(db, teacher(request).id)) {
                list.add(obj("classId", str(c.id), "className", c.className, "gradeId", str(c.gradeId),
                        "gradeName", db.gradeName(c)));
            }
            return list;
        });

        server.route("api/schoolNews/saveNotice", request -> {
            Db.User user = teacher(request);
            Publication p = target(db, request, user, true);
            p.title = request.param("title", "").trim();
            p.content = request.param("content", "");
            p.newsStyleType = request.param("newsStyleType", "");
            p.classIds = classIds(db, request.param("classIds", ""));
            p.userIds = teacherIds(db, request.param("userIds", ""));
            p.attachPaths = request.param("attachPaths", "");
            p.attachNames = request.param("attachNames", "");
            p.signExp = time(request.param("signExp", ""), "signExp");
            if (p.title.isEmpty()) {
                throw new ApiError("标题不能为空");
            }
            if (dictName(db, "notify_type", p.newsStyleType).isEmpty()) {
                throw new ApiError("请选择通知类型");
            }
            if (p.classIds.isEmpty() && p.userIds.isEmpty()) {
                throw new ApiError("请选择接收人");
            }
            if ("9".equals(p.newsStyleType) && p.signExp == 0) {
                throw new ApiError("请选择会签截止时间");
            }
            return new Ok(null, save(db, request, p));
        });

        server.route("api/schoolNews/save", request -> {
            Db.User user = teacher(request);
            Publication p = target(db, request, user, false);
            p.title = request.param("title", "").trim();
            p.content = request.param("content", "");
            p.newsStyleType = request.param("newsStyleType", "");
            p.titleImgUrl = request.param("titleImgUrl", "");
            p.shareLink = request.param("shareLink", "");
            if (p.title.isEmpty()) {
                throw new ApiError("标题不能为空");
            }
            if (dictName(db, "news_style_type", p.newsStyleType).isEmpty()) {
                throw new ApiError("请选择类型");
            }
            if (p.content.trim().isEmpty() && p.shareLink.trim().isEmpty()) {
                throw new ApiError("内容不能为空");
            }
            return new Ok(obj("receiveBonusPoint", ""), save(db, request, p));
        });

        server.route("api/homework/save", request -> {
            Db.User user = teacher(request);
            String title = request.param("title", "").trim();
            if (title.isEmpty()) {
                throw new ApiError("标题不能为空");
            }
            long subjectId = request.id("subjectId");
            if (db.subject(subjectId) == null) {
                throw new ApiError("科目不存在");
            }
            List<Long> classIds = classIds(db, request.param("classIds", ""));
            if (classIds.isEmpty()) {
                throw new ApiError("请选择班级");
            }
            List<Long> taught = new ArrayList<>();
            for (Db.Clazz c : taughtClasses(db, user.id)) {
                taught.add(c.id);
            }
            if (!taught.containsAll(classIds)) {
                throw new ApiError("只能给任教的班级布置作业");
            }
            long finishTime = time(request.required("finishTime"), "finishTime");
            for (long classId : classIds) {
                Homework h = new Homework();
                h.id = db.nextId();
                h.title = title;
                h.subjectId = subjectId;
                h.classId = classId;
                h.createUserId = user.id;
                h.createTime = System.currentTimeMillis();
                h.finishTime = finishTime;
                h.content = request.param("content", "");
                h.attachPaths = request.param("attachPaths", "");
                h.attachNames = request.param("attachNames", "");
                homeworks(db).add(h);
            }
            PointsModule.taskDone(db, user.id, "作业");
            return new Ok(null, "作业发布成功");
        });

        server.route("api/approval/list", request -> {
            Db.User user = request.user();
            boolean waiting = WAITING.equals(request.param("auditStatusType", WAITING));
            List<Object> list = new ArrayList<>();
            for (Publication p : reversed(publications(db))) {
                if (!p.approverIds.contains(user.id)) {
                    continue;
                }
                boolean open = WAITING.equals(p.auditStatus);
                boolean handled = APPROVED.equals(p.auditStatus) || REJECTED.equals(p.auditStatus);
                if (waiting ? open : handled) {
                    list.add(row(db, p));
                }
            }
            return page(list, request);
        });

        server.route("api/approval/copyList", request -> {
            Db.User user = request.user();
            List<Object> list = new ArrayList<>();
            for (Publication p : reversed(publications(db))) {
                if (!DRAFT.equals(p.auditStatus) && p.copyIds.contains(user.id)) {
                    list.add(row(db, p));
                }
            }
            return page(list, request);
        });

        server.route("api/approval/noReadApprover", request -> {
            for (Publication p : publications(db)) {
                if (WAITING.equals(p.auditStatus) && p.approverIds.contains(request.user().id)) {
                    return true;
                }
            }
            return false;
        });

        server.route("api/approval/approvalPage", request -> {
            Publication p = publicationOrSeeded(db, request.id("id"));
            long me = request.user().id;
            if (p.createUserId != me && !p.approverIds.contains(me) && !p.copyIds.contains(me)) {
                throw new ApiError("没有查看权限");
            }
            return detail(db, p);
        });

        server.route("api/approval/auditStatus", request -> {
            Publication p = publication(db, request.id("id"));
            String status = request.required("auditStatus");
            if (!p.approverIds.contains(request.user().id)) {
                throw new ApiError("您不是审批人");
            }
            if (!WAITING.equals(p.auditStatus)) {
                throw new ApiError("已审批");
            }
            if (!APPROVED.equals(status) && !REJECTED.equals(status)) {
                throw new ApiError("auditStatus无效");
            }
            p.auditStatus = status;
            p.approverId = request.user().id;
            p.auditTime = System.currentTimeMillis();
            p.remark = request.param("remark", "");
            return new Ok(null, APPROVED.equals(status) ? "审批通过" : "已拒绝");
        });

        server.route("api/userPublish/publishList", request -> {
            String type = request.required("publishType");
            List<Object> list = new ArrayList<>();
            for (HomeModule.Item i : HomeModule.newest(sent(db, request.user()))) {
                if (i.homework && "4".equals(type)) {
                    for (long classId : i.classIds) {
                        list.add(homeworkRow(db, i, classId));
                    }
                } else if (publishType(i).equals(type)) {
                    list.add(newsRow(db, i));
                }
            }
            return page(list, request);
        });

        server.route("api/userPublish/draftList", request -> drafts(db, request, false, request.param("newsStyleType", "")));
        server.route("api/userPublish/draftNoticeList", request -> drafts(db, request, true, null));
        // homework is published at once (api/homework/save has no draft state)
        server.route("api/userPublish/draftHomeworkList", request -> page(new ArrayList<>(), request));

        server.route("api/userCenter/myRlease", request -> {
            long me = request.user().id;
            int[] counts = new int[5];
            for (HomeModule.Item i : sent(db, request.user())) {
                // a homework counts once a class, as it is listed
                counts[Integer.parseInt(publishType(i))] += i.homework ? i.classIds.size() : 1;
            }
            return obj("id", me, "numberStyle", counts[1], "numberNews", counts[2], "numberNotics", counts[3],
                    "numberHomework", counts[4], "numberCount", counts[1] + counts[2] + counts[3] + counts[4]);
        });

        // api/userPublish/deleteSchoolNews and deleteHomework are the home module's (HomeModule),
        // on these same tables

        server.route("api/homework/headTeacherClass", request -> {
            List<Object> list = new ArrayList<>();
            for (Db.Teaching t : db.teachingOf(request.user().id)) {
                Db.Clazz c = db.clazz(t.classId);
                if (t.headTeacher && c != null) {
                    list.add(obj("classId", str(c.id), "className", c.className, "gradeName", db.gradeName(c)));
                }
            }
            return list;
        });

        server.route("api/homework/classHomeworkPage", request -> {
            long classId = request.id("classId");
            headTeacherOf(db, request.user(), classId);
            List<Object> list = new ArrayList<>();
            for (Homework h : homeworkOfClass(db, classId)) {
                list.add(homeworkRow(db, HomeModule.item(db, h.id), classId));
            }
            return page(list, request);
        });

        server.route("api/userCenter/activateParentList", request -> {
            long classId = request.id("classId");
            headTeacherOf(db, request.user(), classId);
            List<AccountModule.Pending> pending = db.table(AccountModule.Accounts.class).pending;
            List<Object> rows = new ArrayList<>();
            for (Db.Student s : db.students) {
                if (s.classId != classId) {
                    continue;
                }
                boolean any = false;
                for (Db.Guardian g : db.guardians) {
                    Db.User parent = db.user(g.userId);
                    if (g.studentId == s.id && parent != null) {
                        any = true;
                        rows.add(activation(s, g, parent, "1"));
                    }
                }
                // accounts the school set up that the parent has not activated yet
                for (AccountModule.Pending p : pending) {
                    for (Db.Guardian g : p.guardians) {
                        if (g.studentId == s.id) {
                            any = true;
                            rows.add(activation(s, g, p.user, "0"));
                        }
                    }
                }
                if (!any) {
                    rows.add(obj("realName", "", "nickName", s.studentName, "idStatus", "0"));
                }
            }
            return obj("statusList", rows);
        });
    }

    /** A row of ActivateParentListBean.statusList. */
    private static Map<String, Object> activation(Db.Student s, Db.Guardian g, Db.User parent, String idStatus) {
        return obj("realName", parent.userName, "nickName", s.studentName + " " + g.kinshipName, "idStatus", idStatus);
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static boolean isGuardian(Db db, long userId, long studentId) {
        for (Db.Guardian g : db.guardiansOf(userId)) {
            if (g.studentId == studentId) {
                return true;
            }
        }
        return false;
    }

    private static String str(long id) {
        return String.valueOf(id);
    }

    private static Db.User teacher(Request request) {
        if (request.user().userType != Db.User.TEACHER) {
            throw new ApiError("只有老师可以发布");
        }
        return request.user();
    }

    private static void headTeacherOf(Db db, Db.User user, long classId) {
        for (Db.Teaching t : db.teachingOf(user.id)) {
            if (t.headTeacher && t.classId == classId) {
                return;
            }
        }
        throw new ApiError("您不是该班班主任");
    }

    private static List<Db.Clazz> taughtClasses(Db db, long teacherId) {
        Map<Long, Db.Clazz> classes = new LinkedHashMap<>();
        for (Db.Teaching t : db.teachingOf(teacherId)) {
            Db.Clazz c = db.clazz(t.classId);
            if (c != null) {
                classes.put(c.id, c);
            }
        }
        return new ArrayList<>(classes.values());
    }

    static String dictName(Db db, String type, String code) {
        for (Dict d : db.table(Seed.class).dicts) {
            if (d.dictType.equals(type) && d.dictCode.equals(code)) {
                return d.dictName;
            }
        }
        return "";
    }

    private static ApprovalSetting setting(Db db, String newsStyleType) {
        for (ApprovalSetting s : db.table(Seed.class).approvalSettings) {
            if (s.newsStyleType.equals(newsStyleType)) {
                return s;
            }
        }
        return null;
    }

    /** ApprovalCopyBean rows of the school's fixed approvers or copy users (flag "true"). */
    private static List<Object> people(Db db, List<Long> ids) {
        List<Object> list = new ArrayList<>();
        if (ids != null) {
            for (long id : ids) {
                Db.User u = db.user(id);
                if (u != null) {
                    list.add(obj("userId", str(u.id), "teacherName", u.userName, "avatarImg", u.avatarImg, "flag", "true"));
                }
            }
        }
        return list;
    }

    /** NoticeTeacherTreeBean nodes under a department (0: the roots); a teacher is a leaf. */
    private static List<Object> departmentTree(Db db, long parentId) {
        List<Object> list = new ArrayList<>();
        for (Department d : db.table(Seed.class).departments) {
            if (d.parentId != parentId) {
                continue;
            }
            List<Object> children = departmentTree(db, d.id);
            for (long teacherId : d.teacherIds) {
                Db.User u = db.user(teacherId);
                if (u != null) {
                    // a teacher node's id is unique across departments, as the pickers key rows by it
                    children.add(obj("id", str(d.id * 100000 + u.id), "parentId", str(d.id), "userId", str(u.id),
                            "teacherName", u.userName, "loginName", u.loginName, "avatarImg", u.avatarImg,
                            "departmentName", "", "childTreeList", new ArrayList<>()));
                }
            }
            list.add(obj("id", str(d.id), "parentId", str(d.parentId), "userId", "", "teacherName", "",
                    "loginName", "", "avatarImg", "", "departmentName", d.departmentName, "childTreeList", children));
        }
        return list;
    }

    private static List<Long> ids(String text, String what) {
        List<Long> list = new ArrayList<>();
        for (String part : text.split(",")) {
            if (!part.trim().isEmpty()) {
                try {
                    long id = Long.parseLong(part.trim());
                    if (!list.contains(id)) {
                        list.add(id);
                    }
                } catch (NumberFormatException e) {
                    throw new ApiError(what + "无效");
                }
            }
        }
        return list;
    }

    private static List<Long> classIds(Db db, String text) {
        List<Long> list = ids(text, "classIds");
        for (long id : list) {
            if (db.clazz(id) == null) {
                throw new ApiError("班级不存在");
            }
        }
        return list;
    }

    private static List<Long> teacherIds(Db db, String text) {
        List<Long> list = ids(text, "userIds");
        for (long id : list) {
            Db.User u = db.user(id);
            if (u == null || u.userType != Db.User.TEACHER) {
                throw new ApiError("接收人不存在");
            }
        }
        return list;
    }

    /** A time given as milliseconds or as a day "yyyy-MM-dd"; "" is 0. */
    static long time(String text, String what) {
        String t = text == null ? "" : text.trim();
        if (t.isEmpty()) {
            return 0;
        }
        if (t.matches("\\d+")) {
            return Long.parseLong(t);
        }
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            day.setLenient(false);
            return day.parse(t).getTime();
        } catch (ParseException e) {
            throw new ApiError(what + "无效");
        }
    }

    /** The draft named by the id field (the caller's own), or a new publication. */
    private static Publication target(Db db, Request request, Db.User user, boolean notice) {
        String id = request.param("id", "");
        if (id.isEmpty()) {
            Publication p = new Publication();
            p.notice = notice;
            p.createUserId = user.id;
            return p;
        }
        Publication p = publication(db, request.id("id"));
        if (p.createUserId != user.id || !DRAFT.equals(p.auditStatus) || p.notice != notice) {
            throw new ApiError("只能编辑自己的草稿");
        }
        return p;
    }

    /**
     * Stores a checked publication: editStatus "2" (the default) publishes it, waiting for the
     * approvers when there are any; any other value keeps it as a draft. Answers the message.
     */
    private static String save(Db db, Request request, Publication p) {
        List<Long> approvers = teacherIds(db, request.param("approvalUserIds", ""));
        List<Long> copies = teacherIds(db, request.param("copyUserIds", ""));
        ApprovalSetting setting = setting(db, p.newsStyleType);
        p.fixedApproverIds = setting == null ? new ArrayList<>() : setting.approverIds;
        p.fixedCopyIds = setting == null ? new ArrayList<>() : setting.copyIds;
        // the school's fixed approvers and copy users always take part
        for (long id : p.fixedApproverIds) {
            if (!approvers.contains(id)) {
                approvers.add(id);
            }
        }
        for (long id : p.fixedCopyIds) {
            if (!copies.contains(id)) {
                copies.add(id);
            }
        }
        approvers.remove(p.createUserId);
        p.approverIds = approvers;
        p.copyIds = copies;
        p.createTime = System.currentTimeMillis();
        boolean publish = "2".equals(request.param("editStatus", "2"));
        p.auditStatus = !publish ? DRAFT : approvers.isEmpty() ? APPROVED : WAITING;
        if (p.id == 0) {
            p.id = db.nextId();
            publications(db).add(p);
        } else {
            // a published draft moves to the end, as the newest item
            publications(db).remove(p);
            publications(db).add(p);
        }
        if (publish) {
            PointsModule.taskDone(db, p.createUserId, p.notice ? "通知" : "新闻");
        }
        return !publish ? "已保存到草稿箱" : approvers.isEmpty() ? "发布成功" : "已提交审批";
    }

    private static Publication publication(Db db, long id) {
        for (Publication p : publications(db)) {
            if (p.id == id) {
                return p;
            }
        }
        throw new ApiError("内容不存在");
    }

    /** The publication of the id, or a published one standing for the seeded news item or notice (HomeModule's). */
    private static Publication publicationOrSeeded(Db db, long id) {
        for (HomeModule.Item i : db.table(HomeModule.Content.class).items) {
            if (i.id == id && !i.homework) {
                Publication p = new Publication();
                p.id = i.id;
                p.notice = i.isNotice();
                p.newsStyleType = i.newsStyleType;
                p.title = i.title;
                p.content = i.content;
                p.titleImgUrl = i.titleImgUrl;
                p.shareLink = i.shareLink;
                p.createUserId = i.createUserId;
                p.createTime = i.createTime;
                p.classIds = i.classIds;
                p.userIds = i.userIds;
                p.auditStatus = APPROVED;
                return p;
            }
        }
        return publication(db, id);
    }

    /** publishType of the "my sent" lists: "1" style, "2" news (and recommended), "3" notice, "4" homework. */
    private static String publishType(HomeModule.Item i) {
        return i.homework ? "4" : i.isNotice() ? "3" : RECOMMENDED.equals(i.newsStyleType) ? NEWS : i.newsStyleType;
    }

    /**
     * The user's items but drafts, oldest first: what he published here and his seeded items
     * (HomeModule's list holds both).
     */
    private static List<HomeModule.Item> sent(Db db, Db.User user) {
        List<HomeModule.Item> list = new ArrayList<>();
        for (HomeModule.Item i : HomeModule.items(db)) {
            if (i.createUserId == user.id && !DRAFT.equals(i.auditStatus)) {
                list.add(i);
            }
        }
        return list;
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    private static Map<String, Object> page(List<Object> all, Request request) {
        int pageNo = Math.max(1, number(request.param("pageNo", "1")));
        int pageSize = Math.max(1, number(request.param("pageSize", "20")));
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return obj("data", new ArrayList<>(all.subList(from, to)), "pageNo", pageNo, "pageSize", pageSize,
                "totalCount", all.size());
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("分页参数无效");
        }
    }

    private static Map<String, Object> drafts(Db db, Request request, boolean notice, String newsStyleType) {
        List<Object> list = new ArrayList<>();
        for (HomeModule.Item i : HomeModule.newest(HomeModule.items(db))) {
            if (i.createUserId == request.user().id && DRAFT.equals(i.auditStatus) && i.isNotice() == notice
                    && (notice || i.newsStyleType.equals(newsStyleType))) {
                list.add(newsRow(db, i));
            }
        }
        return page(list, request);
    }

    /** A row of the approval and copy lists (ShenPiBean / ChaoSongBean). */
    private static Map<String, Object> row(Db db, Publication p) {
        Db.User author = db.user(p.createUserId);
        return obj("id", str(p.id), "createTime", str(p.createTime), "createUserName", author.userName,
                "createUserImg", author.avatarImg, "newsStyleTypeStr", typeName(db, p), "title", p.title,
                "titleImgUrl", p.titleImgUrl);
    }

    /** A row of the "my sent" and draft lists (XiaoYuanBean). */
    private static Map<String, Object> newsRow(Db db, HomeModule.Item i) {
        return obj("id", str(i.id), "createTime", i.createTime, "createUserName", db.user(i.createUserId).userName,
                "auditStatus", i.auditStatus, "newsStyleTypeStr", HomeModule.typeName(i), "title", i.title,
                "titleImgUrl", i.titleImgUrl);
    }

    /** The parents (guardian users) of a class who have not opened a homework. */
    private static int unread(Db db, HomeModule.Item h, long classId) {
        Set<Long> parents = new HashSet<>();
        for (Db.Guardian g : db.guardians) {
            Db.Student s = db.student(g.studentId);
            if (s != null && s.classId == classId && db.user(g.userId) != null) {
                parents.add(g.userId);
            }
        }
        parents.removeAll(h.readUserIds);
        return parents.size();
    }

    /** A homework row (MyWorkBean / allWorkBean) of one of its classes. */
    private static Map<String, Object> homeworkRow(Db db, HomeModule.Item h, long classId) {
        Db.Clazz c = db.clazz(classId);
        Db.Subject s = db.subject(h.subjectId);
        Db.User author = db.user(h.createUserId);
        List<Object> attachs = new ArrayList<>();
        for (String path : h.attachPaths) {
            attachs.add(obj("pathName", path));
        }
        return obj("id", str(h.id), "title", h.title, "classId", str(c.id), "className", c.className,
                "gradeName", db.gradeName(c), "subjectId", str(h.subjectId), "subjectName", s == null ? "" : s.subjectName,
                "teacherName", author == null ? "" : author.userName, "createTime", str(h.createTime),
                "finishTime", str(h.finishTime), "noReadCount", unread(db, h, classId), "commAttachList", attachs,
                "homeworkReadLogs", new ArrayList<>());
    }

    /** shenpiDetaiBean */
    private static Map<String, Object> detail(Db db, Publication p) {
        Db.User author = db.user(p.createUserId);
        Db.User approver = db.user(p.approverId != 0 ? p.approverId : p.approverIds.isEmpty() ? 0 : p.approverIds.get(0));
        List<Object> approvalUsers = new ArrayList<>();
        for (long id : p.approverIds) {
            Db.User u = db.user(id);
            approvalUsers.add(obj("approvalUserId", str(u.id), "approvalUser", u.userName, "avatarImg", u.avatarImg,
                    "flag", String.valueOf(p.fixedApproverIds.contains(id))));
        }
        List<Object> copyUsers = new ArrayList<>();
        for (long id : p.copyIds) {
            Db.User u = db.user(id);
            copyUsers.add(obj("id", str(u.id), "nickName", u.userName, "avatarImg", u.avatarImg,
                    "flag", String.valueOf(p.fixedCopyIds.contains(id))));
        }
        List<Object> classes = new ArrayList<>();
        for (long id : p.classIds) {
            Db.Clazz c = db.clazz(id);
            classes.add(obj("classId", str(c.id), "className", c.className, "gradeId", str(c.gradeId),
                    "gradeName", db.gradeName(c)));
        }
        List<Object> teachers = new ArrayList<>();
        for (long id : p.userIds) {
            Db.User u = db.user(id);
            teachers.add(obj("userId", str(u.id), "teacherName", u.userName, "loginName", u.loginName,
                    "avatarImg", u.avatarImg, "parentId", 0));
        }
        return obj("id", str(p.id), "title", p.title, "content", p.content, "newsStyleType", p.newsStyleType,
                "newsStyleTypeStr", typeName(db, p), "titleImgUrl", p.titleImgUrl, "attachUrl", p.shareLink,
                "createTime", str(p.createTime), "createUserId", str(author.id), "createUserName", author.userName,
                "createUserImg", author.avatarImg, "auditStatus", p.auditStatus,
                "auditTime", p.auditTime == 0 ? "" : str(p.auditTime), "remark", p.remark,
                "approvalUserId", approver == null ? "" : str(approver.id), "approver", approver == null ? "" : approver.userName,
                "approverImg", approver == null ? "" : approver.avatarImg, "approvalUsers", approvalUsers,
                "copyUsers", copyUsers, "notifyDetails", classes, "treeDepartmentList", teachers,
                "signExp", p.signExp == 0 ? "" : str(p.signExp));
    }
}
