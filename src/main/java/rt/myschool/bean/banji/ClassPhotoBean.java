/*
 * Holds a single pathName string, readable through its getter only.
 */
package rt.myschool.bean.banji;

public class ClassPhotoBean {
    private String pathName;

    public String getPathName() {
        return pathName;
    }
}
