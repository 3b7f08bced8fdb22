/*
 * Pairs a source file name with a url string, both readable through getters only.
 */
package rt.myschool.bean;

public class UpdataFile {
    private String sourceFileName;
    private String url;

    public String getSourceFileName() {
        return sourceFileName;
    }

    public String getUrl() {
        return url;
    }
}
