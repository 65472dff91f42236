package com.solrovik.numbermatch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * Does the host's part under Robolectric, and no more: a new process, the activities it is asked
 * to start, and each service the app asks for, created once and then started, as Android would.
 */
final class Host {
    /**
     * Services are keyed by class name, so a second start of the same service reuses it. It is
     * created once and then gets one start command per intent.
     */
    private static final HashMap<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** A new process: the modules' static state is gone, the files stay. */
    static void newProcess() {
        starter.processBA = null;
        main.processBA = null;
        main.processGlobalsRun = false;
        options.processBA = null;
        stats.processBA = null;
        highscores.processBA = null;
        services.clear();
    }

    @SuppressWarnings("unchecked")
    static void runServices() throws ClassNotFoundException {
        Intent intent;
        // The loop drains the queue, because a started service may ask for more. The main looper
        // is then idled so posted work runs.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            ServiceController<? extends Service> service = services.get(intent.getComponent().getClassName());
            if (service == null) {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                services.put(cls.getName(), service = Robolectric.buildService(cls, intent).create());
            }
            service.withIntent(intent).startCommand(0, 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> ActivityController<T> start(Class<T> cls) throws ClassNotFoundException {
        // setup() runs create, start and resume. Services are run after it because the activity
        // asks for them during those steps.
        ActivityController<T> controller = Robolectric.buildActivity(cls).setup();
        runServices();
        return controller;
    }

    /** Starts the activity that the last activity asked for. */
    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> startNext() throws ClassNotFoundException {
        // This consumes the queued intent. With none queued the intent is null and the next line
        // throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        runServices();
        return controller;
    }

    /** A new process started from the launcher. */
    static main startApp() throws ClassNotFoundException {
        newProcess();
        return start(main.class).get();
    }
}
