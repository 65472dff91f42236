/*
 * B4A runtime replacement (stubs/): the base of the wrappers of text views (labels, buttons,
 * edit texts, check boxes). Text sizes are in sp, as in B4A (px / scaledDensity).
 */
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {

    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public float getTextSize() {
        return TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, getObject().getTextSize(),
                getObject().getResources().getDisplayMetrics());
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public Typeface getTypeface() {
        return getObject().getTypeface();
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }
}
