/*
 * Declares no fields or methods, so an instance carries nothing but its type.
 */
package rt.myschool.bean.wode;

public class DeleteMysendEvent {
}
