/*
 * Holds one page of score rows typed as TermScoreDetailBean.SubjectTeacherOutDtoBean, with pageNo,
 * pageSize and totalCount as primitive ints that read 0 when unset.
 */
package rt.myschool.bean.score;

import java.util.List;

public class CommonScoreBean {
    private List<TermScoreDetailBean.SubjectTeacherOutDtoBean> data;
    private int pageNo;
    private int pageSize;
    private int totalCount;

    public List<TermScoreDetailBean.SubjectTeacherOutDtoBean> getData() {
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
}
