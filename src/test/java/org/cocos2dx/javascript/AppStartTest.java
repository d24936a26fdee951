/*
 * Checks the app's start and the game screen's lifecycle against the logs that Game.output
 * gathers. GameApp must be the manifest's application and must initialize MobileAds. AppActivity
 * must load a banner, an interstitial and a reward ad, show the banner, and pass reward outcomes
 * to JS. Rotation and a return from the background must also reach JS as evalString calls. The
 * last test shows that AdConfig.SetDebug changes the ad unit ids and test devices of later
 * requests.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.ralvivo.sdk_module_admob.AdConfig;
import com.ralvivo.sdk_module_admob.AdmobAdvert;
import com.ralvivo.sdk_module_admob.IAdvertCB;
import com.ralvivo.shareitmodule.ShareITModule;

import org.cocos2dx.javascript.lib.GameApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * A message to JS shows up as a log line of the bridge's evalString call. After this prefix
     * comes the JSON, then ")".
     */
    static final String JS = "Cocos2dxJavascriptJavaBridge: evalString onNativeCall(";

    /**
     * The banner container that AdBanner adds: the parent of the ad view.
     */
    static View bannerContainer(AppActivity activity) {
        // The container is taken as the content view's last child, which holds only while nothing
        // else has been added after it.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals("AdView", container.getChildAt(0).getClass().getSimpleName());
        return container;
    }

    @Test
    public void appStartInitializesAds() {
        String out = new Game().output();
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApp);
        // The posted "initialization complete" is already in the first output, so it ran while
        // Game set up the activity.
        assertTrue(out, out.contains("MobileAds: initialize com.cyviza.zhipai"));
        assertTrue(out, out.contains("MobileAds: initialization complete"));
    }

    @Test
    public void gameScreenStartsAdsAndRewardCallbacks() {
        Game game = new Game();
        String out = game.output();
        assertEquals(View.VISIBLE, bannerContainer(game.activity).getVisibility());
        assertTrue(out, out.contains("AdmobAdvert: AdBanner onAdLoaded"));
        assertTrue(out, out.contains("AdmobAdvert: AdInterstitial onAdLoaded"));
        assertTrue(out, out.contains("AdmobAdvert: AdReward AdLoad"));

        ShareITModule sdk = (ShareITModule) GameApp.instance().sdk;
        // Each true result must give one On Reward Success and each false result one On Reward
        // Close, in call order.
        sdk.OnRewardResult(true, null, "home", "hammer");
        sdk.OnRewardResult(false, null, "home", "hammer");
        assertEquals(JS + "{\"module\":\"advertise\",\"method\":\"On Reward Success\"})\n"
                + JS + "{\"module\":\"advertise\",\"method\":\"On Reward Close\"})\n", game.output());
    }

    @Test
    public void relaunchedGameScreenGetsItsOwnBanner() {
        // finish on one screen, then a new AppActivity, which still has to get a visible banner of
        // its own.
        new Game().play("{\"module\":\"app\",\"method\":\"finish\"}");
        Game again = new Game();
        assertEquals(View.VISIBLE, bannerContainer(again.activity).getVisibility());
        // Counting by split: pieces minus one is the number of matches. Two are expected because a
        // new Game's output starts from log 0 and so also holds the first screen's banner load.
        assertEquals(2, again.output().split("AdBanner onAdLoaded", -1).length - 1);
    }

    @Test
    public void orientationChangeReachesJs() {
        Game game = new Game();
        // Robolectric starts in portrait, so the first rotate gives 2 (ORIENTATION_LANDSCAPE) and
        // the second gives 1 (ORIENTATION_PORTRAIT).
        game.play("rotate");
        assertTrue(game.output().contains(JS + "{\"module\":\"app\",\"method\":\"orientation\",\"value\":2})"));
        game.play("rotate");
        assertTrue(game.output().contains(JS + "{\"module\":\"app\",\"method\":\"orientation\",\"value\":1})"));
    }

    @Test
    public void backFromBackgroundReachesJs() {
        Game game = new Game();
        game.output();
        // background runs pause, stop, restart and resume; the restart step is what sends
        // fromStop.
        game.play("background");
        assertTrue(game.output().contains(JS + "{\"module\":\"advertise\",\"method\":\"fromStop\"})"));
    }

    @Test
    public void setDebugGivesTestIdsToRequests() {
        Game game = new Game();
        game.output();
        // SetDebug is set before this new AdmobAdvert's OnCreate, so its three loads log the debug
        // unit ids and the test device list.
        AdConfig.SetDebug();
        new AdmobAdvert((IAdvertCB) GameApp.instance().sdk).OnCreate(game.activity);
        String out = game.output();
        String devices = " test devices [68625C86B3CEB58B6BA2FBDD6908CD94]";
        assertTrue(out, out.contains("AdView 320x50 loadAd ca-app-pub-3940256099942544/6300978111" + devices));
        assertTrue(out, out.contains("InterstitialAd loadAd ca-app-pub-3940256099942544/1033173712" + devices));
        assertTrue(out, out.contains("RewardedAd loadAd ca-app-pub-3940256099942544/5224354917" + devices));
    }
}
