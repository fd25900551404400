/*
 * Checks under Robolectric that YdhLog writes nothing until enable() is called, and afterwards
 * logs every level under the one tag YDHLog as caller-tag-->message, keeping the log level.
 */
package com.elnora.ydh.hybrid.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YdhLogTest {

    @Test
    public void silentUntilEnabledThenTagArrowMessage() {
        YdhLog.debug("Net", "before");
        assertTrue(ShadowLog.getLogsForTag("YDHLog").isEmpty());
        YdhLog.enable();
        YdhLog.debug("Net", "ok");
        YdhLog.error("Db", "bad");
        // Given three strings, only the first and the last show up: the message is A-->v.
        YdhLog.verbose("A", "B", "v");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("YDHLog");
        assertEquals(3, logs.size());
        assertEquals("Net-->ok", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals("A-->v", logs.get(2).msg);
    }
}
