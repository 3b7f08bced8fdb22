package rt.myschool.bean.chat;

/**
 * Declares a class with no fields or methods, so instances carry no data.
 */
public class AddUserBean {
}
