/*
 * Chat user whose username is lowercased before reaching the EaseUser constructor.
 */
package rt.myschool.hyphenate.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {
    public RobotUser(String username){
        super(username.toLowerCase());
    }
}
