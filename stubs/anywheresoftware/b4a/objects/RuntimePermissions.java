/*
 * B4A runtime replacement (stubs/): the RuntimePermissions object. The modules only create it and
 * never call it, so it has nothing but its constructor.
 */
package anywheresoftware.b4a.objects;

public class RuntimePermissions {
}
