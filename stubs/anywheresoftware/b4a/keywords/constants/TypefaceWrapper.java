/*
 * B4A runtime replacement (stubs/): the Typeface keyword object with the typefaces the modules use.
 */
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

public class TypefaceWrapper {
    public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
}
