/*
 * Models one page of experience tickets nested under an experienceTicket object: the wrapper holds
 * that page's DataBean entries together with pageNo, pageSize and totalCount. Each entry gives a
 * ticket id, give status, good id, image and name, a sent count and a store name, all as strings.
 */
package rt.myschool.bean.huodong;

import java.util.List;

public class CouponSearchBean {
    private ExperienceTicketBean experienceTicket;

    public ExperienceTicketBean getExperienceTicket() {
        return experienceTicket;
    }

    public static class ExperienceTicketBean {
        private List<DataBean> data;
        /**
         * The paging values are primitive ints, so an absent value reads 0 and looks the same as a
         * real zero.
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

        public static class DataBean {
            private String expTicketId;
            /**
             * giveStatus is text; any check against it compares strings.
             */
            private String giveStatus;
            private String goodId;
            private String goodImg;
            private String goodName;
            /**
             * sendCount is a string, so it must be parsed before any arithmetic.
             */
            private String sendCount;
            private String storeName;

            public String getExpTicketId() {
                return expTicketId;
            }

            public String getGiveStatus() {
                return giveStatus;
            }

            public String getGoodId() {
                return goodId;
            }

            public String getGoodImg() {
                return goodImg;
            }

            public String getGoodName() {
                return goodName;
            }

            public String getSendCount() {
                return sendCount;
            }

            public String getStoreName() {
                return storeName;
            }
        }
    }
}
