// Stand-in for the B4A JavaObject library (calls by reflection): only the members this app calls, written from its callers.
package anywheresoftware.b4j.object;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Wraps an object (its methods and fields are reached by name) or a Class (then its static members). */
public class JavaObject extends AbsObjectWrapper<Object> {

    /** The module's current activity (or, without one, the BA's context). */
    public void InitializeContext(BA ba) {
        Object o = ba.activity;
        if (o == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
            o = ba.sharedProcessBA.activityBA.get().activity;
        setObject(o != null ? o : ba.context);
    }

    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
    }

    private Class<?> targetClass() {
        Object o = getObject();
        return o instanceof Class ? (Class<?>) o : o.getClass();
    }

    private Object targetInstance() {
        Object o = getObject();
        return o instanceof Class ? null : o;
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        if (args == null)
            args = new Object[0];
        Method m = findMethod(targetClass(), name, args);
        m.setAccessible(true);
        Class<?>[] types = m.getParameterTypes();
        Object[] a = args.clone();
        for (int i = 0; i < a.length; i++)
            if (types[i].isPrimitive() && a[i] instanceof Number)
                a[i] = toPrimitive(types[i], (Number) a[i]);
        return m.invoke(targetInstance(), a);
    }

    public Object GetField(String name) throws Exception {
        Field f = findField(targetClass(), name);
        return f.get(targetInstance());
    }

    public void SetField(String name, Object value) throws Exception {
        findField(targetClass(), name).set(targetInstance(), value);
    }

    /**
     * An object implementing the interface: each call raises <prefix>_event(methodName, args) through
     * ba and returns defaultReturn.
     */
    public Object CreateEvent(final BA ba, String interfaceName, String eventPrefix, final Object defaultReturn) throws ClassNotFoundException {
        final String event = eventPrefix.toLowerCase(BA.cul) + "_event";
        Class<?> iface = Class.forName(interfaceName);
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    if (method.getName().equals("equals"))
                        return proxy == args[0];
                    if (method.getName().equals("hashCode"))
                        return System.identityHashCode(proxy);
                    return "JavaObject event " + event;
                }
                // The value returned by the event sub is dropped here, so defaultReturn always
                // comes back; B4A's JavaObject returns the sub's own result when the event is
                // handled.
                ba.raiseEvent(proxy, event, method.getName(), args == null ? new Object[0] : args);
                return defaultReturn;
            }
        });
    }

    private static Field findField(Class<?> c, String name) throws NoSuchFieldException {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name + " in " + c.getName());
    }

    /** The method of that name whose parameters take the arguments, exact boxed types first. */
    private static Method findMethod(Class<?> c, String name, Object[] args) throws NoSuchMethodException {
        ArrayList<Method> candidates = new ArrayList<Method>();
        for (Method m : c.getMethods())
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length)
                candidates.add(m);
        for (Class<?> k = c; k != null; k = k.getSuperclass())
            for (Method m : k.getDeclaredMethods())
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length)
                    candidates.add(m);
        for (int pass = 0; pass < 2; pass++)
            for (Method m : candidates)
                if (accepts(m.getParameterTypes(), args, pass == 1))
                    return m;
        throw new NoSuchMethodException(name + " in " + c.getName());
    }

    private static boolean accepts(Class<?>[] types, Object[] args, boolean loose) {
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            Object a = args[i];
            if (!t.isPrimitive()) {
                if (a != null && !t.isInstance(a))
                    return false;
            } else if (a == null) {
                return false;
            } else if (box(t) != a.getClass() && !(loose && a instanceof Number && box(t) != Boolean.class && box(t) != Character.class)) {
                return false;
            }
        }
        return true;
    }

    private static Object toPrimitive(Class<?> t, Number n) {
        if (t == int.class) return n.intValue();
        if (t == long.class) return n.longValue();
        if (t == float.class) return n.floatValue();
        if (t == double.class) return n.doubleValue();
        if (t == short.class) return n.shortValue();
        if (t == byte.class) return n.byteValue();
        return n;
    }

    private static Class<?> box(Class<?> p) {
        if (p == int.class) return Integer.class;
        if (p == long.class) return Long.class;
        if (p == float.class) return Float.class;
        if (p == double.class) return Double.class;
        if (p == boolean.class) return Boolean.class;
        if (p == short.class) return Short.class;
        if (p == byte.class) return Byte.class;
        return Character.class;
    }
}
