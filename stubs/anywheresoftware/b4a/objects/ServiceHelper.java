/*
 * B4A runtime replacement (stubs/): the service helper of B4A's service modules. StarterHelper
 * holds the activity starts that wait until the starter service has run service_create.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
        BA.LogInfo("** Service helper ready **");
    }

    public static class StarterHelper {
        private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();
        private static Runnable starterStart;

        /**
         * Called by an activity module as it is created: while the starter service has not been
         * created in this process, the activity's start waits for it and the service is started.
         * Returns true when the activity waits.
         */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStarter, boolean fromService)
                throws ReflectiveOperationException {
            Class<?> starter = Class.forName(BA.packageName + ".starter");
            if (starter.getField("processBA").get(null) != null)
                return false;
            waitForLayouts.add(afterStarter);
            activity.startService(new Intent(activity, starter));
            return true;
        }

        /** Runs what waits for the starter; the starter calls it at the end of its creation. */
        public static void runWaitForLayouts() {
            while (!waitForLayouts.isEmpty())
                waitForLayouts.remove(0).run();
        }

        /** A start of the service runs at once unless the service's BA is paused. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (processBA.isActivityPaused())
                return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable start) {
            starterStart = start;
            waitForLayouts.add(start);
        }

        public static void removeWaitForLayout() {
            waitForLayouts.remove(starterStart);
            starterStart = null;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            // Ignores foreground and baClass and always calls startService, unlike B4A, which can
            // start the service as a foreground service.
            context.startService(intent);
        }

        /** The intent that service_start receives: the broadcast that a receiver passed on, if any. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
            IntentWrapper wrapper = new IntentWrapper();
            wrapper.setObject(inner != null ? inner : intent);
            return wrapper;
        }
    }
}
