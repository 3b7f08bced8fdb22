/*
 * Models one page of homework entries with pageNo, pageSize and totalCount. Each DataBean holds an
 * entry's id, title, subject id and name, teacher, class and grade names, creation and finish
 * times, an unread count, attachment paths, and a list of HomeworkReadLogsBean rows, each naming a
 * grade and class pair. DataBean and both of its nested types implement Serializable while the
 * page wrapper does not, so a single entry can be serialized on its own.
 */
package rt.myschool.bean.user;

import java.io.Serializable;
import java.util.List;

public class MyWorkBean {
    private List<DataBean> data;
    private int pageNo;
    private int pageSize;
    private int totalCount;

    public List<DataBean> getData() {
        return data;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Serializing a DataBean also serializes both of its lists, so their element types must stay
     * Serializable or the write throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String classId;
        private String className;
        private List<CommAttachListBean> commAttachList;
        private String createTime;
        /**
         * finishTime and createTime are strings, so comparing them as dates needs parsing first.
         */
        private String finishTime;
        private String gradeName;
        private List<HomeworkReadLogsBean> homeworkReadLogs;
        private String id;
        /**
         * noReadCount is the only int in the entry; it reads 0 when unset, the same as a real
         * count of zero.
         */
        private int noReadCount;
        private String subjectId;
        private String subjectName;
        private String teacherName;
        private String title;

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public List<CommAttachListBean> getCommAttachList() {
            return commAttachList;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getGradeName() {
            return gradeName;
        }

        public List<HomeworkReadLogsBean> getHomeworkReadLogs() {
            return homeworkReadLogs;
        }

        public String getId() {
            return id;
        }

        public int getNoReadCount() {
            return noReadCount;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTitle() {
            return title;
        }

        public static class CommAttachListBean implements Serializable {
            private String pathName;

            public String getPathName() {
                return pathName;
            }
        }

        public static class HomeworkReadLogsBean implements Serializable {
            private String classId;
            private String className;
            private String gradeId;
            private String gradeName;

            public String getClassId() {
                return classId;
            }

            public String getClassName() {
                return className;
            }

            public String getGradeId() {
                return gradeId;
            }

            public String getGradeName() {
                return gradeName;
            }
        }
    }
}
