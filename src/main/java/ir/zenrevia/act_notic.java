package ir.zenrevia;

import android.app.Activity;

/**
 * B4A activity module act_notic: not in the first commit. The notification that firebasemessaging
 * shows opens it. What it would show is not in the first commit, so it shows nothing; it keeps
 * mostCurrent while it is in front, as the other activities do.
 */
public class act_notic extends Activity {
	public static act_notic mostCurrent;
	public static Class<?> getObject() {
		return act_notic.class;
	}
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
