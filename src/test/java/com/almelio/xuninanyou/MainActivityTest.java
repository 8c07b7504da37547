package com.almelio.xuninanyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelio.xuninanyou.activity.MainActivity;
import com.almelio.xuninanyou.databinding.ActivityMainBindingImpl;
import com.almelio.xuninanyou.jy.common.ExtendShapeKt;
import com.almelio.xuninanyou.jy.ext.AdapterExtKt;
import com.calbevik.common.CApplication;
import com.calbevik.common.activity.VipActivity;
import com.calbevik.common.ad.model.AdData;
import com.calbevik.common.model.AIData;
import com.calbevik.common.service.JWebSocketClientService;
import com.calbevik.common.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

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
public class MainActivityTest {
    private MainActivity a;
    private ActivityController<MainActivity> ctl;

    @Before
    public void setUp() {
        StandIn.reset();
    }

    @Test
    public void askQuestionGetsStreamedAnswer() {
        StandIn.touristLogin();
        open();
        send("今天天气怎么样");
        StandIn.waitFor("the answer", () -> bubbles().equals(List.of("今天天气怎么样", reply("今天天气怎么样"))));
        assertEquals(List.of("今天天气怎么样"), wsTexts());
        TextView ai = item(1).findViewById(com.calbevik.common.R.id.tv_ai_content);
        assertEquals(reply("今天天气怎么样"), ai.getText().toString());
    }

    @Test
    public void sendAsksLoginRefusesEmptyAndBadWords() {
        open();
        send("你好");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Dialog login = ShadowDialog.getLatestDialog();
        login.findViewById(com.calbevik.common.R.id.img_privacy).performClick();
        login.findViewById(com.calbevik.common.R.id.tv_tourist_login).performClick();
        StandIn.waitFor("the answer after login", () -> bubbles().equals(List.of("你好", reply("你好"))));
        send("");
        assertEquals("主题不能为空", ShadowToast.getTextOfLatestToast());
        send("为什么?赌博");
        StandIn.waitFor("the check", () -> StandIn.state().get("calls").toString().split("verifyWord").length == 3);
        idle();
        send("再见");
        StandIn.waitFor("the next answer", () -> bubbles().equals(List.of("你好", reply("你好"), "再见", reply("再见"))));
        assertEquals(List.of("你好", "再见"), wsTexts());
    }

    @Test
    public void writePanelChecksEachChoiceAndSendsThePrompt() {
        StandIn.touristLogin();
        open();
        bound(6).performClick();
        idle();
        assertEquals(View.VISIBLE, bound(9).getVisibility());
        assertEquals(View.GONE, bound(3).getVisibility());
        send("春天");
        assertEquals("写作类型不能为空", ShadowToast.getTextOfLatestToast());
        a.mBinding.flowlayout.getChildAt(2).performClick();
        String[][] steps = {{"11", "幽默", "写作风格不能为空"}, {"12", "短", "写作长度不能为空"}, {"13", "英文", "写作语言不能为空"}};
        for (String[] s : steps) {
            a.mBinding.ivSend.performClick();
            assertEquals(s[2], ShadowToast.getTextOfLatestToast());
            pick(Integer.parseInt(s[0]), s[1]);
        }
        a.mBinding.ivSend.performClick();
        String prompt = "写作：宣传文案，写作风格：幽默,写作长度：短,写作语言：英文。主题：春天。";
        StandIn.waitFor("the answer", () -> bubbles().equals(List.of("春天", reply(prompt))));
        assertEquals(List.of(prompt), wsTexts());
        bound(10).performClick();
        StandIn.waitFor("the panel to close", () -> bound(9).getVisibility() == View.GONE);
        assertTrue(a.mBinding.flowlayout.getSelectedList().isEmpty());
        assertEquals(View.VISIBLE, bound(3).getVisibility());
    }

    @Test
    public void translateNeedsVipWhenAdsAreOnAndSendsThePrompt() {
        StandIn.touristLogin();
        JsonElement ads = StandIn.config("{}").getAsJsonObject("data").get("ads");
        CApplication.getInstance().setAdDataList(Arrays.asList(new Gson().fromJson(ads, AdData[].class)));
        open();
        bound(5).performClick();
        Intent vip = shadowOf(a).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), vip.getComponent().getClassName());
        assertTrue(vip.getBooleanExtra("isShowInter", false));
        assertEquals(View.GONE, bound(14).getVisibility());
        SPUtils.setParam("isVip", true);
        bound(5).performClick();
        StandIn.waitFor("the translate panel", () -> bound(14).getVisibility() == View.VISIBLE);
        send("早上好");
        assertEquals("目标语言不能为空", ShadowToast.getTextOfLatestToast());
        a.mBinding.flowlayoutTranslate.getChildAt(3).performClick();
        a.mBinding.ivSend.performClick();
        String prompt = "翻译为：日语。翻译内容：早上好。";
        StandIn.waitFor("the answer", () -> bubbles().equals(List.of("早上好", reply(prompt))));
        assertEquals(List.of(prompt), wsTexts());
        bound(15).performClick();
        StandIn.waitFor("the panel to close", () -> bound(14).getVisibility() == View.GONE);
        assertTrue(a.mBinding.flowlayoutTranslate.getSelectedList().isEmpty());
    }

    @Test
    public void deepModeTogglesIconAndSplitsThinkingFromAnswer() {
        StandIn.touristLogin();
        open();
        assertEquals(R.mipmap.icon_main_deep_normal, shadowOf(((ImageView) bound(4)).getDrawable()).getCreatedFromResId());
        bound(4).performClick();
        idle();
        assertEquals(R.mipmap.icon_main_deep_select, shadowOf(((ImageView) bound(4)).getDrawable()).getCreatedFromResId());
        send("你是谁");
        StandIn.waitFor("the answer", () -> bubbles().equals(List.of("你是谁", "已完成思考", reply("你是谁"))));
    }

    @Test
    public void closingWithoutTheChatServiceDoesNotCrash() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, JWebSocketClientService.class));
        ctl = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        assertTrue(ctl.get().isDestroyed());
    }

    @Test
    public void shapeAndVisibilityAdaptersKeepTheirDefaults() {
        open();
        StateListDrawable bg = (StateListDrawable) bound(8).getBackground();
        assertTrue(shadowOf((GradientDrawable) bg.getStateDrawable(0)).getStrokeWidth() > 0);

        View v = new View(a);
        ExtendShapeKt.setViewShape(v, true, "#FFFFFF", null, 0f, 1f, 2f, 3f, 4f, false, null, 0, 0f, 0f);
        float[] r = ((GradientDrawable) ((StateListDrawable) v.getBackground()).getStateDrawable(0)).getCornerRadii();
        assertTrue(r[4] > r[6]);
        v.setVisibility(View.INVISIBLE);
        AdapterExtKt.isVisibilityWithAnim(v, true);
        assertEquals(View.VISIBLE, v.getVisibility());
    }

    @Test
    public void bubbleButtonsCopyReplayAndDelete() {
        StandIn.touristLogin();
        open();
        send("讲个笑话");
        String answer = reply("讲个笑话");
        StandIn.waitFor("the answer", () -> bubbles().equals(List.of("讲个笑话", answer)));
        item(1).findViewById(R.id.btnCopy).performClick();
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(answer, cm.getPrimaryClip().getItemAt(0).getText().toString());
        item(0).findViewById(R.id.btnReplay).performClick();
        StandIn.waitFor("the replayed answer", () -> bubbles().equals(List.of("讲个笑话", answer, "讲个笑话", answer)));
        assertEquals(List.of("讲个笑话", "讲个笑话"), wsTexts());
        item(1).findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.calbevik.common.R.id.tv_dialog_enter).performClick();
        StandIn.waitFor("the bubble to go", () -> bubbles().equals(List.of("讲个笑话", "讲个笑话", answer)));
    }

    @Test
    public void exhaustedUsesWatchVideoAndResendTheQuestion() {
        long userId = StandIn.touristLogin();
        StandIn.call("POST", "/test/uses?userId=" + userId + "&value=0", null);
        open();
        send("陪我聊天");
        StandIn.waitFor("the answer", () -> bubbles().equals(List.of("陪我聊天", reply("陪我聊天"))));
        assertEquals(List.of("陪我聊天", "{\"type\": \"watch_video\"}", "陪我聊天"), wsTexts());
    }

    @Test
    public void teenagerModeButtonsPromoteAndBackTwice() {
        JsonObject promote = StandIn.config("{}").getAsJsonObject("data").getAsJsonObject("promote");
        promote.addProperty("entranceSwitch", 1);
        promote.addProperty("mediaSwitch", 1);
        promote.addProperty("putLink", "http://assets.example/ad.html");
        StandIn.config("{\"promote\":" + promote + "}");
        SPUtils.setParam("isTeenagerOpen", true);
        open();
        assertEquals(View.GONE, bound(2).getVisibility());
        StandIn.waitFor("the promote config", () -> CApplication.getInstance().isStartWebShowInter);
        assertTrue(CApplication.getInstance().isOpenPromoteAction("sendVip"));
        bound(1).performClick();
        assertEquals("com.almelio.xuninanyou.activity.MineActivity", next());
        bound(7).performClick();
        assertEquals("com.almelio.xuninanyou.activity.FeedbackActivity", next());
        SPUtils.setParam("isTeenagerOpen", false);
        ctl.pause().resume();
        idle();
        bound(2).performClick();
        assertEquals("com.almelio.xuninanyou.activity.ChatListActivity", next());
        String url = shadowOf(a.mBinding.webview).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://assets.example/ad.html?appId="));
        a.onBackPressed();
        assertEquals("再次返回退出应用", ShadowToast.getTextOfLatestToast());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        open();
        assertEquals(View.VISIBLE, a.mBinding.imgStartWebView.getVisibility());
    }

    private void open() {
        StandIn.chatService();
        ctl = Robolectric.buildActivity(MainActivity.class).setup();
        a = ctl.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private View bound(int n) {
        try {
            Field f = ActivityMainBindingImpl.class.getDeclaredField("mboundView" + n);
            f.setAccessible(true);
            return (View) f.get(a.mBinding);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void send(String text) {
        a.mBinding.edtContent.setText(text);
        a.mBinding.ivSend.performClick();
    }

    private void pick(int n, String choice) {
        bound(n).performClick();
        StandIn.waitFor("menu item " + choice, () -> find(a.getWindow().getDecorView(), choice) != null);
        View item = find(a.getWindow().getDecorView(), choice);
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) item.getParent();
        int pos = list.getPositionForView(item);
        list.performItemClick(item, pos, pos);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    private List<String> bubbles() {
        return a.getMViewModel().getMAdapter().getData().stream().map(AIData::getContent).collect(Collectors.toList());
    }

    private View item(int position) {
        RecyclerView rv = a.mBinding.rvList;
        StandIn.waitFor("bubble " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private String next() {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static String reply(String prompt) {
        return "你说的是：" + prompt + (prompt.endsWith("。") ? "" : "。") + "我一直在这里陪着你，想聊什么都可以慢慢告诉我。";
    }

    private static List<String> wsTexts() {
        return StandIn.state().getAsJsonArray("wsReceived").asList().stream()
                .map(f -> f.getAsJsonObject().get("text").getAsString()).collect(Collectors.toList());
    }
}
