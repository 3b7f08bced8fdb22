// Part of the replacement school server (a test source, no part of the app): the user centre: profile,
// children, subjects.
package rt.myschool.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static rt.myschool.server.Json.obj;

/**
 * The user centre: profile (api/userCenter/userCenter, api/user/modifyUserInfo, modifyPassword,
 * modifyMobile, getImgUserName), a parent's children and current child (api/userCenter/students,
 * studentsParent) and a teacher's subjects (api/userCenter/subjects).
 */
public class UserCenterModule implements Module {

    @Override
    public void register(final SchoolServer server) {
        final Db db = server.db();

        server.route("api/userCenter/userCenter", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.User user = userOf(db, request);
                List<String> names = new ArrayList<>();
                for (Map<String, Object> s : subjectsOf(db, user.id)) {
                    names.add((String) s.get("subjectName"));
                }
                return obj("userName", user.userName,
                        "nickName", user.nickName,
                        "avatarImg", user.avatarImg,
                        "sex", user.sex,
                        "jobTitle", user.jobTitle,
                        "subjects", String.join(",", names),
                        "bonusPoint", String.valueOf(user.bonusPoint));
            }
        });

        server.route("api/userCenter/students", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.User user = userOf(db, request);
                List<Object> list = new ArrayList<>();
                for (Db.Guardian g : db.guardiansOf(user.id)) {
                    Map<String, Object> child = LoginModule.child(db, g);
                    list.add(obj("id", child.get("id"),
                            "studentId", child.get("studentId"),
                            "studentName", child.get("studentName"),
                            "parentId", child.get("parentId"),
                            "classId", child.get("classId"),
                            "className", child.get("className"),
                            "gradeName", child.get("gradeName"),
                            "comnunityId", child.get("communityId"),
                            "schoolName", child.get("schoolName"),
                            "studentImg", child.get("studentImg"),
                            "checked", false));
                }
                return list;
            }
        });

        server.route("api/userCenter/studentsParent", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.Guardian g = db.guardian(request.id("parentId"));
                if (g == null || g.userId != request.user().id || g.studentId != request.id("studentId")) {
                    throw new ApiError("没有这个孩子");
                }
                request.session().parentId = g.id;
                request.session().studentId = g.studentId;
                return new Ok(null, "切换成功");
            }
        });

        server.route("api/userCenter/subjects", new Handler() {
            @Override
            public Object handle(Request request) {
                return subjectsOf(db, userOf(db, request).id);
            }
        });

        server.route("api/user/modifyUserInfo", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.User user = request.user();
                // Callers send "" for what they leave unchanged.
                String nickName = request.param("nickName", "");
                String avatarImg = request.param("avatarImg", "");
                String sex = request.param("sex", "");
                String cardNo = request.param("cardNo", "");
                if (!nickName.isEmpty()) {
                    user.nickName = nickName;
                }
                if (!avatarImg.isEmpty()) {
                    user.avatarImg = avatarImg;
                }
                if (!sex.isEmpty()) {
                    user.sex = sex;
                }
                if (cardNo.isEmpty()) {
                    return new Ok(null, "修改成功");
                }
                // The profile-completion screens send the ID card and read a ModifyInfoBean.
                user.cardNo = cardNo;
                user.isFull = "1";
                PointsModule.taskDone(db, user.id, "资料");
                return new Ok(obj("id", user.id, "userId", user.id, "cardNo", user.cardNo, "isFull", user.isFull,
                        "teacherImg", user.avatarImg, "schoolId", db.school.id, "schoolName", db.school.name), "修改成功");
            }
        });

        server.route("api/user/modifyPassword", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.User user = request.user();
                String loginName = request.param("loginName", "");
                if (!loginName.isEmpty() && !loginName.equals(user.loginName)) {
                    throw new ApiError("用户名错误");
                }
                if (!user.password.equals(request.param("password"))) {
                    throw new ApiError("原密码错误");
                }
                user.password = request.required("newPassword");
                return new Ok(null, "修改成功");
            }
        });

        server.route("api/user/modifyMobile", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.User user = request.user();
                String mobile = request.required("newMobile");
                SmsModule.check(db, mobile, "modifyMobile", request.param("newMobileCode"));
                Db.User other = db.userByMobile(mobile);
                if (other != null && other != user) {
                    throw new ApiError("该手机号已被使用");
                }
                // A parent's login name is the mobile number; it follows the number.
                if (user.loginName.equals(user.mobile)) {
                    user.loginName = mobile;
                }
                user.mobile = mobile;
                return new Ok(null, "修改成功");
            }
        });

        server.route("api/user/getImgUserName", new Handler() {
            @Override
            public Object handle(Request request) {
                Db.User user = db.userByLoginName(request.param("loginName", ""));
                if (user == null) {
                    throw new ApiError("用户不存在");
                }
                return obj("loginName", user.loginName, "nickName", user.nickName, "userName", user.userName,
                        "avatarImg", user.avatarImg);
            }
        });
    }

    /** The user named by the userId field, or the caller when it is empty. */
    private static Db.User userOf(Db db, Request request) {
        String userId = request.param("userId", "");
        if (userId.isEmpty()) {
            return request.user();
        }
        Db.User user = db.user(request.id("userId"));
        if (user == null) {
            throw new ApiError("用户不存在");
        }
        return user;
    }

    /** The subjects a teacher teaches, each once (KemuBean: id, subjectName). */
    static List<Map<String, Object>> subjectsOf(Db db, long teacherId) {
        Map<Long, Map<String, Object>> subjects = new LinkedHashMap<>();
        for (Db.Teaching t : db.teachingOf(teacherId)) {
            Db.Subject s = db.subject(t.subjectId);
            if (s != null && !subjects.containsKey(s.id)) {
                subjects.put(s.id, obj("id", s.id, "subjectName", s.subjectName));
            }
        }
        return new ArrayList<>(subjects.values());
    }
}
