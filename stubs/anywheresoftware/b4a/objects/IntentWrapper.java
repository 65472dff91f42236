/*
 * B4A runtime replacement (stubs/): the Intent object, a wrapper around an android Intent.
 */
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    /** The intent's own text, followed by the keys of its extras when it has any. */
    @Override
    public String toString() {
        Intent intent = getObject();
        if (intent == null)
            return "(Intent) Not initialized";
        return intent.getExtras() == null ? intent.toString() : intent + ", extras " + intent.getExtras().keySet();
    }
}
