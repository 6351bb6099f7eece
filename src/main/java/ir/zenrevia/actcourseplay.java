/*
 * Adds no views; it only tracks the instance in front. Each onResume sets mostCurrent, and onPause
 * clears it only if it still refers to this instance, so a newer instance is never lost.
 */
package ir.zenrevia;

import android.app.Activity;

/**
 * B4A activity module actcourseplay: not in the first commit. clscourse starts it for one of my
 * courses (extras slug and isPlayCourse). What it would show is not in the first commit, so it shows
 * nothing; it keeps mostCurrent while it is in front, as the other activities do.
 */
public class actcourseplay extends Activity {
	public static actcourseplay mostCurrent;
	public static String  _process_globals() throws Exception{
return "";
}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
	}
	@Override
	public void onPause() {
		super.onPause();
		if (mostCurrent == this)
			mostCurrent = null;
	}
}
