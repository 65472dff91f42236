/*
 * B4A runtime replacement (stubs/): the cross-platform B4XView wrapper, with its XUI helpers
 * (colours, fonts) and the B4XFont type.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {

    public static class XUI {

        public static B4XFont CreateDefaultBoldFont(float size) {
            return new B4XFont(Typeface.DEFAULT_BOLD, size);
        }

        public static int Color_ARGB(int alpha, int red, int green, int blue) {
            return Color.argb(alpha, red, green, blue);
        }
    }

    /** A typeface with a size in sp. */
    public static class B4XFont {
        private final Typeface typeface;
        private final float size;

        public B4XFont(Typeface typeface, float size) {
            this.typeface = typeface;
            this.size = size;
        }

        public Typeface getTypeface() {
            return typeface;
        }

        public float getSize() {
            return size;
        }
    }
}
