/*
 * B4A runtime replacement (stubs/): the Activity object of an activity module: its root BALayout,
 * plus the menu items the module adds.
 */
package anywheresoftware.b4a.objects;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    /** The menu items, each {title, eventName}, in the order added. */
    public final List<Object[]> menuItems = new ArrayList<Object[]>();
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject((BALayout) ba.vg);
    }

    public void AddMenuItem(CharSequence title, String eventName) {
        menuItems.add(new Object[] {title, eventName});
        if (ba.activity != null)
            ba.activity.invalidateOptionsMenu();
    }
}
