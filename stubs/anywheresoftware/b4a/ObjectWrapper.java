// Stand-in for the B4A runtime's ObjectWrapper (a plain wrapper of any object): only the members this app calls, written from its callers.
package anywheresoftware.b4a;

public class ObjectWrapper<T> extends AbsObjectWrapper<T> {
    public ObjectWrapper(T o) {
        setObject(o);
    }
}
