/*
 * Serializable circle name and hxId with getters and no setters, so it can be passed whole as an
 * Intent extra.
 */
package rt.myschool.ui.banjiquan.entity;

import java.io.Serializable;

public class CircleEntity implements Serializable {
    private String circleName;
    private String hxId;

    public String getCircleName() {
        return circleName;
    }

    public String getHxId() {
        return hxId;
    }
}
