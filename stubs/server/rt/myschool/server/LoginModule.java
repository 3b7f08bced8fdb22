// Part of the replacement school server (a test source, no part of the app): api/login.
package rt.myschool.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static rt.myschool.server.Json.obj;

/** api/login: checks the password and issues a token; answers the app's UserInfoBean. */
public class LoginModule implements Module {

    @Override
    public void register(final SchoolServer server) {
        server.open("api/login", new Handler() {
            @Override
            public Object handle(Request request) {
                Db db = server.db();
                Db.User user = db.userByLoginName(request.param("loginName", ""));
                if (user == null || !user.password.equals(request.param("password"))
                        || !String.valueOf(user.userType).equals(request.param("userType"))) {
                    throw new ApiError("用户名或密码错误");
                }
                Sessions.Session session = server.sessions().create(user.id);
                List<Db.Guardian> children = db.guardiansOf(user.id);
                if (!children.isEmpty()) {
                    session.parentId = children.get(0).id;
                    session.studentId = children.get(0).studentId;
                }
                return new Ok(userInfo(server, user, session), "登录成功");
            }
        });
    }

    /** The UserInfoBean of a user with a new session. */
    public static Map<String, Object> userInfo(SchoolServer server, Db.User user, Sessions.Session session) {
        Db db = server.db();
        List<Object> students = new ArrayList<>();
        for (Db.Guardian g : db.guardiansOf(user.id)) {
            students.add(child(db, g));
        }
        List<Object> schools = AccountModule.schoolsOf(db, user, session);
        return obj("id", user.id,
                "token", session.token,
                "userType", user.userType,
                "loginName", user.loginName,
                "userName", user.userName,
                "realName", user.userName,
                "nickName", user.nickName,
                "mobile", user.mobile,
                "avatarImg", user.avatarImg,
                "cardNo", user.cardNo,
                "isFull", user.isFull,
                "isHeadTeacher", db.isHeadTeacher(user.id) ? "1" : "0",
                "imageService", server.url(),
                "schoolName", db.school.name,
                "schoolInfoOutDtos", schools,
                "students", students);
    }

    /** A parent's child as the login answer lists it (UserInfoBean.StudentsBean). */
    static Map<String, Object> child(Db db, Db.Guardian g) {
        Db.Student s = db.student(g.studentId);
        Db.Clazz c = db.clazz(s.classId);
        return obj("id", s.id,
                "studentId", s.id,
                "studentName", s.studentName,
                "parentId", g.id,
                "classId", c.id,
                "className", c.className,
                "gradeName", db.gradeName(c),
                "communityId", c.communityId,
                "schoolId", db.school.id,
                "schoolName", db.school.name,
                "studentImg", s.studentImg,
                "idCard", s.idCard,
                "isFull", s.idCard.isEmpty() ? "0" : "1");
    }
}
