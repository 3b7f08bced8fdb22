/*
 * Holds a single term string, exposed only through its getter.
 */
package rt.myschool.bean.score;

public class TearmBean {
    private String term;

    public String getTerm() {
        return term;
    }
}
