/*
 * B4A runtime replacement (stubs/): the values of the screen a layout is loaded on, passed to the
 * designer scripts.
 */
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public float Scale;
    public int Width;
    public int Height;
}
