package com.almelio.xuninanyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.almelio.xuninanyou.activity.ChatListActivity;
import com.almelio.xuninanyou.activity.MineActivity;
import com.almelio.xuninanyou.wxapi.WXEntryActivity;
import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.dialog.LoginDialog;
import com.calbevik.common.myinterface.LoginListener;
import com.calbevik.common.util.SPUtils;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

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
public class LoginAndMineTest {
    private static final int AGREE = com.calbevik.common.R.id.img_privacy, TOURIST = com.calbevik.common.R.id.tv_tourist_login,
            WX = com.calbevik.common.R.id.ll_login, QQ = com.calbevik.common.R.id.ll_login_qq;
    private static final String NOT_AGREED = "请阅读并同意用户协议与用户协议";
    private final int[] results = new int[2];
    private final LoginListener listener = new LoginListener() {
        public void LoginSuccess() { results[0]++; }
        public void LoginFail() { results[1]++; }
    };

    @Before
    public void setUp() {
        StandIn.reset();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Activity mine() {
        return Robolectric.buildActivity(MineActivity.class).setup().get();
    }

    private static boolean tokenKnown() {
        return StandIn.state().getAsJsonObject("tokens").has((String) SPUtils.getParam("token", ""));
    }

    private LoginDialog dialog() {
        LoginDialog d = new LoginDialog(Robolectric.buildActivity(Activity.class).setup().get(), listener);
        d.show();
        return d;
    }

    @Test
    public void touristLoginFromTheDialog() {
        Activity mine = mine();
        assertEquals("未登录", text(mine, R.id.tv_user_nickname));
        mine.findViewById(R.id.ll_to_login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(AGREE).performClick();
        dialog.findViewById(TOURIST).performClick();
        StandIn.waitFor("the caller's LoginSuccess", () -> !"未登录".equals(text(mine, R.id.tv_user_nickname)));
        JsonObject user = StandIn.state().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals(user.get("nickName").getAsString(), text(mine, R.id.tv_user_nickname));
        assertEquals(user.get("nickName").getAsString(), SPUtils.getParam("nickname", ""));
        assertEquals(user.get("userId").getAsLong(), SPUtils.getParam("userId", 0L));
        assertEquals("YK", SPUtils.getParam("loginChannel", ""));
        assertTrue(tokenKnown());
        assertEquals("ID:" + user.get("userNumber").getAsString(), text(mine, R.id.tv_user_id));
        assertFalse(dialog.isShowing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.overHttps("/wechatApp/visitorLogin"));
    }

    @Test
    public void everyLoginNeedsTheAgreementAndItsLinksOpenWebPages() {
        LoginDialog dialog = dialog();
        for (int id : new int[] {WX, TOURIST, QQ}) {
            ShadowToast.reset();
            dialog.findViewById(id).performClick();
            assertEquals(NOT_AGREED, ShadowToast.getTextOfLatestToast());
        }
        dialog.findViewById(AGREE).performClick();
        dialog.findViewById(AGREE).performClick();
        ShadowToast.reset();
        dialog.findViewById(TOURIST).performClick();
        assertEquals(NOT_AGREED, ShadowToast.getTextOfLatestToast());
        StandIn.waitFor("a moment", () -> true);
        assertEquals(0, StandIn.state().getAsJsonArray("calls").size());
        assertTrue(dialog.isShowing());

        TextView content = dialog.findViewById(com.calbevik.common.R.id.tv_content);
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        int[] urls = {com.calbevik.common.R.string.user_agreement_url, com.calbevik.common.R.string.privacy_url};
        for (int i = 0; i < 2; i++) {
            spans[i].onClick(content);
            Intent web = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(content.getContext().getString(urls[i]), web.getStringExtra("url"));
        }
        dialog.findViewById(com.calbevik.common.R.id.img_close_dialog).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, results[0] + results[1]);
    }

    /** Sends the answer to WXEntryActivity through the SDK's own message format, as WeChat does. */
    private static Activity weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_jiaxiaojingling";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + app.getString(R.string.wx_app_id);
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void weChatAnswerLogsInOrBindsTheTourist() {
        LoginDialog dialog = dialog();
        dialog.findViewById(AGREE).performClick();
        dialog.findViewById(WX).performClick();
        assertFalse(dialog.isShowing());

        assertTrue(weChatAnswers(-2, null).isFinishing());
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        StandIn.config("{\"unavailable\":[\"/wechatApp/getAccessToken\"]}");
        Activity down = weChatAnswers(0, "code-0");
        StandIn.waitFor("LoginFail", () -> results[1] == 1);
        assertTrue(down.isFinishing());
        assertFalse(JXJLApplication.getInstance().isLogin);
        assertEquals("", SPUtils.getParam("token", ""));
        StandIn.config("{\"unavailable\":[]}");
        Activity entry = weChatAnswers(0, "code-1");
        StandIn.waitFor("LoginSuccess", () -> results[0] == 1);
        assertTrue(entry.isFinishing());
        assertEquals("WX", SPUtils.getParam("loginChannel", ""));
        assertTrue(tokenKnown());
        assertTrue(StandIn.overHttps("/wechatApp/getAccessToken"));

        long tourist = StandIn.touristLogin();
        TextView qq = dialog().findViewById(com.calbevik.common.R.id.tv_qq_login);
        assertEquals("绑定QQ", qq.getText().toString());
        weChatAnswers(0, "code-2");
        StandIn.waitFor("the bind", () -> results[0] == 2);
        assertEquals(tourist, SPUtils.getParam("userId", 0L));
        assertEquals("WX", SPUtils.getParam("loginChannel", ""));
        assertTrue(tokenKnown());
        assertEquals(1, results[1]);
    }

    @Test
    public void qqBindFromThePersonalPageKeepsTheTourist() {
        long tourist = StandIn.touristLogin();
        Activity mine = mine();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_vip_type).getVisibility());
        assertEquals("绑定账号", text(mine, R.id.tv_vip_type));
        mine.findViewById(R.id.tv_vip_type).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(TOURIST).getVisibility());
        dialog.findViewById(AGREE).performClick();
        dialog.findViewById(QQ).performClick();
        StandIn.waitFor("the new name", () -> text(mine, R.id.tv_user_nickname).startsWith("QQ用户"));
        assertEquals("QQ", SPUtils.getParam("loginChannel", ""));
        assertEquals(tourist, SPUtils.getParam("userId", 0L));
        assertTrue(StandIn.overHttps("/wechatApp/saveQqInfo"));
    }

    @Test
    public void personalPageIsAddedOnceAndOutlivesItsScreen() {
        ActivityController<MineActivity> c = Robolectric.buildActivity(MineActivity.class).setup().recreate();
        assertEquals(1, c.get().getSupportFragmentManager().getFragments().size());
        assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.fragment_container)).getChildCount());

        long id = StandIn.touristLogin();
        StandIn.call("POST", "/test/vip?userId=" + id + "&status=1", null);
        c = Robolectric.buildActivity(MineActivity.class).create().start();
        TextView date = c.get().findViewById(R.id.tv_vip_date);
        c.stop().destroy();
        StandIn.waitFor("the VIP reply", () -> date.getText().toString().endsWith("到期"));
    }

    @Test
    public void logoutClearsTheLoginButKeepsTheUserId() {
        long id = StandIn.touristLogin();
        Activity mine = mine();
        String token = (String) SPUtils.getParam("token", "");
        SPUtils.setParam("isVip", true);
        mine.findViewById(R.id.ll_user_loginout).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.calbevik.common.R.id.tv_dialog_enter).performClick();
        StandIn.waitFor("退出成功", () -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SPUtils.getParam("token", "x"));
        assertEquals(false, SPUtils.getParam("isVip", true));
        assertEquals("", SPUtils.getParam("loginChannel", "x"));
        assertEquals(id, SPUtils.getParam("userId", 0L));
        assertFalse(StandIn.state().getAsJsonObject("tokens").has(token));
        assertEquals("未登录", text(mine, R.id.tv_user_nickname));
        assertEquals(View.GONE, mine.findViewById(R.id.ll_user_loginout).getVisibility());
    }

    @Test
    public void deleteAccountClearsAllStoredData() {
        StandIn.touristLogin();
        SPUtils.setParam("isFirst", true);
        Activity mine = mine();
        mine.findViewById(R.id.ll_user_delete_user).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.calbevik.common.R.id.tv_dialog_enter).performClick();
        StandIn.waitFor("注销成功", () -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0L, SPUtils.getParam("userId", 0L));
        assertEquals(false, SPUtils.getParam("isFirst", false));
        assertEquals("", SPUtils.getParam("token", ""));
        assertTrue(StandIn.state().getAsJsonArray("users").get(0).getAsJsonObject().get("deleted").getAsBoolean());
        assertEquals("未登录", text(mine, R.id.tv_user_nickname));
    }

    @Test
    public void teenagerIconAndSwitchAreTwoSettings() {
        Activity mine = mine();
        mine.findViewById(R.id.iv_teenager).performClick();
        assertEquals(true, SPUtils.getParam("isTeenagerOpen", false));
        assertEquals(false, SPUtils.getParam("teenager", false));
        mine.findViewById(R.id.iv_teenager).performClick();
        assertEquals(false, SPUtils.getParam("isTeenagerOpen", true));

        ((CompoundButton) mine.findViewById(R.id.sm_teenager)).setChecked(true);
        assertEquals(true, SPUtils.getParam("teenager", false));
        assertEquals(false, SPUtils.getParam("isTeenagerOpen", true));
        assertTrue(((CompoundButton) mine().findViewById(R.id.sm_teenager)).isChecked());

        ChatListActivity list = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        ViewGroup top = (ViewGroup) list.findViewById(R.id.iv_top_1).getParent();
        ViewGroup column = (ViewGroup) top.getParent();
        ((ViewGroup) column.getChildAt(column.indexOfChild(top) + 1)).getChildAt(0).performClick();
        assertEquals("未成年人禁止使用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
