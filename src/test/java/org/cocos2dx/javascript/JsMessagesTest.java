/*
 * Sends JSON messages from JS through NativeApi.onJsCall and checks, through Game.output, what
 * each one starts, logs or sends back. It covers finish, star, share, banner, interstitial and
 * reward messages, and malformed input. Private state is read by reflection: the AdmobAdvert held
 * by GameApp's sdk, the reward ad's scene and portal, and the interstitial ignore list. Some steps
 * call onJsCall without idling, so that posted ad events and reloads have not yet run when the
 * next message comes.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppStartTest.JS;
import static org.cocos2dx.javascript.AppStartTest.bannerContainer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.ralvivo.sdk_module_admob.AdmobAdvert;

import org.cocos2dx.javascript.lib.GameApp;
import org.cocos2dx.javascript.lib.NativeApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class JsMessagesTest {

    static final String STORE = "https://play.google.com/store/apps/details?id=com.cyviza.zhipai";
    static final String BANNER = "{\"module\":\"advertise\",\"method\":\"onShowBanner\"}";
    static final String REWARD = "{\"module\":\"advertise\",\"method\":\"Reward Show\",\"ScenePortal\":\"Home\",\"SubPortal\":\"PropHammer\"}";
    static final String INTERSTITIAL = "{\"module\":\"advertise\",\"method\":\"Interstitial Show\",\"ScenePortal\":\"Level\"}";

    private final Game game = new Game();

    /**
     * getDeclaredField looks only at the owner's own class, so a field inherited from a superclass
     * is not found.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static AdmobAdvert advert() throws Exception {
        return (AdmobAdvert) field(GameApp.instance().sdk, "advert");
    }

    @Test
    public void finishGoesHomeAndStopsMessages() {
        game.output();
        game.play("{\"module\":\"app\",\"method\":\"finish\"}");
        game.play(BANNER);
        // After finish only the home intent (MAIN, no data) was started, and the later banner
        // message produced nothing.
        assertEquals("started android.intent.action.MAIN null\n", game.output());
        assertTrue(game.activity.isFinishing());
        assertTrue(game.activity.isStop);
    }

    @Test
    public void starOpensStoreAndFallsBackToWebPage() {
        game.output();
        game.play("{\"module\":\"app\",\"method\":\"star\"}");
        // Robolectric by default records any started intent, so the market link goes out
        // unchecked.
        assertEquals("started android.intent.action.VIEW market://details?id=com.cyviza.zhipai\n", game.output());

        // With checkActivities on, starting an intent that nothing resolves throws. Only the web
        // URL is registered, so the market intent fails and the fallback is what gets started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        game.play("{\"module\":\"app\",\"method\":\"star\"}");
        assertEquals("started android.intent.action.VIEW " + STORE + "\n", game.output());
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        game.output();
        game.play("{\"module\":\"app\",\"method\":\"share\",\"title\":\"Share with\",\"content\":\"x\"}");
        String out = game.output();
        assertTrue(out, out.startsWith("started android.intent.action.CHOOSER null"));
        assertTrue(out, out.contains("android.intent.extra.TITLE=Share with"));
        // describe prints the chooser's wrapped SEND intent in brackets. Its text is the store
        // link, not the "content" value that was sent.
        assertTrue(out, out.contains("[android.intent.action.SEND null android.intent.extra.TEXT=" + STORE + "]"));
    }

    @Test
    public void bannerHeightAndVisibility() {
        game.output();
        game.play(BANNER);
        // Only the prefix is checked; the height value itself is not pinned.
        assertTrue(game.output().startsWith(JS + "{\"module\":\"advertise\",\"method\":\"bannerHeight\",\"value\":"));
        game.play("{\"module\":\"advertise\",\"method\":\"Banner Hide\"}");
        // Hiding uses INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, bannerContainer(game.activity).getVisibility());
        game.play("{\"module\":\"advertise\",\"method\":\"Banner Show\"}");
        assertEquals(View.VISIBLE, bannerContainer(game.activity).getVisibility());
    }

    @Test
    public void interstitialShowsLoadsOrSkipsIgnoredScene() throws Exception {
        game.output();
        game.play(INTERSTITIAL);
        // (?s) lets . cross newlines. The order shown is show, opened, a new load, closed, and
        // then the fill of that load.
        assertTrue(game.output().matches("(?s)MobileAds: InterstitialAd show .*onAdOpened.*"
                + "InterstitialAd loadAd .*onAdClosed.*InterstitialAd filled .*"));
        // Shown and not loaded again yet: a load is asked for at once.
        NativeApi.onJsCall(INTERSTITIAL);
        game.output();
        NativeApi.onJsCall(INTERSTITIAL);
        // The ad is seen as not loaded, so only a load is logged: no show is attempted and no "not
        // loaded" line appears.
        assertTrue(game.output().matches("MobileAds: InterstitialAd loadAd [^\n]*\n"));
        // Runs the events and loads left pending by the two calls, then output() discards them.
        game.idle();
        game.output();

        advert().ignore.add("Level");
        game.play(INTERSTITIAL);
        // For a scene in the ignore list, the message does nothing at all: not even a load is
        // logged.
        assertEquals("", game.output());
    }

    @Test
    public void rewardShowMapsNamesAndReportsEarned() throws Exception {
        game.output();
        game.play(REWARD);
        String out = game.output();
        // The unit id logged is the one the reward ad was created with.
        assertTrue(out, out.contains("MobileAds: RewardedAd show YOUR_ADMOB_REWARD_UNIT_ID"));
        assertTrue(out, out.contains(JS + "{\"module\":\"advertise\",\"method\":\"On Reward Success\"})"));
        // The stub's show always earns before it closes, and only Success reaches JS, so a close
        // after an earned reward sends nothing.
        assertFalse(out, out.contains("On Reward Close"));
        Object reward = field(advert(), "rewardAd");
        assertEquals("home", field(reward, "scene"));
        // The message's "Home" and "PropHammer" are stored as "home" and "hammer".
        assertEquals("hammer", field(reward, "portal"));
        assertTrue(out, out.contains("AdmobAdvert: AdReward AdLoad"));
    }

    @Test
    public void rewardClosedUnearnedReportsClose() throws Exception {
        game.output();
        Object reward = field(advert(), "rewardAd");
        Constructor<?> constructor = Class.forName("com.ralvivo.sdk_module_admob.AdReward$GameRewardCallback")
                .getDeclaredConstructor(reward.getClass(), reward.getClass());
        constructor.setAccessible(true);
        ((RewardedAdCallback) constructor.newInstance(reward, reward)).onRewardedAdClosed();
        game.idle();
        String out = game.output();
        assertTrue(out, out.contains(JS + "{\"module\":\"advertise\",\"method\":\"On Reward Close\"})"));
        // Closing also starts a new reward load.
        assertTrue(out, out.contains("MobileAds: RewardedAd loadAd"));
    }

    @Test
    public void rewardNotReadyToastsAndLoads() {
        // Not idled, so the ad used by this show is not replaced before the next message, which
        // therefore finds nothing ready.
        NativeApi.onJsCall(REWARD);
        game.output();
        game.play(REWARD);
        String out = game.output();
        assertTrue(out, out.startsWith("MobileAds: RewardedAd loadAd"));
        // The toast text must match exactly, including its full-width comma.
        assertTrue(out, out.contains("toast Ads is not ready，please try later or check your network."));
    }

    @Test
    public void rewardCheckLoadsOnlyWhenNoneReady() {
        NativeApi.onJsCall(REWARD);
        game.output();
        NativeApi.onJsCall("{\"module\":\"advertise\",\"method\":\"Reward Check\",\"ScenePortal\":\"Home\"}");
        // With no ad ready, Reward Check starts a load.
        assertTrue(game.output().startsWith("MobileAds: RewardedAd loadAd"));
        game.idle();
        game.output();
        // After the fill, the check logs nothing; a SubPortal given as an array is accepted
        // without error.
        game.play("{\"module\":\"advertise\",\"method\":\"Reward Check\",\"ScenePortal\":\"Home\",\"SubPortal\":[\"PropHammer\"]}");
        assertEquals("", game.output());
    }

    @Test
    public void badInputIsDroppedAndAppGoesOn() {
        game.output();
        game.play("{not json");
        game.play("{\"module\":\"nope\",\"method\":\"finish\"}");
        // Malformed JSON and an unknown module are both dropped silently.
        assertEquals("", game.output());
        game.play(BANNER);
        // A later valid message is still handled.
        assertTrue(game.output().contains("bannerHeight"));
    }
}
