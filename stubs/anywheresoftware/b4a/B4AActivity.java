/*
 * B4A runtime replacement (stubs/): the lifecycle that B4A generates into each activity module.
 * The module holds the static fields processBA and mostCurrent and its subs; activity_create runs
 * once the content has its size and, on the process's first start, once the starter service has
 * run service_create. The menu items that the module adds raise "<event>_click".
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.BALayout;
import anywheresoftware.b4a.objects.ServiceHelper;

public class B4AActivity extends Activity {
    public BA activityBA;
    public ActivityWrapper _activity;
    private boolean created, resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> module = getClass();
        try {
            module.getField("mostCurrent").set(null, this);
            BA processBA = (BA) module.getField("processBA").get(null);
            boolean firstTime = processBA == null;
            if (firstTime) {
                processBA = new BA(getApplicationContext(), null, null, getPackageName(), module.getName());
                processBA.loadHtSubs(module);
                module.getField("processBA").set(null, processBA);
            }
            BALayout layout = new BALayout(this);
            setContentView(layout);
            activityBA = new BA(this, layout, processBA, getPackageName(), module.getName());
            _activity = new ActivityWrapper(activityBA, "activity");
            Runnable afterFirstLayout = () -> layout.post(() -> {
                created = true;
                activityBA.raiseEvent2(null, true, "activity_create", false, firstTime);
                if (resumed)
                    activityBA.raiseEvent(null, "activity_resume");
            });
            if (!ServiceHelper.StarterHelper.startFromActivity(this, processBA, afterFirstLayout, false))
                afterFirstLayout.run();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (created)
            activityBA.raiseEvent(null, "activity_resume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        if (created)
            activityBA.raiseEvent(null, "activity_pause", isFinishing());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < _activity.menuItems.size(); i++)
            menu.add(Menu.NONE, i, i, (CharSequence) _activity.menuItems.get(i)[0]);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() >= _activity.menuItems.size())
            return super.onOptionsItemSelected(item);
        activityBA.raiseEvent(item, _activity.menuItems.get(item.getItemId())[1] + "_click");
        return true;
    }
}
