// Stand-in for B4A's DateUtils code module (compiled as b4a.example.dateutils): only the members this app calls, written from its callers.
package b4a.example;

public class dateutils {
    public static String _process_globals() throws Exception {
        return "";
    }
}
