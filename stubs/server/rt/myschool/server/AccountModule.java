// Part of the replacement school server (a test source, no part of the app): activation, registration by ID
// card, password reset, schools and guardians.
package rt.myschool.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static rt.myschool.server.Json.obj;

/**
 * Accounts: activation of the accounts a school set up (by phone and SMS code), a parent's
 * registration by the child's name and ID card, password reset, the schools of a user and the
 * switch between them, a child's guardians (list, add, remove, primary guardian) and the child's
 * photo and ID card, and the user agreement and terms of use pages of registration
 * (auto/void/Lagalagreement.html, Ruleagreement.html). Its seed is seed-account.json.
 */
public class AccountModule implements Module {

    /** The data of this module. */
    public static class Accounts {
        /** Schools besides Db.school, and the teachers who also teach there. */
        List<Db.School> schools = new ArrayList<>();
        /**
         * Links a teacher's userId to one of the extra schools; schools() and member() look rows
         * up by the pair of userId and schoolId, and switchSchool takes headTeacher from the row
         * for any school other than Db.school.
         */
        List<Member> members = new ArrayList<>();
        /** Accounts a school set up (seed) that nobody has activated: users once activated. */
        List<Pending> pending = new ArrayList<>();
        /** Users added as guardians that nobody has activated yet (they cannot log in before). */
        Set<Long> inactive = new HashSet<>();
        /** The relations a guardian can have (dictCode, dictName). */
        List<Kinship> kinships = new ArrayList<>();
        /** studentId -> guardian id of the child's primary guardian (else the first guardian). */
        Map<Long, Long> primary = new HashMap<>();
        /** Users registered by card that have not set their first password. */
        Set<Long> awaitingPassword = new HashSet<>();
    }

    /**
     * One teacher's place at an extra school; headTeacher holds for that school only, while for
     * Db.school switchSchool asks db.isHeadTeacher instead.
     */
    static class Member {
        long userId;
        long schoolId;
        boolean headTeacher;
    }

    /**
     * A school-made account that waits for activation, with the guardian links api/parent/save has
     * collected for its phone; userActive moves the user and these links into db.users and
     * db.guardians in one step.
     */
    static class Pending {
        Db.User user;
        List<Db.Guardian> guardians = new ArrayList<>();
    }

    /**
     * One relation of the dictionary: dictCode is what requests send as kinshipId and what
     * guardian() stores in Guardian.kinshipId, while dictName is copied into kinshipName.
     */
    static class Kinship {
        String dictCode;
        String dictName;
    }

    private static final SecureRandom random = new SecureRandom();

    /**
     * Copies the seed into the Accounts table, then registers the endpoints; every handler given
     * to route reads the caller through request.user(), while the handlers given to open read no
     * user and rely only on a phone with its SMS code or on a userId.
     */
    @Override
    public void register(final SchoolServer server) {
        final Db db = server.db();
        final Accounts accounts = db.table(Accounts.class);
        // Only schools, members, pending and kinships come from the seed; inactive, primary and
        // awaitingPassword start empty and are filled by the handlers below.
        Accounts seed = SchoolServer.seed("seed-account.json", Accounts.class);
        accounts.schools.addAll(seed.schools);
        accounts.members.addAll(seed.members);
        accounts.pending.addAll(seed.pending);
        accounts.kinships.addAll(seed.kinships);

        // the agreements the registration screens link to
        server.open("auto/void/Lagalagreement.html", new Handler() {
            @Override
            public Object handle(Request request) {
                return HomeModule.textPage("用户协议", "<p>注册或激活账号，即表示您同意本协议。</p><ol>"
                        + "<li>账号由学校为老师和家长开通，或由家长凭孩子的姓名和身份证号注册。请妥善保管密码，不要转借他人。</li>"
                        + "<li>您填写的资料应当真实；手机号用于接收验证码和找回密码。</li>"
                        + "<li>学校只为教学和家校沟通使用您的资料，不向无关的第三方提供。</li>"
                        + "<li>违反本协议的账号，学校可以停用。</li></ol>");
            }
        });

        server.open("auto/void/Ruleagreement.html", new Handler() {
            @Override
            public Object handle(Request request) {
                return HomeModule.textPage("使用条款", "<ol>"
                        + "<li>请文明发言，不发布违法、广告、谣言或侵犯他人隐私的内容。</li>"
                        + "<li>学校发布的通知、新闻和作业只供本校师生和家长查看，未经学校同意请勿转载。</li>"
                        + "<li>上传他人的照片或资料前，请先取得本人或其监护人的同意。</li>"
                        + "<li>学校可以删除违反本条款的内容。</li></ol>");
            }
        });

        // First step of activation: it checks the SMS code and that the phone has an account to
        // activate but spends nothing, so userActive can check the same activeUser code again.
        server.open("api/user/userActiveVerify", new Handler() {
            @Override
            public Object handle(Request request) {
                String mobile = request.required("mobile");
                SmsModule.check(db, mobile, "activeUser", request.param("mobileCode"));
                activatable(db, accounts, mobile);
                return new Ok(null, "验证成功");
            }
        });

        server.open("api/user/userActive", new Handler() {
            @Override
            public Object handle(Request request) {
                String mobile = request.required("mobile");
                SmsModule.check(db, mobile, "activeUser", request.param("mobileCode"));
                // activatable prefers the pending seed account of this phone, else an inactive
                // user; the userType must equal the request's text exactly, e.g. a user of type 2
                // passes only with userType "2".
                Db.User user = activatable(db, accounts, mobile);
                if (!String.valueOf(user.userType).equals(request.param("userType"))) {
                    throw new ApiError("账号类型不符");
                }
                // The password is set before the move below: for a seed account, user is p.user
                // itself, so the new password enters db.users with it.
                user.password = request.required("plainPassword");
                // Only lifts the block that api/parent/save sets when it creates an account.
                accounts.inactive.remove(user.id);
                // Until now the seed account and its collected guardian links live only in
                // pending; once they join db.users and db.guardians and the entry goes,
                // activatable refuses this phone from then on.
                Pending p = pending(accounts, mobile);
                if (p != null) {
                    accounts.pending.remove(p);
                    db.users.add(p.user);
                    db.guardians.addAll(p.guardians);
                }
                // The code is spent last, so a refused attempt (wrong type, missing password)
                // leaves it usable for a retry.
                used(db, mobile, "activeUser");
                return new Ok(null, "激活成功，请登录");
            }
        });

        server.open("api/user/forgetPwd", new Handler() {
            @Override
            public Object handle(Request request) {
                String mobile = request.required("mobile");
                SmsModule.check(db, mobile, "forgetPwd", request.param("mobileCode"));
                Db.User user = db.userByMobile(mobile);
                // An unknown phone and a wrong userType get the same refusal.
                if (user == null || !String.valueOf(user.userType).equals(request.param("userType"))) {
                    throw new ApiError("账号类型不符");
                }
                user.password = request.required("plainPassword");
                used(db, mobile, "forgetPwd");
                server.sessions().revokeUser(user.id);
                return new Ok(null, "密码已重置，请登录");
            }
        });

        server.route("api/user/checkMobilCode", new Handler() {
            @Override
            public Object handle(Request request) {
                // Checks the modifyPwd code without spending it, so modifyPasswordOnLogin can
                // check it a second time; ownMobile first makes sure the phone is the caller's
                // own.
                ownMobile(request);
                SmsModule.check(db, request.required("mobile"), "modifyPwd", request.param("mobileCode"));
                return new Ok(null, "验证成功");
            }
        });

        server.route("api/user/modifyPasswordOnLogin", new Handler() {
            @Override
            public Object handle(Request request) {
                // ownMobile has already matched the mobile parameter to user.mobile, so the code
                // is checked against the caller's stored phone.
                Db.User user = ownMobile(request);
                SmsModule.check(db, user.mobile, "modifyPwd", request.param("mobileCode"));
                user.password = request.required("newPassword");
                used(db, user.mobile, "modifyPwd");
                server.sessions().revokeUser(user.id);
                return new Ok(null, "密码修改成功");
            }
        });

        server.open("api/user/registerParent", new Handler() {
            @Override
            public Object handle(Request request) {
                String mobile = request.required("mobile");
                SmsModule.check(db, mobile, "registerUser", request.param("mobileCode"));
                // A phone counts as taken when it has a user or a seed account still waiting in
                // pending, so registration cannot claim a number the school set up.
                if (db.userByMobile(mobile) != null || pending(accounts, mobile) != null) {
                    throw new ApiError("该手机号已注册");
                }
                Db.Student student = null;
                // The name must match exactly after trimming and the ID card ignoring case (a
                // trailing x equals X); the loop does not stop, so when several students match,
                // the last one in db.students wins.
                for (Db.Student s : db.students) {
                    if (s.studentName.equals(request.required("studentName").trim())
                            && s.idCard.equalsIgnoreCase(request.required("idCard").trim())) {
                        student = s;
                    }
                }
                if (student == null) {
                    throw new ApiError("没有找到该学生，请核对姓名和身份证号");
                }
                // The relation is checked before anything is created, so a taken or unknown
                // kinshipId leaves no half-made user behind.
                Kinship kinship = freeKinship(db, accounts, student.id, request.required("kinshipId"));
                Db.User user = new Db.User();
                user.id = db.nextId();
                user.userType = Db.User.PARENT;
                user.loginName = mobile;
                user.mobile = mobile;
                user.userName = request.required("parentName");
                user.nickName = user.userName;
                // A random password that is never sent back holds the account until
                // setUserPassword replaces it; awaitingPassword marks the id for that one call.
                user.password = secret();
                db.users.add(user);
                accounts.awaitingPassword.add(user.id);
                db.guardians.add(guardian(db, user.id, student.id, kinship));
                used(db, mobile, "registerUser");
                // userId goes back as text and is what api/user/setUserPassword expects next.
                return new Ok(obj("userId", String.valueOf(user.id)), "注册成功，请设置密码");
            }
        });

        server.open("api/user/setUserPassword", new Handler() {
            @Override
            public Object handle(Request request) {
                long userId = request.id("userId");
                // The only gate is membership in awaitingPassword, which registerParent fills and
                // this handler empties, so each registered id can set its first password once.
                if (!accounts.awaitingPassword.contains(userId)) {
                    throw new ApiError("该账号已设置密码");
                }
                // Every id in awaitingPassword belongs to a user registerParent added to db.users.
                db.user(userId).password = request.required("password");
                accounts.awaitingPassword.remove(userId);
                return new Ok(null, "密码设置成功");
            }
        });

        server.route("api/userCenter/schoolList", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.User user = request.user();
                // Teachers get all of their schools; a parent gets one row, Db.school, with the
                // guardian link of the given child as parentId, and a caller with no link to that
                // child is refused.
                if (user.userType == Db.User.TEACHER) {
                    return schoolsOf(db, user, request.session());
                }
                Db.Guardian g = guardianOf(db, user, request.id("studentId"));
                List<Object> list = new ArrayList<>();
                list.add(obj("parentId", String.valueOf(g.id), "schoolId", String.valueOf(db.school.id), "schoolName", db.school.name));
                return list;
            }
        });

        server.route("api/user/switchSchool", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.User user = request.user();
                long schoolId = request.id("schoolId");
                if (user.userType == Db.User.TEACHER) {
                    Db.School school = null;
                    // schools() always lists Db.school first, so any teacher may switch to the
                    // main school; with several matches the last one is kept.
                    for (Db.School s : schools(db, accounts, user)) {
                        if (s.id == schoolId) {
                            school = s;
                        }
                    }
                    if (school == null) {
                        throw new ApiError("不是该学校的老师");
                    }
                    // Each switch makes a new session and answers its token; the head teacher flag
                    // and the head class come from Db for the main school and from the membership
                    // row elsewhere, where no head class is given.
                    Sessions.Session session = server.sessions().create(user.id);
                    boolean head = school.id == db.school.id ? db.isHeadTeacher(user.id) : member(accounts, user.id, school.id).headTeacher;
                    Db.Clazz headClass = school.id == db.school.id ? headClass(db, user.id) : null;
                    return new Ok(obj("id", String.valueOf(user.id), "token", session.token,
                            "loginName", user.loginName, "userName", user.userName, "nickName", user.nickName,
                            "mobile", user.mobile, "avatarImg", user.avatarImg, "cardNo", user.cardNo, "isFull", user.isFull,
                            "isHeadTeacher", head ? "1" : "0", "bindingBp", "",
                            "gradeName", db.gradeName(headClass), "className", headClass == null ? "" : headClass.className,
                            "imageService", server.url(), "schoolName", school.name), "切换成功");
                }
                Db.Guardian g = guardianOf(db, user, request.id("studentId"));
                // A parent may only switch to Db.school, and parentId must be the caller's own
                // guardian link to that child, e.g. a link with id 12 for studentId 40 needs
                // parentId 12.
                if (g.id != request.id("parentId") || schoolId != db.school.id) {
                    throw new ApiError("孩子不在该学校");
                }
                Sessions.Session session = server.sessions().create(user.id);
                // The session remembers the chosen link and child; schoolsOf later shows this
                // parentId.
                session.parentId = g.id;
                session.studentId = g.studentId;
                return new Ok(obj("id", String.valueOf(user.id), "token", session.token, "userType", String.valueOf(user.userType),
                        "loginName", user.loginName, "userName", user.userName, "nickName", user.nickName,
                        "mobile", user.mobile, "avatarImg", user.avatarImg, "imageService", server.url(),
                        "studentId", String.valueOf(g.studentId), "student", LoginModule.child(db, g)), "切换成功");
            }
        });

        server.route("api/student/updateStudent", new Handler() {
            @Override
            public Object handle(Request request) {
                // guardianOf limits the change to the caller's own children.
                Db.Student s = db.student(guardianOf(db, request.user(), request.id("studentId")).studentId);
                // "" leaves a field as it is.
                String img = request.param("studentImg", "");
                String idCard = request.param("idCard", "");
                if (!img.isEmpty()) {
                    s.studentImg = img;
                }
                if (!idCard.isEmpty()) {
                    s.idCard = idCard;
                }
                // Answers the values as stored after the change, so an empty field answers the old
                // value.
                return new Ok(obj("idCard", s.idCard, "studentImg", s.studentImg), "修改成功");
            }
        });

        server.route("api/parent/list", new Handler() {
            @Override
            public Object handle(Request request) {
                long studentId = guardianOf(db, request.user(), request.id("studentId")).studentId;
                // Worked out once and compared by identity, so only the primary guardian's row
                // gets primaryStatus 1.
                Db.Guardian primary = primary(db, accounts, studentId);
                List<Object> list = new ArrayList<>();
                for (Db.Guardian g : guardiansOfStudent(db, studentId)) {
                    Db.User u = db.user(g.userId);
                    Map<String, Object> row = obj("parentId", String.valueOf(g.id), "userId", String.valueOf(g.userId),
                            "parentName", u.userName, "nickName", u.nickName, "mobile", u.mobile, "sex", u.sex,
                            "kinshipId", g.kinshipId, "kinshipName", g.kinshipName,
                            "primaryStatus", g == primary ? "1" : "0", "createUser", "", "checked", false);
                    // The primary's row goes first and the others keep db.guardians order, e.g.
                    // links A, B, C with B as primary answer B, A, C.
                    if (g == primary) {
                        list.add(0, row);
                    } else {
                        list.add(row);
                    }
                }
                return list;
            }
        });

        server.route("api/parent/changePrimary", new Handler() {
            @Override
            public Object handle(Request request) {
                // Only the current primary guardian may hand the role over; the target may be any
                // link of the same child, the caller's own included.
                long studentId = asPrimary(db, accounts, request).studentId;
                Db.Guardian target = db.guardian(request.id("parentId"));
                if (target == null || target.studentId != studentId) {
                    throw new ApiError("该家长不是这个孩子的监护人");
                }
                // From now on primary() picks this link for as long as it exists.
                accounts.primary.put(studentId, target.id);
                return new Ok(null, "主监护人已更换");
            }
        });

        server.route("api/parent/delete", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.Guardian self = asPrimary(db, accounts, request);
                Db.Guardian target = db.guardian(request.id("parentId"));
                if (target == null || target.studentId != self.studentId) {
                    throw new ApiError("该家长不是这个孩子的监护人");
                }
                // The primary guardian cannot remove its own link; removing a link leaves the
                // other user's account in place.
                if (target == self) {
                    throw new ApiError("不能删除自己");
                }
                db.guardians.remove(target);
                return new Ok(null, "删除成功");
            }
        });

        server.route("api/parent/kinshipIds", new Handler() {
            @Override
            public Object handle(Request request) {
                long studentId = guardianOf(db, request.user(), request.id("studentId")).studentId;
                List<Object> list = new ArrayList<>();
                for (Kinship k : accounts.kinships) {
                    // addKins tells the form which relations this child already has, by the same
                    // rule that freeKinship enforces.
                    list.add(obj("dictCode", k.dictCode, "dictName", k.dictName, "addKins", taken(db, studentId, k)));
                }
                return list;
            }
        });

        server.route("api/parent/save", new Handler() {
            @Override
            public Object handle(Request request) {
                // The caller must be the primary guardian and the relation must be free before
                // anything else happens.
                long studentId = asPrimary(db, accounts, request).studentId;
                Kinship kinship = freeKinship(db, accounts, studentId, request.required("kinshipId"));
                String mobile = request.required("mobile");
                Db.User user = db.userByMobile(mobile);
                if (user != null && user.userType != Db.User.PARENT) {
                    throw new ApiError("该手机号不是家长账号");
                }
                Pending p = pending(accounts, mobile);
                // A phone the school set up but nobody has activated: the link is parked on the
                // pending entry with the seed user's id and reaches db.guardians only when
                // userActive runs.
                if (user == null && p != null) {
                    // linked when the school's account of that phone is activated
                    p.guardians.add(guardian(db, p.user.id, studentId, kinship));
                    return new Ok(obj(), "添加成功，对方可用该手机号激活账号");
                }
                if (user == null) {
                    // A new guardian gets an account to activate by phone.
                    user = new Db.User();
                    user.id = db.nextId();
                    user.userType = Db.User.PARENT;
                    user.loginName = mobile;
                    user.mobile = mobile;
                    user.userName = request.required("parentName");
                    user.nickName = user.userName;
                    user.sex = request.param("sex", "0");
                    user.password = secret();
                    db.users.add(user);
                    // While the id is in inactive, checkSmsTarget refuses every SMS type but
                    // activeUser for this phone; userActive removes it.
                    accounts.inactive.add(user.id);
                }
                // Refuses a second link of the same user to this child.
                for (Db.Guardian g : guardiansOfStudent(db, studentId)) {
                    if (g.userId == user.id) {
                        throw new ApiError("该家长已是这个孩子的监护人");
                    }
                }
                db.guardians.add(guardian(db, user.id, studentId, kinship));
                // The message says whether the added guardian still has to activate, which also
                // covers a guardian added earlier who has not activated yet.
                if (!accounts.inactive.contains(user.id)) {
                    return new Ok(obj(), "添加成功");
                }
                return new Ok(obj(), "添加成功，对方可用该手机号激活账号");
            }
        });
    }

    /** Refuses an SMS request of smsType for a phone number the way the phone's account allows. */
    static void checkSmsTarget(Db db, String mobile, String smsType, String userType) {
        // Each SMS type has its own rule: activeUser needs an account waiting for activation whose
        // userType matches, registerUser needs a phone with no user and no pending account, and
        // every other type needs a user that is already active; e.g. a phone added by
        // api/parent/save is in inactive, so forgetPwd is refused while activeUser passes with the
        // parent type.
        Accounts accounts = db.table(Accounts.class);
        Db.User user = db.userByMobile(mobile);
        boolean inactive = user != null && accounts.inactive.contains(user.id);
        Pending p = pending(accounts, mobile);
        if (smsType.equals("activeUser")) {
            if (user != null && !inactive) {
                throw new ApiError("该账号已激活，请直接登录");
            }
            // A pending seed account is preferred over a user of the same phone when both exist.
            Db.User target = p != null ? p.user : user;
            if (target == null || !String.valueOf(target.userType).equals(userType)) {
                throw new ApiError("学校没有登记该手机号");
            }
        } else if (smsType.equals("registerUser")) {
            if (user != null || p != null) {
                throw new ApiError("该手机号已注册");
            }
        } else if (user == null) {
            throw new ApiError("该手机号未注册");
        } else if (inactive) {
            throw new ApiError("该账号尚未激活");
        }
    }

    /** The schools of a user as SchoolBean rows (schoolInfoOutDtos of the login answer). */
    public static List<Object> schoolsOf(Db db, Db.User user, Sessions.Session session) {
        List<Object> list = new ArrayList<>();
        for (Db.School s : schools(db, db.table(Accounts.class), user)) {
            // parentId comes from the session, not from the school: every row carries the same
            // value, and a session whose parentId is 0 gives empty text.
            list.add(obj("parentId", session.parentId == 0 ? "" : String.valueOf(session.parentId),
                    "schoolId", String.valueOf(s.id), "schoolName", s.name));
        }
        return list;
    }

    /**
     * Db.school always comes first, then each extra school the user has a membership row for, in
     * members order; a duplicated membership row lists its school twice.
     */
    private static List<Db.School> schools(Db db, Accounts accounts, Db.User user) {
        List<Db.School> list = new ArrayList<>();
        list.add(db.school);
        for (Member m : accounts.members) {
            for (Db.School s : accounts.schools) {
                if (m.userId == user.id && m.schoolId == s.id) {
                    list.add(s);
                }
            }
        }
        return list;
    }

    /**
     * Gives the same refusal as switchSchool does when the school is not among the teacher's.
     */
    private static Member member(Accounts accounts, long userId, long schoolId) {
        for (Member m : accounts.members) {
            if (m.userId == userId && m.schoolId == schoolId) {
                return m;
            }
        }
        throw new ApiError("不是该学校的老师");
    }

    /**
     * The first teaching with the head teacher flag decides the class; the result is null when the
     * teacher heads none.
     */
    private static Db.Clazz headClass(Db db, long teacherId) {
        for (Db.Teaching t : db.teachingOf(teacherId)) {
            if (t.headTeacher) {
                return db.clazz(t.classId);
            }
        }
        return null;
    }

    /** The not yet activated account of a phone number (set up by the school or added as a guardian), else a refusal. */
    private static Db.User activatable(Db db, Accounts accounts, String mobile) {
        // pending is asked first, so a seed account outranks an inactive user with the same phone.
        Pending p = pending(accounts, mobile);
        if (p != null) {
            return p.user;
        }
        Db.User user = db.userByMobile(mobile);
        if (user == null || !accounts.inactive.contains(user.id)) {
            throw new ApiError("该手机号没有待激活的账号");
        }
        return user;
    }

    /**
     * Exact text match on the phone; the first pending entry wins.
     */
    private static Pending pending(Accounts accounts, String mobile) {
        for (Pending p : accounts.pending) {
            if (p.user.mobile.equals(mobile)) {
                return p;
            }
        }
        return null;
    }

    /** The caller, when mobile is the caller's own number. */
    private static Db.User ownMobile(Request request) {
        Db.User user = request.user();
        // The phone is compared with equals, so the same number written differently, e.g. with
        // spaces, is refused.
        if (!user.mobile.equals(request.required("mobile"))) {
            throw new ApiError("手机号与账号不符");
        }
        return user;
    }

    /** An SMS code works once. */
    private static void used(Db db, String mobile, String smsType) {
        // Removes the entry keyed mobile + "/" + smsType from SmsModule's codes, e.g.
        // "<mobile>/forgetPwd".
        db.table(SmsModule.Codes.class).sms.remove(mobile + "/" + smsType);
    }

    /** The caller's guardian link to a child, else a refusal. */
    private static Db.Guardian guardianOf(Db db, Db.User user, long studentId) {
        // Returns the caller's first link to that child from db.guardiansOf.
        for (Db.Guardian g : db.guardiansOf(user.id)) {
            if (g.studentId == studentId) {
                return g;
            }
        }
        throw new ApiError("没有这个孩子");
    }

    /** The caller's guardian link to the child of the request, when the caller is its primary guardian. */
    private static Db.Guardian asPrimary(Db db, Accounts accounts, Request request) {
        Db.Guardian g = guardianOf(db, request.user(), request.id("studentId"));
        // Compared by identity with primary()'s pick, so when no primary is mapped the caller is
        // primary only when its link is the child's first in db.guardians.
        if (primary(db, accounts, g.studentId) != g) {
            throw new ApiError("只有主监护人可以管理家长");
        }
        return g;
    }

    /**
     * The child's links in db.guardians order, which primary() falls back on.
     */
    private static List<Db.Guardian> guardiansOfStudent(Db db, long studentId) {
        List<Db.Guardian> list = new ArrayList<>();
        for (Db.Guardian g : db.guardians) {
            if (g.studentId == studentId) {
                list.add(g);
            }
        }
        return list;
    }

    /**
     * A mapped id wins only while a link with that id still belongs to the child; otherwise the
     * first link counts, e.g. a map entry 9 after link 9 was deleted falls back to the earliest
     * remaining link, and a child with no links gives null.
     */
    private static Db.Guardian primary(Db db, Accounts accounts, long studentId) {
        List<Db.Guardian> guardians = guardiansOfStudent(db, studentId);
        Long id = accounts.primary.get(studentId);
        for (Db.Guardian g : guardians) {
            if (id != null && g.id == id) {
                return g;
            }
        }
        return guardians.isEmpty() ? null : guardians.get(0);
    }

    /** "Other" can be given to several guardians; every other relation to one. */
    private static boolean taken(Db db, long studentId, Kinship k) {
        // Guardian links parked in a pending entry are not in db.guardians and do not count.
        if (k.dictCode.equals("7")) {
            return false;
        }
        for (Db.Guardian g : guardiansOfStudent(db, studentId)) {
            if (g.kinshipId.equals(k.dictCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An unknown kinshipId is refused as invalid; a known one is refused when it is already taken
     * for this child.
     */
    private static Kinship freeKinship(Db db, Accounts accounts, long studentId, String kinshipId) {
        for (Kinship k : accounts.kinships) {
            if (k.dictCode.equals(kinshipId)) {
                if (taken(db, studentId, k)) {
                    throw new ApiError("这个孩子已有该关系的家长");
                }
                return k;
            }
        }
        throw new ApiError("关系无效");
    }

    /**
     * The link id comes from db.nextId, as user ids do.
     */
    private static Db.Guardian guardian(Db db, long userId, long studentId, Kinship kinship) {
        Db.Guardian g = new Db.Guardian();
        g.id = db.nextId();
        g.userId = userId;
        g.studentId = studentId;
        g.kinshipId = kinship.dictCode;
        g.kinshipName = kinship.dictName;
        return g;
    }

    /**
     * 32 hex digits drawn from SecureRandom, 16^32 = 2^128 possible values.
     */
    private static String secret() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            s.append(Integer.toHexString(random.nextInt(16)));
        }
        return s.toString();
    }
}
