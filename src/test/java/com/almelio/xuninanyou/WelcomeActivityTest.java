package com.almelio.xuninanyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.almelio.xuninanyou.activity.GuideActivity;
import com.almelio.xuninanyou.activity.MainActivity;
import com.almelio.xuninanyou.activity.WelcomeActivity;
import com.calbevik.common.CApplication;
import com.calbevik.common.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.security.device.api.SecurityDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.config("{\"adsOn\":false}");
    }

    /** Launches WelcomeActivity, agrees to the privacy dialog if it shows, and returns the screen it starts next. */
    private static Intent start(boolean dialogExpected) {
        Dialog before = ShadowDialog.getLatestDialog();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(dialogExpected, dialog != before && dialog.isShowing());
        if (dialogExpected) {
            dialog.findViewById(com.calbevik.common.R.id.tv_agree).performClick();
        }
        Intent[] next = new Intent[1];
        StandIn.waitFor("the next screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertTrue(activity.isFinishing());
        return next[0];
    }

    private static int count(String path) {
        int n = 0;
        for (JsonElement c : StandIn.state().getAsJsonArray("calls")) {
            n += path.equals(c.getAsJsonObject().get("path").getAsString()) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void firstStartAgreesToPrivacyAndReachesGuide() {
        StandIn.config("{\"active\":{\"ipu\":5,\"adType\":\"激励视频\",\"ltv\":1.5,\"ecpm\":30,"
                + "\"account\":\"acc\",\"planId\":\"p1\",\"cost\":2.0}}");
        Intent next = start(true);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        CApplication app = CApplication.getInstance();
        assertEquals(true, SPUtils.getParam("isFirst", false));
        assertEquals(11, app.deviceNo.length());
        assertTrue(app.getPromoteWebData() != null && app.sendVipSwitch && app.isOpenPromoteAction("sendVip"));
        assertEquals(true, SPUtils.getParam("uploadPriceFirst", false));
        assertEquals(5, SPUtils.getParam("ipu", 0));
        assertEquals("激励视频", SPUtils.getParam("adType", ""));
        assertEquals("p1", SPUtils.getParam("planId", ""));
        assertTrue(app.isAliyunDeviceOpen);
        assertEquals(60000, app.vipNoticeTime);
        assertTrue((long) SPUtils.getParam("aliyunTime", 0L) > 0);
        assertFalse(app.getAliyunDeviceStatus());

        JsonObject state = StandIn.state();
        String oaid = (String) SPUtils.getParam("OAID", "");
        int checks = 0;
        for (JsonElement e : state.getAsJsonArray("reports")) {
            JsonObject r = e.getAsJsonObject();
            if ("checkUserInfo".equals(r.get("_kind").getAsString())) {
                checks++;
                assertEquals(oaid, r.get("oaid").getAsString());
                assertFalse(r.get("deviceToken").getAsString().isEmpty());
            }
        }
        assertEquals(1, checks);
        assertTrue(StandIn.overHttps("/cheating/checkUserInfo"));
        assertEquals(0, count("/advertisementController/prefix/active"));
        assertEquals(1, count("/app/common/getAdvertOaid"));
    }

    @Test
    public void secondStartSkipsDialogActivationAndRecentDeviceCheck() {
        StandIn.config("{\"promote\":{\"baiduSwitch\":1,\"sendVipSwitch\":0,\"promoteActionList\":[]},"
                + "\"prefixActiveMessage\":\"baidu_7\"}");
        start(true);
        assertEquals("baidu_7", CApplication.getInstance().channel);
        assertFalse(CApplication.getInstance().sendVipSwitch);
        Intent next = start(false);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, count("/advertisementController/prefix/active"));
        assertEquals(1, count("/advertisementController/user/active"));
        assertEquals(1, count("/cheating/checkUserInfo"));
        assertEquals(2, count("/app/common/getAdvertOaid"));
    }

    @Test
    public void failingStepsStillReachGuide() {
        // promote and activation answer data their models can't read (onError); the device check flags the device
        StandIn.config("{\"promote\":\"broken\",\"active\":\"broken\",\"deviceCheck\":{\"code\":200,\"message\":\"风险设备\"}}");
        Intent next = start(true);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertNull(CApplication.getInstance().getPromoteWebData());
        assertEquals(false, SPUtils.getParam("uploadPriceFirst", false));
        assertTrue(CApplication.getInstance().getAliyunDeviceStatus());
        assertEquals(0, count("/app/common/getAdvertOaid"));

        // a server error on the time settings ends the chain too
        StandIn.config("{\"aliyunTime\":\"x\"}");
        next = start(false);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, count("/cheating/checkUserInfo"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("服务器异常"));

        // the device token fetch fails on its worker thread
        StandIn.config("{\"aliyunTime\":[\"24\",\"60\"]}");
        SPUtils.setParam("aliyunTime", 0L);
        SecurityDevice.tokenCodeForTest(10002);
        try {
            next = start(false);
        } finally {
            SecurityDevice.tokenCodeForTest(10000);
        }
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, count("/cheating/checkUserInfo"));
    }

    @Test
    public void guideButtonOpensMainActivity() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();
        assertTrue(guide.isFinishing());
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
