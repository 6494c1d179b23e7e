/*
 * Checks KLog. Nothing is written before enableLog(true). After that, calls log under the tag
 * prefixed with _[K]_, format arguments are applied, a format and argument mismatch writes
 * nothing, and w given an object logs under its class name.
 */
package com.velvabex.sdkmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KLogTest {
    @Test
    public void writesUnderPrefixOnlyWhenEnabled() {
        KLog.d("Tag", "off");
        assertTrue(ShadowLog.getLogsForTag("_[K]_Tag").isEmpty());

        KLog.enableLog(true);
        KLog.d("Tag", "d %d", 1);
        KLog.v("Tag", "v");
        KLog.w(this, "w");
        KLog.e("Tag", "e");
        KLog.d("Tag", "bad %d", "format");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("_[K]_Tag");
        // Three entries under Tag (d, v and e): the mismatched format adds none, and w goes under
        // another tag.
        assertEquals(3, logs.size());
        assertEquals("d 1", logs.get(0).msg);
        assertEquals(Log.VERBOSE, logs.get(1).type);
        assertEquals(Log.ERROR, logs.get(2).type);
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("_[K]_KLogTest").get(0).type);
    }
}
