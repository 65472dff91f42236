/*
 * B4A runtime replacement (stubs/): JavaObject, which creates objects and calls their methods by
 * name through reflection. When the object is a Class (InitializeStatic), methods are the static
 * methods of that class.
 */
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Picks the first public constructor or method, in the order getConstructors or getMethods lists
 * them, whose parameter count matches and whose every argument is an instance of the boxed
 * parameter type, with null allowed only for non-primitive parameters; arguments are never
 * converted. A method must also be static exactly when the wrapped object is a Class. An exception
 * thrown by the call comes back as its own cause, and an Error is rethrown directly.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.context);
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        for (Constructor<?> c : findClass(className).getConstructors()) {
            if (accepts(c.getParameterTypes(), args)) {
                try {
                    setObject(c.newInstance(args));
                } catch (InvocationTargetException e) {
                    throw unwrap(e);
                }
                return this;
            }
        }
        throw new NoSuchMethodException("No constructor of " + className + " accepts " + Arrays.toString(args));
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(findClass(className));
        return this;
    }

    /** A typed array of that class holding the values. */
    public JavaObject InitializeArray(String className, Object[] values) throws ClassNotFoundException {
        Object array = Array.newInstance(findClass(className), values.length);
        for (int i = 0; i < values.length; i++)
            Array.set(array, i, values[i]);
        setObject(array);
        return this;
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        Object target = getObject();
        boolean isStatic = target instanceof Class;
        Class<?> cls = isStatic ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) == isStatic && accepts(m.getParameterTypes(), args)) {
                m.trySetAccessible();
                try {
                    return m.invoke(isStatic ? null : target, args);
                } catch (InvocationTargetException e) {
                    throw unwrap(e);
                }
            }
        }
        throw new NoSuchMethodException("No method " + cls.getName() + "." + name + " accepts " + Arrays.toString(args));
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(name, args));
        return jo;
    }

    /** Loads the class; a nested class may be named with dots, so the last dots become '$' one at a time. */
    private static Class<?> findClass(String className) throws ClassNotFoundException {
        String name = className;
        while (true) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                int dot = name.lastIndexOf('.');
                if (dot < 0)
                    throw new ClassNotFoundException(className);
                name = name.substring(0, dot) + '$' + name.substring(dot + 1);
            }
        }
    }

    private static boolean accepts(Class<?>[] params, Object[] args) {
        if (params.length != args.length)
            return false;
        for (int i = 0; i < params.length; i++) {
            if (args[i] == null ? params[i].isPrimitive() : !boxed(params[i]).isInstance(args[i]))
                return false;
        }
        return true;
    }

    private static Class<?> boxed(Class<?> c) {
        return MethodType.methodType(c).wrap().returnType();
    }

    private static Exception unwrap(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof Error)
            throw (Error) cause;
        return cause instanceof Exception ? (Exception) cause : e;
    }
}
