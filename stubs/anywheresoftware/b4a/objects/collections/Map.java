/*
 * B4A runtime replacement (stubs/): the Map collection, a wrapper around an insertion-ordered
 * java.util.Map.
 */
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Map extends AbsObjectWrapper<java.util.Map> {
    public void Initialize() {
        setObject(new LinkedHashMap());
    }

    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    /** The value of that key, or null when the key is absent. */
    public Object Get(Object key) {
        return getObject().get(key);
    }
}
