/*
 * An empty class: it declares no fields, constructors or methods, so it carries no data.
 */
package rt.myschool.ui.xiaoxi.entity;

public class NameAvatarEntity {
}
