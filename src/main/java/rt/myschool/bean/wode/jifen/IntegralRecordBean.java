/*
 * Holds one page of a paged list of records: the page number, page size, total count, and the
 * page's entries as nested DataBean objects. Accessors only copy values in and out with no checks,
 * so the int fields read 0 and data reads null until they are set. Callers fill the bean with the
 * setters and read it with the getters.
 */
package rt.myschool.bean.wode.jifen;

import java.util.List;

/**
 * des:积分兑换记录
 */

public class IntegralRecordBean {

    /**
     * The code does not say whether pages count from 0 or 1, so any paging logic must supply that
     * rule.
     */
    private int pageNo;
    private int pageSize;
    /**
     * Stored apart from data, so it is never derived from data.size(). A page of 10 entries can
     * sit beside a totalCount of 57.
     */
    private int totalCount;
    /**
     * getData hands back this same list reference, so changing the returned list changes the bean.
     * The field stays null until setData is called.
     */
    private List<DataBean> data;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created without an outer IntegralRecordBean. Every field is
     * a String, including point counts such as bonusPoint and useBonusPoint. Code that does
     * arithmetic on them must parse them first and handle null or non-numeric text itself.
     */
    public static class DataBean {
        private String userId;
        private String todayPoints;
        private String receiveBonusPoint;
        private String changeName;
        private String id;
        private String useBonusPoint;
        private String extStatus;
        /**
         * The getter and setter use this same spelling, so code that calls them must use it
         * exactly as written.
         */
        private String exFailDealStauts;
        /**
         * Kept as raw text. No date parsing or format check happens here.
         */
        private String createTime;
        private String exchangeName;
        private String bonusPoint;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getTodayPoints() {
            return todayPoints;
        }

        public void setTodayPoints(String todayPoints) {
            this.todayPoints = todayPoints;
        }

        public String getReceiveBonusPoint() {
            return receiveBonusPoint;
        }

        public void setReceiveBonusPoint(String receiveBonusPoint) {
            this.receiveBonusPoint = receiveBonusPoint;
        }

        public String getChangeName() {
            return changeName;
        }

        public void setChangeName(String changeName) {
            this.changeName = changeName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUseBonusPoint() {
            return useBonusPoint;
        }

        public void setUseBonusPoint(String useBonusPoint) {
            this.useBonusPoint = useBonusPoint;
        }

        public String getExtStatus() {
            return extStatus;
        }

        public void setExtStatus(String extStatus) {
            this.extStatus = extStatus;
        }

        public String getExFailDealStauts() {
            return exFailDealStauts;
        }

        public void setExFailDealStauts(String exFailDealStauts) {
            this.exFailDealStauts = exFailDealStauts;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public String getBonusPoint() {
            return bonusPoint;
        }

        public void setBonusPoint(String bonusPoint) {
            this.bonusPoint = bonusPoint;
        }
    }
}
