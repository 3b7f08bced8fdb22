package rt.myschool.bean.fabu;

import java.io.Serializable;
import java.util.List;

/**
 * Forms a tree of grade and class nodes: each node holds class and grade ids and names plus a
 * childTreeList of further nodes of the same type. A node whose child list is null or empty has no
 * children, and walking the tree means recursing through getChildTreeList.
 */
public class NoticeClassTreeBean implements Serializable {
    private List<NoticeClassTreeBean> childTreeList;
    private String classId;
    private String className;
    private String gradeId;
    private String gradeName;

    public List<NoticeClassTreeBean> getChildTreeList() {
        return childTreeList;
    }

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
