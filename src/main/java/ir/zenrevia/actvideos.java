/*
 * A static mostCurrent, never assigned in this class, and an empty _process_globals returning "".
 */
package ir.zenrevia;

/**
 * B4A activity module actvideos: not in the first commit, and nothing in it starts this screen. Only the
 * members that main calls (isAnyActivityVisible, initializeProcessGlobals).
 */
public class actvideos {
	public static actvideos mostCurrent;
	public static String  _process_globals() throws Exception{
return "";
}
}
