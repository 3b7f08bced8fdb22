/*
 * Empty class with no fields or methods; it carries no data.
 */
package rt.myschool.bean.user;

public class User {
}
