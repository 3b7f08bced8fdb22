/*
 * Declares a class with no state, so instances differ only by type.
 */
package rt.myschool.bean;

public class refreshHomeWorkEvent {
}
