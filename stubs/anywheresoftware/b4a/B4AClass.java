/*
 * B4A runtime replacement (stubs/): the base of every class module, which holds its BA.
 */
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;
    }
}
