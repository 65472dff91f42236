/*
 * B4A runtime replacement (stubs/): the CheckBox view.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;

public class CheckBoxWrapper extends TextViewWrapper<CheckBox> {

    @Override
    protected CheckBox createView(Context c) {
        return new CheckBox(c);
    }

    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }
}
