/*
 * Shows no views. It tracks the instance in front in mostCurrent and holds two static paging
 * fields that clscourse reads and writes. _process_globals resets them to page 0 and not at the
 * end. A new process therefore starts paging from the first page, while an existing process keeps
 * the values across instances of this screen.
 */
package ir.zenrevia;

import android.app.Activity;

/**
 * B4A activity module actmain: not in the first commit. actlogin and main start it after a login or a
 * refreshed token; clscourse reads and writes its paging fields. What it would show is not in the
 * first commit, so it shows nothing; it keeps mostCurrent while it is in front, as the other
 * activities do.
 */
public class actmain extends Activity {
	public static actmain mostCurrent;
	// Paging of the course list that clscourse shows on this screen: the page asked for next, and
	// whether the last page has arrived.
	public static int _intpageitem = 0;
	public static boolean _isendpage = false;
	public static Class<?> getObject() {
		return actmain.class;
	}
	public static String  _process_globals() throws Exception{
_intpageitem = (int) (0);
_isendpage = false;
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
