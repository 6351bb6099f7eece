// Stand-in for the B4A runtime's AbsObjectWrapper (base of every wrapper of a real object): only the members this app calls, written from its callers.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private Object object;

    /** The wrapped object; a wrapper that was never initialized throws. */
    @SuppressWarnings("unchecked")
    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return (T) object;
    }

    @SuppressWarnings("unchecked")
    public T getObjectOrNull() {
        return (T) object;
    }

    public void setObject(T o) {
        object = o;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Sets o as the object of wrapper and returns wrapper. */
    @SuppressWarnings("unchecked")
    public static <S extends AbsObjectWrapper<?>> S ConvertToWrapper(S wrapper, Object o) {
        ((AbsObjectWrapper<Object>) wrapper).object = o;
        return wrapper;
    }

    @Override
    public String toString() {
        return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : object.toString();
    }
}
