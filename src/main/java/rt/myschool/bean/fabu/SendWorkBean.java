/*
 * Declares a class with no state and no behaviour of its own.
 */
package rt.myschool.bean.fabu;

public class SendWorkBean {
}
