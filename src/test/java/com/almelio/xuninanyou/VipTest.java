package com.almelio.xuninanyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.almelio.xuninanyou.wxapi.WXPayEntryActivity;
import com.calbevik.common.R;
import com.almelio.xuninanyou.activity.AboutActivity;
import com.calbevik.common.CApplication;
import com.calbevik.common.activity.VipActivity;
import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipTest {
    @Before
    public void setUp() {
        StandIn.reset();
        PayTask.answerPaidForTest(false);
    }

    @After
    public void tearDown() {
        PayTask.answerPaidForTest(false);
    }

    private static ActivityController<VipActivity> open() {
        ActivityController<VipActivity> c = Robolectric.buildActivity(VipActivity.class).setup();
        RecyclerView rv = c.get().findViewById(R.id.rv_list);
        StandIn.waitFor("the product list", () -> rv.getAdapter() != null);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return c;
    }

    private static String itemText(VipActivity a, int pos, int id) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    private static JsonArray orders() {
        return StandIn.state().getAsJsonArray("orders");
    }

    private static void toast(String text) {
        StandIn.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static boolean vip() {
        return (boolean) SPUtils.getParam("isVip", false);
    }

    /** WeChat's answer as the WeChat app hands it to WXPayEntryActivity. */
    private static WXPayEntryActivity wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(b)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(null, Build.SDK_INT, "com.tencent.mm"));
        return Robolectric.buildActivity(WXPayEntryActivity.class, i).setup().get();
    }

    @Test
    public void opensVipAndPlacesAnOrderThatStaysUnpaid() {
        StandIn.touristLogin();
        VipActivity a = open().get();
        assertEquals("终身会员", itemText(a, 2, R.id.tv_vip_name));
        assertEquals("￥68.0", itemText(a, 2, R.id.tv_price));
        assertEquals("原价￥198.0", itemText(a, 2, R.id.tv_old_price));
        assertEquals("尊享会员", itemText(a, 2, R.id.iv_pic));
        assertEquals("机不可失", itemText(a, 1, R.id.iv_pic));
        TextView terms = a.findViewById(R.id.tv_content);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(a.getString(R.string.vip_url), web.getExtras().getString("url"));
        a.findViewById(R.id.btn_buy_vip).performClick();
        toast("发起微信支付失败");
        JsonObject o = orders().get(0).getAsJsonObject();
        assertEquals(3, o.get("productId").getAsLong());
        assertEquals("wx", o.get("payType").getAsString());
        assertEquals("unpaid", o.get("status").getAsString());
        assertEquals("wx0000000000000001", SPUtils.getParam("wx_pay_id", ""));
        assertFalse(vip());
    }

    @Test
    public void wechatResultGivesVipAndTheServerKeepsItInStep() {
        long uid = StandIn.touristLogin();
        ActivityController<VipActivity> c = open();
        RecyclerView rv = c.get().findViewById(R.id.rv_list);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        c.get().findViewById(R.id.btn_buy_vip).performClick();
        toast("发起微信支付失败");
        assertEquals(1, orders().get(0).getAsJsonObject().get("productId").getAsLong());

        WXPayEntryActivity cancelled = wechatAnswers(-2);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
        assertFalse(vip());

        // WeChat claims success but the order is unpaid: the next sync with the server takes VIP back
        wechatAnswers(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        StandIn.waitFor("VIP taken back by getUserVipStatus", () -> !vip());

        StandIn.call("POST", "/test/orders/latest/paid?userId=" + uid, null);
        WXPayEntryActivity paid = wechatAnswers(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(paid.isFinishing());
        assertTrue(vip());
        c.pause().resume();
        assertTrue(c.get().isFinishing());
        long end = System.currentTimeMillis() + 1500;
        StandIn.waitFor("the VIP sync", () -> System.currentTimeMillis() > end);
        assertTrue(vip());
    }

    @Test
    public void alipayAnswersUnpaidUnlessTheTestSaysPaid() {
        long uid = StandIn.touristLogin();
        VipActivity a = open().get();
        a.findViewById(R.id.ll_ali_pay).performClick();
        a.findViewById(R.id.btn_buy_vip).performClick();
        toast("支付失败");
        JsonObject o = orders().get(0).getAsJsonObject();
        assertEquals("ali", o.get("payType").getAsString());
        assertEquals("unpaid", o.get("status").getAsString());
        assertFalse(vip());
        assertFalse(a.isFinishing());

        StandIn.call("POST", "/test/orders/latest/paid?userId=" + uid, null);
        PayTask.answerPaidForTest(true);
        a.findViewById(R.id.btn_buy_vip_1).performClick();
        toast("支付成功");
        assertTrue(vip());
        assertTrue(a.isFinishing());
        assertEquals(2, orders().size());
    }

    @Test
    public void buyingLoggedOutAsksForLoginAndGoesOn() {
        VipActivity a = open().get();
        a.findViewById(R.id.btn_buy_vip).performClick();
        assertEquals("请登录后购买", ShadowToast.getTextOfLatestToast());
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        assertEquals(0, orders().size());
        login.findViewById(R.id.tv_tourist_login).performClick();
        assertEquals("请阅读并同意用户协议与用户协议", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.img_privacy).performClick();
        login.findViewById(R.id.tv_tourist_login).performClick();
        toast("发起微信支付失败");
        assertFalse(SPUtils.getParam("token", "").toString().isEmpty());
        assertEquals(1, orders().size());
        assertFalse(vip());
    }

    @Test
    public void flaggedDeviceIsSentToVipUntilTheServerSaysVip() {
        long uid = StandIn.touristLogin();
        SPUtils.setParam("aliyunDeviceStatus", true);
        CApplication.getInstance().vipNoticeTime = 2000;
        ActivityController<AboutActivity> c = Robolectric.buildActivity(AboutActivity.class).setup();
        Intent[] next = new Intent[1];
        StandIn.waitFor("the VIP nag", () -> (next[0] = shadowOf(c.get()).getNextStartedActivity()) != null);
        assertEquals(VipActivity.class.getName(), next[0].getComponent().getClassName());

        StandIn.call("POST", "/test/vip?userId=" + uid + "&status=1", null);
        c.pause().resume();
        StandIn.waitFor("VIP from getUserVipStatus", VipTest::vip);
        long end = System.currentTimeMillis() + 1500;
        StandIn.waitFor("two nag periods", () -> System.currentTimeMillis() > end);
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }
}
