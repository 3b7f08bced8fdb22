package rt.myschool.bean.xiaoyuan;

import java.util.List;

public class XiaoYuan_WorkBean {

    public static class DataBean {
        private String className;
        private List<CommAttachListBean> commAttachList;
        private String createTime;
        private String finishTime;
        private String gradeName;
        private int noReadCount;
        private String subjectName;
        private String teacherName;
        private String title;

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

        public int getNoReadCount() {
            return noReadCount;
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

        public static class CommAttachListBean {
            private String pathName;

            public String getPathName() {
                return pathName;
            }
        }
    }
}
