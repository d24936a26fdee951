/*
 * Checks LogUtil's output through Robolectric's ShadowLog, which records every android.util.Log
 * call by tag. LogUtil.i joins its arguments with " - ", and LogUtil.e writes the exception's text
 * so that the root cause appears exactly once.
 */
package com.ralvivo.sdk_module_core;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

    @Test
    public void joinsArgsAndLogsEachCauseOnce() {
        LogUtil.i("Game", "a", "b", "c");
        LogUtil.e("Game", new Exception("top", new IllegalStateException("root")));

        ShadowLog.LogItem info = ShadowLog.getLogsForTag("Game").get(0);
        assertEquals(Log.INFO, info.type);
        assertEquals("a - b - c", info.msg);
        ShadowLog.LogItem error = ShadowLog.getLogsForTag("Game").get(1);
        assertEquals(Log.ERROR, error.type);
        // split with limit -1 gives one more piece than there are matches, so 2 pieces means
        // exactly one match.
        assertEquals(2, error.msg.split("IllegalStateException: root", -1).length);
    }
}
