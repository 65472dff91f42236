/*
 * Checks how main's Google Play connection reports back to main. googlePlayLogs keeps, in order,
 * the lines main logs under the B4A tag that begin with "Google Play". The first test shows that a
 * start connects only with login on, logging connected and then signed in, and that sign-out is
 * logged. The second feeds failures in and checks that each reaches main's log and toast unless it
 * is marked resolvable.
 */
package com.solrovik.numbermatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static List<String> googlePlayLogs() {
        List<String> lines = new ArrayList<>();
        for (LogItem item : ShadowLog.getLogsForTag("B4A"))
            if (item.msg.startsWith("Google Play"))
                lines.add(item.msg);
        return lines;
    }

    @Test
    public void startConnectsOnlyWithLoginOn() throws Exception {
        Host.startApp();
        assertFalse(main._gpc._isconnected());
        assertEquals(List.of(), googlePlayLogs());
        starter._optionsstore._setlogin(true);
        starter._optionsstore._write_options();
        Host.newProcess();
        Host.start(main.class);
        // Login was saved before the new process, so its first create connects.
        assertEquals(List.of("Google Play: connected", "Google Play: signed in"), googlePlayLogs());
        assertTrue(main._gpc._isready());
        main._gpc._signout();
        assertEquals("Google Play: signed out", googlePlayLogs().get(2));
    }

    @Test
    public void failuresReachMainExceptResolvable() throws Exception {
        Host.startApp();
        main._gpc._gpc_onsigninfailed(4, "no account");
        // The bracketed number is the Error field set by each failure handler: here 3, 0 and 1 in
        // turn.
        assertEquals(List.of("Google Play error 4 (3): no account"), googlePlayLogs());
        assertEquals("no account", ShadowToast.getTextOfLatestToast());
        main._gpc._gpc_onconnectionfailed(7, "network down", false);
        assertEquals("Google Play error 7 (0): network down", googlePlayLogs().get(1));
        assertEquals("network down", ShadowToast.getTextOfLatestToast());
        main._gpc._gpc_onconnectionsuspended(2, "service died");
        assertEquals("Google Play error 2 (1): service died", googlePlayLogs().get(2));
        assertEquals("service died", ShadowToast.getTextOfLatestToast());
        // A resolvable connection failure adds no log line and no toast, so the count stays at 3
        // and the latest toast is unchanged.
        main._gpc._gpc_onconnectionfailed(9, "resolve me", true);
        assertEquals(3, googlePlayLogs().size());
        assertEquals("service died", ShadowToast.getTextOfLatestToast());
    }
}
