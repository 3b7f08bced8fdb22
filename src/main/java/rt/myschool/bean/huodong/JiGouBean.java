/*
 * Declares a class with no state and no behaviour.
 */
package rt.myschool.bean.huodong;

public class JiGouBean {
}
