/*
 * Describes one entry with avatar, id, name, parentId and flag, all strings with getters and
 * setters, so entries can be built and edited in code.
 */
package rt.myschool.bean.fabu;

public class CopyPeopleBean {
    private String avarimg;
    private String flag;
    private String id;
    private String name;
    private String parentId;

    public String getAvarimg() {
        return avarimg;
    }

    public void setAvarimg(String avarimg) {
        this.avarimg = avarimg;
    }

    /**
     * Returns the flag String as stored, so callers test its text rather than a boolean.
     */
    public String isFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
