/*
 * Inherits all share-callback behaviour from WBShareCallBackActivity, adding nothing of its own.
 */
package rt.myschool;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
