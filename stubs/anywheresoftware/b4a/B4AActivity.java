// Stand-in for the B4A runtime's B4AActivity (what every activity module implements): only the members this app calls, written from its callers.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
