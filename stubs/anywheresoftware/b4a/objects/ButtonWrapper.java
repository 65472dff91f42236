/*
 * B4A runtime replacement (stubs/): the Button view.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {

    @Override
    protected Button createView(Context c) {
        return new Button(c);
    }
}
