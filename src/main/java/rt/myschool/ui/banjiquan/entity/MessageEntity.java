package rt.myschool.ui.banjiquan.entity;

/**
 * Class-circle notice carried in an IM command message; action names the community it is about.
 */
public class MessageEntity {
    private ActionBean action;

    public ActionBean getAction() {
        return action;
    }

    public static class ActionBean {
        private int comnunityId;

        public int getComnunityId() {
            return comnunityId;
        }
    }
}
