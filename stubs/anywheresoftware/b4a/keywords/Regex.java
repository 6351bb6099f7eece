// Stand-in for the B4A runtime's Regex keyword: only the members this app calls, written from its callers.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    /** The parts of text between the matches of the pattern; empty text gives no parts. */
    public static String[] Split(String pattern, String text) {
        if (text.length() == 0)
            return new String[0];
        return Pattern.compile(pattern).split(text);
    }
}
