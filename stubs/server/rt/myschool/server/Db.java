// Part of the replacement school server (a test source, no part of the app): the data held in memory,
// loaded from seed.json.
package rt.myschool.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's data, all in memory. The core tables (school, grades, classes, subjects, users,
 * students, guardians, teaching) are read from seed.json, whose keys are these fields. A module
 * keeps its own tables in table(SomeTable.class), which every module can reach.
 */
public class Db {

    public School school;
    public List<Grade> grades = new ArrayList<>();
    public List<Clazz> classes = new ArrayList<>();
    public List<Subject> subjects = new ArrayList<>();
    /** Teachers (userType 1) and parents (userType 2). */
    public List<User> users = new ArrayList<>();
    public List<Student> students = new ArrayList<>();
    /** Parent-child links; a guardian's id is the "parentId" of the app's beans. */
    public List<Guardian> guardians = new ArrayList<>();
    /** Which teacher teaches which subject in which class; headTeacher marks the class's head teacher. */
    public List<Teaching> teaching = new ArrayList<>();

    private transient Map<Class<?>, Object> tables;
    private transient long lastId;

    public static class School {
        public long id;
        public String name;
    }

    public static class Grade {
        public long id;
        public String name;
    }

    public static class Clazz {
        public long id;
        public long gradeId;
        public String className;
        /** The class circle of this class. */
        public long communityId;
    }

    public static class Subject {
        public long id;
        public String subjectName;
    }

    public static class User {
        public static final int TEACHER = 1;
        public static final int PARENT = 2;

        public long id;
        public int userType;
        public String loginName;
        public String password;
        public String mobile;
        public String userName;
        public String nickName;
        /** "0" male, "1" female (the app's SexActivity). */
        public String sex = "0";
        public String avatarImg = "";
        public String cardNo = "";
        /** "1" once the profile is complete; "0" makes the app ask for it. */
        public String isFull = "1";
        public String jobTitle = "";
        public int bonusPoint;
    }

    public static class Student {
        public long id;
        public String studentName;
        public String studentNo = "";
        public String idCard = "";
        public String studentImg = "";
        public long classId;
    }

    public static class Guardian {
        public long id;
        public long userId;
        public long studentId;
        public String kinshipId = "";
        public String kinshipName = "";
    }

    public static class Teaching {
        public long teacherId;
        public long classId;
        public long subjectId;
        public boolean headTeacher;
    }

    /** The table of that class, made with its no-argument constructor on first use. */
    public synchronized <T> T table(Class<T> type) {
        if (tables == null) {
            tables = new HashMap<>();
        }
        Object table = tables.get(type);
        if (table == null) {
            try {
                table = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("table " + type.getName() + " needs a no-argument constructor", e);
            }
            tables.put(type, table);
        }
        return type.cast(table);
    }

    /** A new id, above every seeded one. */
    public synchronized long nextId() {
        if (lastId == 0) {
            lastId = 100000;
        }
        return ++lastId;
    }

    public User user(long id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    public User userByLoginName(String loginName) {
        for (User u : users) {
            if (u.loginName.equals(loginName)) {
                return u;
            }
        }
        return null;
    }

    public User userByMobile(String mobile) {
        for (User u : users) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    public Student student(long id) {
        for (Student s : students) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    public Clazz clazz(long id) {
        for (Clazz c : classes) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public Grade grade(long id) {
        for (Grade g : grades) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    public Subject subject(long id) {
        for (Subject s : subjects) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    public Guardian guardian(long id) {
        for (Guardian g : guardians) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    public List<Guardian> guardiansOf(long userId) {
        List<Guardian> list = new ArrayList<>();
        for (Guardian g : guardians) {
            if (g.userId == userId) {
                list.add(g);
            }
        }
        return list;
    }

    public List<Teaching> teachingOf(long teacherId) {
        List<Teaching> list = new ArrayList<>();
        for (Teaching t : teaching) {
            if (t.teacherId == teacherId) {
                list.add(t);
            }
        }
        return list;
    }

    public boolean isHeadTeacher(long teacherId) {
        for (Teaching t : teachingOf(teacherId)) {
            if (t.headTeacher) {
                return true;
            }
        }
        return false;
    }

    /** Grade name of a class, "" if unknown. */
    public String gradeName(Clazz c) {
        Grade g = c == null ? null : grade(c.gradeId);
        return g == null ? "" : g.name;
    }
}
