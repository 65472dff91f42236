/*
 * B4A runtime replacement (stubs/): the Exception object; the modules only use it as a parameter
 * type.
 */
package anywheresoftware.b4a.objects;

public class B4AException extends Exception {
}
