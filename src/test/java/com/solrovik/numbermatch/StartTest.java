/*
 * Checks the start-up path under Robolectric. The starter service's create must run before the
 * main activity's create and must build the option, score and stats stores, analytics and a crash
 * logger. Saved options, scores and stats must come back after a simulated new process, and a
 * broadcast reaching starter's receiver must raise service_start with the intent.
 */
package com.solrovik.numbermatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Finds the first "B4A" log line with that prefix, or -1. BA logs one line for each sub it
     * calls, so these positions give the order in which the subs ran.
     */
    private static int indexOf(String prefix) {
        List<LogItem> logs = ShadowLog.getLogsForTag("B4A");
        for (int i = 0; i < logs.size(); i++)
            if (logs.get(i).msg.startsWith(prefix))
                return i;
        return -1;
    }

    @Test
    public void startRunsStarterFirstAndSetsUpTheProcess() throws Exception {
        Host.startApp();
        int create = indexOf("event com.solrovik.numbermatch.starter.service_create");
        // The create >= 0 test is needed because a missing service_create would give -1, which is
        // below any index.
        assertTrue(create >= 0 && create < indexOf("event com.solrovik.numbermatch.main.activity_create"));
        assertEquals("1.0", starter._get_version());
        assertNotNull(starter._optionsstore.ba);
        assertNotNull(starter._scoresstore.ba);
        assertNotNull(starter._statsstore.ba);
        assertTrue(starter._analytics.IsInitialized());
        starter._crashlyticsinstance._logmessage("crash note");
        starter._crashlyticsinstance._setcustomstring("level", "3");
        List<LogItem> crash = ShadowLog.getLogsForTag("Crashlytics");
        // The crash logger writes to the "Crashlytics" log tag, and it writes a custom string as
        // "key = value".
        assertEquals(2, crash.size());
        assertEquals("crash note", crash.get(0).msg);
        assertEquals("level = 3", crash.get(1).msg);
    }

    @Test
    public void savedOptionsScoresAndStatsAreReadByTheNextStart() throws Exception {
        Host.startApp();
        starter._optionsstore._setplayername("Ann");
        starter._optionsstore._write_options();
        assertEquals(0, starter._scoresstore._check_high_score(50));
        starter._statsstore._increment_started();
        clsoptions oldOptions = starter._optionsstore;
        // The test expects a start after newProcess to build new store objects, so the values
        // below must come from what was saved and not from the old objects.
        Host.newProcess();
        Host.start(main.class);
        assertNotSame(oldOptions, starter._optionsstore);
        assertEquals("Ann", starter._optionsstore._getplayername());
        assertTrue(String.valueOf(starter._scoresstore._scoresmap.Get("score0")).matches("Ann:.*:50"));
        assertEquals(1, starter._statsstore._overall.mGamesStarted);
    }

    @Test
    public void broadcastStartsStarterWithItsIntent() throws Exception {
        Host.startApp();
        ShadowLog.clear();
        new starter.starter_BR().onReceive(RuntimeEnvironment.getApplication(), new Intent("some.action"));
        Host.runServices();
        // The " [" begins the Arrays.toString list of arguments that raiseEvent2 logs, and that
        // list's text must include the intent's action.
        int start = indexOf("event com.solrovik.numbermatch.starter.service_start [");
        assertTrue(start >= 0);
        LogItem item = ShadowLog.getLogsForTag("B4A").get(start);
        assertEquals(Log.VERBOSE, item.type);
        assertTrue(item.msg, item.msg.contains("some.action"));
    }
}
