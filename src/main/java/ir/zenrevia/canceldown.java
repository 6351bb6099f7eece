/*
 * Only an empty _process_globals that sets nothing and returns an empty string.
 */
package ir.zenrevia;

/**
 * B4A service module canceldown: not in the first commit, and nothing in it starts this service. Only the
 * member that main.initializeProcessGlobals calls.
 */
public class canceldown {
	public static String  _process_globals() throws Exception{
return "";
}
}
