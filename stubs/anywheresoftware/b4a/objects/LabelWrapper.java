/*
 * B4A runtime replacement (stubs/): the Label view, a TextView.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {

    @Override
    protected TextView createView(Context c) {
        return new TextView(c);
    }
}
