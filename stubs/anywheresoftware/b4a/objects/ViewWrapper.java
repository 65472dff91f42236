/*
 * B4A runtime replacement (stubs/): the base of the view wrappers. It creates the view, joins its
 * click to the module's "<event>_click" sub and keeps its position in its BALayout parent.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {

    /**
     * Creates the view. The click listener is set only when the module has the click sub (or its
     * subs are not known yet), so views without one stay unclickable, as in B4A.
     */
    public void Initialize(final BA ba, String eventName) {
        setObject(createView(ba.context));
        if (eventName == null || eventName.isEmpty())
            return;
        final String event = eventName.toLowerCase(Locale.ROOT) + "_click";
        if (ba.htSubs == null || ba.htSubs.containsKey(event))
            getObject().setOnClickListener(v -> ba.raiseEvent(v, event));
    }

    protected T createView(Context c) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot create its view");
    }

    /** The view's BALayout.LayoutParams, created from its current bounds when it has none. */
    private BALayout.LayoutParams params() {
        BALayout.LayoutParams lp = existingParams();
        if (lp != null)
            return lp;
        T v = getObject();
        lp = new BALayout.LayoutParams(v.getLeft(), v.getTop(), v.getWidth(), v.getHeight());
        v.setLayoutParams(lp);
        return lp;
    }

    private BALayout.LayoutParams existingParams() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) p : null;
    }

    public int getLeft() {
        BALayout.LayoutParams lp = existingParams();
        return lp != null ? lp.left : getObject().getLeft();
    }

    public void setLeft(int left) {
        params().left = left;
        getObject().requestLayout();
    }

    public int getTop() {
        BALayout.LayoutParams lp = existingParams();
        return lp != null ? lp.top : getObject().getTop();
    }

    public void setTop(int top) {
        params().top = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        BALayout.LayoutParams lp = existingParams();
        return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
    }

    public void setWidth(int width) {
        params().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        BALayout.LayoutParams lp = existingParams();
        return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
    }

    public void setHeight(int height) {
        params().height = height;
        getObject().requestLayout();
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void Invalidate() {
        getObject().invalidate();
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup)
            ((ViewGroup) getObject().getParent()).removeView(getObject());
    }
}
