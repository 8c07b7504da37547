package com.almelio.xuninanyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.almelio.xuninanyou.activity.ChatActivity;
import com.almelio.xuninanyou.activity.ChatListActivity;
import com.almelio.xuninanyou.activity.GuideActivity;
import com.almelio.xuninanyou.activity.MineActivity;
import com.almelio.xuninanyou.activity.WelcomeActivity;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.activity.SplashAdShowActivity;
import com.calbevik.common.ad.model.AdData;
import com.calbevik.common.ad.util.InterstitialAdUtil;
import com.calbevik.common.ad.util.SwitchAdUtil;
import com.calbevik.common.dialog.RewardDialog;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.view.WelcomeDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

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
