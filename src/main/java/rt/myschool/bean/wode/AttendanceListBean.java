/*
 * Holds one page of clock records together with its page number, page size and total count. Each
 * record has a clock status, clock time, creation time and school name.
 */
package rt.myschool.bean.wode;

import java.util.List;

public class AttendanceListBean {
    private List<DataBean> data;
    /**
     * The three paging ints read 0 when never set, so a caller that divides by pageSize must check
     * it first.
     */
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
     * Every record field is a String and is null when absent.
     */
    public static class DataBean {
        private String clockStatus;
        private String clockTime;
        private String createTime;
        private String schoolName;

        public String getClockStatus() {
            return clockStatus;
        }

        public String getClockTime() {
            return clockTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSchoolName() {
            return schoolName;
        }
    }
}
