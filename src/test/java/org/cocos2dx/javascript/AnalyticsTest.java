/*
 * Checks the analytics lines that reach Firebase, as Game.output shows them under the
 * FirebaseAnalytics tag. Game events go in as JSON through Game.play, which hands them to
 * NativeApi. Other tests call AnalyFirebase directly with hand-built packets, where SetActivity
 * must come first for anything to be logged. The id test idles the main looper by hand because the
 * listener's answers are only posted.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvivo.sdk_module_core.analy.AnalyPacket;
import com.ralvivo.sdk_module_firebase.AnalyFirebase;
import com.ralvivo.shareitmodule.ShareITModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Game.output writes each log line as tag, ": " and message, so this prefix picks out the
     * Firebase lines.
     */
    static final String FA = "FirebaseAnalytics: ";

    /**
     * A fresh Game per test restarts AppActivity, and its first output() returns the startup log
     * too, which is why several tests call output() once before acting.
     */
    private final Game game = new Game();

    /**
     * The last argument is false in every packet built here.
     */
    private static AnalyPacket packet(String category, String action, String label, long value) {
        return new AnalyPacket("firebase").SetData(category, action, label, value, false);
    }

    @Test
    public void gameStartLogsNextLevelAndNegativeAsIs() {
        game.play("{\"module\":\"app\",\"method\":\"GameStart\",\"level\":2}");
        // Level 2 is logged as 3, one above the level it was given.
        assertTrue(game.output().contains(FA + "logEvent GameStart Bundle[{GameStart=3}]"));
        game.play("{\"module\":\"app\",\"method\":\"GameStart\",\"level\":-1}");
        // -1 is passed through unchanged rather than raised to 0.
        assertTrue(game.output().contains(FA + "logEvent GameStart Bundle[{GameStart=-1}]"));
    }

    @Test
    public void gameOverKeepsPassAndLogs() {
        // isPass is static, so it is cleared first to prove that this GameOver sets it.
        ShareITModule.isPass = false;
        game.play("{\"module\":\"app\",\"method\":\"GameOver\",\"level\":4,\"pass\":true}");
        assertTrue(game.output().contains(FA + "logEvent GameOver Bundle[{GameOver=5}]"));
        assertTrue(ShareITModule.isPass);
    }

    @Test
    public void gameLoadedLogs() {
        game.play("{\"module\":\"app\",\"method\":\"GameLoaded\"}");
        // With no level in the message, the value logged is -1.
        assertTrue(game.output().contains(FA + "logEvent GameLoaded Bundle[{GameLoaded=-1}]"));
    }

    @Test
    public void analyLogValueAndUserInfo() {
        AnalyFirebase analy = new AnalyFirebase();
        game.output();
        analy.AnalyLog(packet("Shop", "buy", "gem", 5));
        // Before SetActivity nothing is logged at all.
        assertEquals("", game.output());

        analy.SetActivity(game.activity);
        analy.AnalyLog(packet("Shop", "buy", "gem", 5));
        // An empty action logs nothing: no line for it appears between the Shop event and
        // setUserId.
        analy.AnalyLog(packet("Shop", "", "gem", 5));
        // With KeyUserInfo as the action, the label is read as JSON: "uid" becomes the user id,
        // and each key becomes a user property in the order given.
        analy.AnalyLog(packet("", AnalyPacket.KeyUserInfo, "{\"uid\":\"u7\",\"vip\":\"2\"}", 0));
        assertEquals(FA + "logEvent Shop Bundle[{buy=5}]\n" + FA + "setUserId u7\n"
                + FA + "setUserProperty uid=u7\n" + FA + "setUserProperty vip=2\n", game.output());
    }

    @Test
    public void keysAreMadeValidAndLabelsCut() {
        AnalyFirebase analy = new AnalyFirebase();
        analy.SetActivity(game.activity);
        String longKey = "a-" + "b".repeat(48);
        String longLabel = "c".repeat(150);
        game.output();
        analy.AnalyLog(packet("1st-hit", longKey, longLabel, -1));
        // Worked example: "1st-hit" becomes "K1st_hit". The 50-character key "a-"+48 b's becomes
        // "a_"+38 b's, 40 characters. The 150-character label is cut to 100 and, with value -1,
        // becomes the parameter's value, where value 5 gave buy=5 above.
        assertEquals(FA + "logEvent K1st_hit Bundle[{a_" + "b".repeat(38) + "=" + "c".repeat(100) + "}]\n", game.output());
    }

    @Test
    public void appInstanceIdReachesListener() {
        AnalyFirebase analy = new AnalyFirebase();
        analy.SetActivity(game.activity);
        final List<String> ids = new ArrayList<>();
        AnalyFirebase.getAppInstanceIdListener listener = new AnalyFirebase.getAppInstanceIdListener() {
            @Override
            public void setAppInstanceId(String data) {
                ids.add(data);
            }
        };
        analy.getAppInstanceId(listener);
        analy.getAppInstanceId(listener);
        // Both requests are answered only when the posted work runs, and both give the same
        // non-empty id.
        game.idle();
        assertEquals(2, ids.size());
        assertFalse(ids.get(0).isEmpty());
        assertEquals(ids.get(0), ids.get(1));
    }
}
