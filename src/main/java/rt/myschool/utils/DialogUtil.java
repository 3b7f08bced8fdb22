/*
 * Builds a platform AlertDialog with a message and two labelled buttons and returns it without
 * showing it, leaving show and dismissal to the caller.
 */
package rt.myschool.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {

    /** A message with a confirm and a cancel button; the caller shows it. */
    public static Dialog createConfirmDialog(Context context, String message,
                                             String positiveBtnName, String negativeBtnName,
                                             DialogInterface.OnClickListener positiveBtnListener,
                                             DialogInterface.OnClickListener negativeBtnListener) {
        // Each listener runs when its button is tapped. AlertDialog buttons dismiss the dialog
        // after the click, so a null listener still closes it.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveBtnName, positiveBtnListener)
                .setNegativeButton(negativeBtnName, negativeBtnListener)
                .create();
    }
}
