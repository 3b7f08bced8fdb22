/*
 * Process-wide mutable statics: two integer counts, defaulting to nine and one, plus a shared list
 * of activities.
 */
package rt.myschool.utils.imagelookorbrowse.imageViewer;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PublicWay {
	
	public static int num = 9;
	public static int singlenum = 1;

	public static List<Activity> activityList = new ArrayList<>();
}
