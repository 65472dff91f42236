/*
 * B4A runtime replacement (stubs/): the EditText view, single line.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {

    @Override
    protected EditText createView(Context c) {
        EditText edit = new EditText(c);
        edit.setSingleLine(true);
        return edit;
    }
}
