/*
 * B4A runtime replacement (stubs/): B4XCanvas, which draws on a bitmap of a view's size; the
 * caller takes the drawing with CreateBitmap.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XCanvas {
    private View view;
    private Bitmap bitmap;
    private Canvas canvas;
    private B4XRect targetRect;

    /** Sizes the bitmap from the view's BALayout.LayoutParams, set before any layout pass. */
    public void Initialize(B4XViewWrapper view) {
        this.view = (View) view.getObject();
        ViewGroup.LayoutParams lp = this.view.getLayoutParams();
        boolean known = lp instanceof BALayout.LayoutParams;
        int width = known && lp.width >= 0 ? lp.width : this.view.getWidth();
        int height = known && lp.height >= 0 ? lp.height : this.view.getHeight();
        bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        // The bitmap is never attached to the view, so drawings stay off screen and Invalidate
        // only redraws the view itself; callers see the drawing only through CreateBitmap. The
        // public B4XCanvas draws on the view it is given.
        canvas = new Canvas(bitmap);
        targetRect = new B4XRect();
        targetRect.Initialize(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public B4XRect getTargetRect() {
        return targetRect;
    }

    public void ClipPath(B4XPath path) {
        canvas.save();
        canvas.clipPath(path.getObject());
    }

    public void RemoveClip() {
        canvas.restore();
    }

    public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(x, y, radius, paint);
    }

    public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align align) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(font.getTypeface());
        paint.setTextSize(font.getSize() * Common.Density);
        paint.setColor(color);
        paint.setTextAlign(align);
        canvas.drawText(text, x, y, paint);
    }

    public void Invalidate() {
        view.invalidate();
    }

    /** A copy of the drawing so far. */
    public CanvasWrapper.BitmapWrapper CreateBitmap() {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.setObject(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        return bw;
    }

    public void Release() {
        canvas = null;
        if (bitmap != null)
            bitmap.recycle();
        bitmap = null;
    }

    public static class B4XRect {
        private float left, top, right, bottom;

        public void Initialize(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public float getWidth() {
            return right - left;
        }

        public float getCenterX() {
            return (left + right) / 2;
        }

        public float getCenterY() {
            return (top + bottom) / 2;
        }
    }

    public static class B4XPath extends AbsObjectWrapper<Path> {

        public void InitializeOval(B4XRect rect) {
            Path path = new Path();
            path.addOval(new RectF(rect.left, rect.top, rect.right, rect.bottom), Path.Direction.CW);
            setObject(path);
        }
    }
}
