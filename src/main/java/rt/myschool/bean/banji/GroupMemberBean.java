/*
 * Extends PinYinAbstract and adds no fields or methods of its own.
 */
package rt.myschool.bean.banji;

import rt.myschool.bean.PinYinAbstract;

public class GroupMemberBean extends PinYinAbstract {
}
