/*
 * Holds a static mostCurrent, which nothing here assigns, and an empty _process_globals that
 * returns "".
 */
package ir.zenrevia;

/**
 * B4A activity module actonlineclass: not in the first commit, and nothing in it starts this screen. Only the
 * members that main calls (isAnyActivityVisible, initializeProcessGlobals).
 */
public class actonlineclass {
	public static actonlineclass mostCurrent;
	public static String  _process_globals() throws Exception{
return "";
}
}
