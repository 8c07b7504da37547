package com.almelio.xuninanyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.almelio.xuninanyou.activity.ChatActivity;
import com.almelio.xuninanyou.activity.ChatListActivity;
import com.almelio.xuninanyou.activity.GuideActivity;
import com.almelio.xuninanyou.activity.MineActivity;
import com.almelio.xuninanyou.activity.WelcomeActivity;
import com.almelio.xuninanyou.jy.AdJyUtils;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.splashad.api.ATSplashAd;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.activity.SplashAdShowActivity;
import com.calbevik.common.ad.model.AdData;
import com.calbevik.common.ad.myinterface.IntersititialAdListener;
import com.calbevik.common.ad.myinterface.RewardVideoExListener;
import com.calbevik.common.ad.util.InterstitialAdUtil;
import com.calbevik.common.ad.util.NativeAdUtil;
import com.calbevik.common.ad.util.RewardVideoAdUtil;
import com.calbevik.common.ad.util.SwitchAdUtil;
import com.calbevik.common.dialog.RewardDialog;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.view.WelcomeDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() throws Exception {
        StandIn.reset();
        resetAdState();
    }

    @After
    public void resetAdState() throws Exception {
        SwitchAdUtil.getInstance().intersitialTime = 0;
        // the ad singletons outlive the test's main looper, whose pending ad callbacks are dropped
        Field f = InterstitialAdUtil.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The ad list and the ad SDK as WelcomeActivity.getAdInfo sets them after a passed device check. */
    private static void loadAds() {
        JsonElement ads = StandIn.call("GET", "/yg-api/app/common/getAdvertOaid", null).get("data");
        List<AdData> list = new Gson().fromJson(ads, new TypeToken<List<AdData>>() { }.getType());
        CApplication.getInstance().setAdDataList(list);
        JXJLApplication.getInstance().initAdSDK();
        CApplication.getInstance().isAliyunDeviceOpen = true;
        CApplication.getInstance().vipNoticeTime = 60000;
    }

    private static List<JsonObject> reports(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : StandIn.state().getAsJsonArray("reports")) {
            if (kind.equals(e.getAsJsonObject().get("_kind").getAsString())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static void waitIncome(int n) {
        StandIn.waitFor(n + " revenue reports", () -> reports("income").size() >= n);
    }

    private static List<String> incomeTypes() {
        List<String> out = new ArrayList<>();
        for (JsonObject r : reports("income")) out.add(r.get("adType").getAsString());
        return out;
    }

    @Test
    public void personalPageShowsInterstitialBannerNativeAndReportsRevenue() {
        loadAds();
        StandIn.touristLogin();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        StandIn.waitFor("three revenue reports", () -> incomeTypes().containsAll(List.of("Interstitial", "Banner", "Native")));
        JsonObject r = reports("income").get(0);
        assertEquals(0.01, r.get("money").getAsDouble(), 1e-9);
        assertEquals("com.almelio.xuninanyou", r.get("packageName").getAsString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.banner).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.native_ad_view).getVisibility());
    }

    @Test
    public void coldStartShowsBothSplashesThenGuideAndReportsUserInfo() {
        StandIn.config("{\"active\":{\"ipu\":1,\"adType\":\"开屏\",\"ltv\":0.001,\"ecpm\":5,\"account\":\"a1\","
                + "\"planId\":\"p1\",\"cost\":0.0}}");
        SPUtils.setParam("isFirst", true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent[] next = new Intent[1];
        StandIn.waitFor("the splash screen", () -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        assertEquals(SplashAdShowActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("b_splash_cold_1", next[0].getStringExtra("placementId"));
        assertEquals(1, next[0].getIntExtra("times", 0));
        assertTrue(welcome.isFinishing());

        SplashAdShowActivity splash = Robolectric.buildActivity(SplashAdShowActivity.class, next[0]).setup().get();
        StandIn.waitFor("the guide", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(GuideActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
        waitIncome(2);
        assertEquals("Splash", reports("income").get(1).get("adType").getAsString());
        StandIn.waitFor("the user info report", () -> !reports("reportUserInfo").isEmpty());
        JsonObject u = reports("reportUserInfo").get(0);
        assertEquals("p1", u.get("planId").getAsString());
    }

    @Test
    public void hotStartShowsWelcomeDialogAndSplashAndStays() {
        loadAds();
        ActivityController<GuideActivity> c = Robolectric.buildActivity(GuideActivity.class).setup();
        GuideActivity guide = c.get();
        assertNull(shadowOf(guide).getNextStartedActivity());
        c.pause().stop();
        c.restart().start().resume();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof WelcomeDialog);
        Intent[] next = new Intent[1];
        StandIn.waitFor("the hot splash", () -> (next[0] = shadowOf(guide).getNextStartedActivity()) != null);
        assertFalse(d.isShowing());
        assertEquals("b_splash_hot_1", next[0].getStringExtra("placementId"));
        assertEquals(2, next[0].getIntExtra("times", 0));
        assertTrue(next[0].getBooleanExtra("isBack", false));

        SplashAdShowActivity splash = Robolectric.buildActivity(SplashAdShowActivity.class, next[0]).setup().get();
        StandIn.waitFor("the splash to close", splash::isFinishing);
        assertNull(shadowOf(splash).getNextStartedActivity());
        waitIncome(2);
        assertFalse(guide.isFinishing());
    }

    @Test
    public void chatRewardVideoLoadsShowsRewardsThenCloses() {
        loadAds();
        long userId = StandIn.touristLogin();
        StandIn.call("POST", "/test/uses?userId=" + userId + "&value=0", null);
        StandIn.chatService();
        Intent i = new Intent(CApplication.getInstance(), ChatActivity.class);
        i.putExtra(ChatActivity.DATA, "{\"title\":\"t\",\"avatar\":\"\",\"greeting\":\"\",\"hot\":\"\",\"which\":1,"
                + "\"jianjie\":\"j\",\"bog\":0}");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, i).setup().get();
        StandIn.waitFor("the socket", () -> chat.getMViewModel().getClient() != null
                && chat.getMViewModel().getClient().isOpen());
        chat.getMViewModel().getInputStr().setValue("你好");
        chat.getMViewModel().onClickSend();
        StandIn.waitFor("the reward dialog", () -> ShadowDialog.getLatestDialog() instanceof RewardDialog);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, reward.findViewById(com.calbevik.common.R.id.banner).getVisibility());
        reward.findViewById(com.calbevik.common.R.id.iv_close).performClick();
        StandIn.waitFor("the reward", () -> "您已获得奖励".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("观看完视频即可解锁"));
        StandIn.waitFor("the resent message", () -> StandIn.state().getAsJsonArray("wsReceived").size() >= 3);
        JsonArray sent = StandIn.state().getAsJsonArray("wsReceived");
        assertEquals("{\"type\": \"watch_video\"}", sent.get(1).getAsJsonObject().get("text").getAsString());
        assertEquals("你好", sent.get(2).getAsJsonObject().get("text").getAsString());
        StandIn.waitFor("the reward revenue", () -> reports("income").stream()
                .anyMatch(r -> "RewardedVideo".equals(r.get("adType").getAsString())));
    }

    @Test
    public void splashLoadedAfterItsTimeoutJumpsWithoutShowing() {
        loadAds();
        Intent i = new Intent(CApplication.getInstance(), SplashAdShowActivity.class).putExtra("placementId", "b_splash_cold_1")
                .putExtra("scenarioId", "s_splash_cold_1").putExtra("times", 1).putExtra("path", GuideActivity.class.getName());
        ATSplashAd.loadAfterTimeoutForTest(true);
        try {
            SplashAdShowActivity splash = Robolectric.buildActivity(SplashAdShowActivity.class, i).setup().get();
            Intent[] next = new Intent[1];
            StandIn.waitFor("the guide", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
            assertEquals(GuideActivity.class.getName(), next[0].getComponent().getClassName());
            idle(1500);
        } finally {
            ATSplashAd.loadAfterTimeoutForTest(false);
        }
        assertEquals(0, reports("income").size());
    }

    @Test
    public void adUtilsLoadAgainForTheNewKeyListenerOrRemark() {
        JsonArray ads = configuredAds();
        ads.get(5).getAsJsonObject().addProperty("remark", "1.5");
        ads.add(JsonParser.parseString("{name:'激励视频2',adNo:'b_reward_2',sceneNo:'s_reward_2',appStatus:1,status:1}"));
        StandIn.config("{\"ads\":" + ads + "}");
        loadAds();
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();

        // an interstitial loaded but not yet shown is shown by the next load
        int[] loaded = new int[1];
        IntersititialAdListener quiet = new IntersititialAdListener() {
            public void adLoaded() { loaded[0]++; }
            public void adClose() { }
            public void adLoadFail(AdError e) { }
        };
        InterstitialAdUtil.getInstance().loadAd(act, "插屏", quiet);
        StandIn.waitFor("the interstitial", () -> loaded[0] == 1);
        InterstitialAdUtil.getInstance().loadAd(act, "插屏", quiet);
        waitIncome(1);
        assertEquals("Interstitial", incomeTypes().get(0));

        // a reward video for another key is loaded for that key's placement
        String[] rewarded = new String[1];
        RewardVideoExListener reward = new RewardVideoExListener() {
            public void onRewardedVideoAdLoaded() { loaded[0]++; }
            public void onRewardFailed(Object e) { }
            public void onClose(ATAdInfo info) { }
            public void onReward(ATAdInfo info) { rewarded[0] = info.toString(); }
        };
        RewardVideoAdUtil.getInstance().loadAd("激励视频", act, reward);
        StandIn.waitFor("the first reward video", () -> loaded[0] == 2);
        RewardVideoAdUtil.getInstance().loadAd("激励视频2", act, reward);
        StandIn.waitFor("the second reward video", () -> loaded[0] == 3);
        RewardVideoAdUtil.getInstance().showAd(act);
        StandIn.waitFor("the reward", () -> rewarded[0] != null);
        assertTrue(rewarded[0], rewarded[0].contains("\"b_reward_2\""));

        // a native ad loaded again after destroyAd reaches the new listener
        NativeAdUtil nativeAd = new NativeAdUtil();
        ATNativeAdView view = new ATNativeAdView(act);
        int[] nativeLoaded = new int[2];
        nativeAd.loadNativeAd(act, "原生", 0, 0, view, nativeListener(nativeLoaded, 0));
        StandIn.waitFor("the first native ad", () -> nativeLoaded[0] == 1);
        nativeAd.destroyAd();
        nativeAd.loadNativeAd(act, "原生", 0, 0, view, nativeListener(nativeLoaded, 1));
        StandIn.waitFor("the second native ad", () -> nativeLoaded[1] == 1);
    }

    private static JsonArray configuredAds() {
        return StandIn.config("{}").getAsJsonObject("data").getAsJsonArray("ads");
    }

    private static ATNativeNetworkListener nativeListener(int[] counts, int i) {
        return new ATNativeNetworkListener() {
            public void onNativeAdLoaded() { counts[i]++; }
            public void onNativeAdLoadFail(AdError e) { }
        };
    }

    @Test
    public void insertWithCloseGoesOnWhenTheAdFailsToLoad() {
        JsonArray ads = configuredAds();
        ads.get(5).getAsJsonObject().addProperty("adNo", "");
        StandIn.config("{\"ads\":" + ads + "}");
        loadAds();
        int[] next = new int[1];
        AdJyUtils.INSTANCE.showInsertWithClose(Robolectric.buildActivity(Activity.class).setup().get(), "插屏", () -> {
            next[0]++;
            return Unit.INSTANCE;
        });
        StandIn.waitFor("the next step", () -> next[0] == 1);
    }

    private static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        StandIn.waitFor("time to pass", () -> System.currentTimeMillis() > end);
    }

    @Test
    public void noAdsForVipFlaggedDeviceOrWithinInterval() {
        loadAds();
        long userId = StandIn.touristLogin();
        StandIn.call("POST", "/test/vip?userId=" + userId + "&status=1", null);
        SPUtils.setParam("isVip", true);
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        Robolectric.buildActivity(ChatListActivity.class).setup();
        idle(1500);
        assertEquals(View.GONE, mine.findViewById(R.id.banner).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.native_ad_view).getVisibility());

        StandIn.call("POST", "/test/vip?userId=" + userId + "&status=0", null);
        SPUtils.setParam("isVip", false);
        SPUtils.setParam("aliyunDeviceStatus", true);
        Robolectric.buildActivity(ChatListActivity.class).setup();
        idle(1500);
        assertEquals(0, reports("income").size());

        SPUtils.setParam("aliyunDeviceStatus", false);
        ActivityController<ChatListActivity> c = Robolectric.buildActivity(ChatListActivity.class).setup();
        waitIncome(1);
        c.pause().resume();
        idle(1500);
        assertEquals(1, reports("income").size());
        SwitchAdUtil.getInstance().intersitialTime -= 31000;
        c.pause().resume();
        waitIncome(2);
    }
}
