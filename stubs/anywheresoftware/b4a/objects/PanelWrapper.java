/*
 * B4A runtime replacement (stubs/): the Panel view, a BALayout that holds views at absolute
 * positions and can load a designer layout.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<BALayout> {

    @Override
    protected BALayout createView(Context c) {
        return new BALayout(c);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void LoadLayout(String name, BA ba) throws Exception {
        LayoutBuilder.loadLayout(name, ba, getObject());
    }
}
