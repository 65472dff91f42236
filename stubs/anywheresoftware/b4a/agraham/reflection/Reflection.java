/*
 * B4A runtime replacement (stubs/): the Reflection library object, reading fields by name.
 */
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;

public class Reflection {
    public Object GetStaticField(String className, String field) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }
}
