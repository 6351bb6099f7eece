package ir.zenrevia;

/**
 * B4A service module srtimequiz: not in the first commit, and nothing in it starts this service. Only the
 * member that main.initializeProcessGlobals calls.
 */
public class srtimequiz {
	public static String  _process_globals() throws Exception{
return "";
}
}
