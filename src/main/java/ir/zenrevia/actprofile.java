/*
 * Only a static mostCurrent that is never assigned here, and a _process_globals that just returns
 * "".
 */
package ir.zenrevia;

/**
 * B4A activity module actprofile: not in the first commit, and nothing in it starts this screen. Only the
 * members that main calls (isAnyActivityVisible, initializeProcessGlobals).
 */
public class actprofile {
	public static actprofile mostCurrent;
	public static String  _process_globals() throws Exception{
return "";
}
}
