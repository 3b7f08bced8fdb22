/*
 * Holds one string, receiveBonusPoint, readable only through its getter.
 */
package rt.myschool.bean.fabu;

public class SendNewsBean {
    private String receiveBonusPoint;

    public String getReceiveBonusPoint() {
        return receiveBonusPoint;
    }
}
