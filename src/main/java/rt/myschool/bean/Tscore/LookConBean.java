/*
 * Wraps a single content string, which is null until filled.
 */
package rt.myschool.bean.Tscore;

public class LookConBean {
    private String content;

    public String getContent() {
        return content;
    }
}
