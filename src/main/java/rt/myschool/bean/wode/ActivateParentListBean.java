/*
 * Holds a list of per-parent status rows. Each row has a status id, nick name and real name,
 * readable only through getters, since no setters or constructor are declared.
 */
package rt.myschool.bean.wode;

import java.util.List;

public class ActivateParentListBean {
    /** One row per parent of the class (ActivateStateActivity). */
    private List<StatusListBean> statusList;

    public List<StatusListBean> getStatusList() {
        return statusList;
    }


    /**
     * Static nested, so a row can exist without an outer instance; all three fields stay null
     * until something outside this code sets them.
     */
    public static class StatusListBean {
        private String idStatus;
        private String nickName;
        private String realName;

        public String getIdStatus() {
            return idStatus;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRealName() {
            return realName;
        }
    }
}
