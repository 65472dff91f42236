/*
 * B4A runtime replacement (stubs/): the Canvas object, used here to measure text, and the Bitmap
 * wrapper. Text sizes are in sp.
 */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
    private View view;

    public void Initialize(View view) {
        // Only keeps the view, which nothing reads; the public Canvas also gives the view a bitmap
        // background to draw on.
        this.view = view;
    }

    private static Paint textPaint(Typeface typeface, float size) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(size * Common.Density);
        return paint;
    }

    public float MeasureStringHeight(String text, Typeface typeface, float size) {
        Rect bounds = new Rect();
        textPaint(typeface, size).getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    public float MeasureStringWidth(String text, Typeface typeface, float size) {
        return textPaint(typeface, size).measureText(text);
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
