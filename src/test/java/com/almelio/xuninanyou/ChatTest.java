package com.almelio.xuninanyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.almelio.xuninanyou.activity.ChatActivity;
import com.almelio.xuninanyou.activity.ChatListActivity;
import com.almelio.xuninanyou.activity.MineActivity;
import com.almelio.xuninanyou.model.ChatListData;
import com.calbevik.common.CApplication;
import com.calbevik.common.activity.VipActivity;
import com.calbevik.common.ad.model.AdData;
import com.calbevik.common.model.AIData;
import com.calbevik.common.dialog.RewardDialog;
import com.calbevik.common.service.JWebSocketClientService;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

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
public class ChatTest {
    private static final String ANSWER = "你说的是：你好。我一直在这里陪着你，想聊什么都可以慢慢告诉我。";
    private long userId;

    @Before
    public void setUp() {
        StandIn.reset();
        userId = StandIn.touristLogin();
        StandIn.chatService();
    }

    @Test
    public void opensCharacterAndGetsAnswer() {
        ChatListActivity list = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        ChatActivity chat = openCharacter(list, 1);
        assertEquals("霸道男友", chat.mBinding.title.getText().toString());
        assertEquals("发送消息给陆沉洲，由ai回复", chat.mBinding.edtContent.getHint().toString());
        assertTrue(last(chat).startsWith("简介\n\n“陆沉洲"));
        send(chat, "你好");
        StandIn.waitFor("the answer", () -> ANSWER.equals(last(chat)));
        assertEquals("你好", data(chat).get(data(chat).size() - 2).getContent());
        assertEquals("", chat.getMViewModel().getInputStr().getValue());
        ((ViewGroup) chat.mBinding.title.getParent()).getChildAt(0).performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void bubbleButtonsCopyResendAndDelete() {
        ChatActivity chat = openCharacter(Robolectric.buildActivity(ChatListActivity.class).setup().get(), 4);
        send(chat, "你好");
        StandIn.waitFor("the answer", () -> ANSWER.equals(last(chat)));
        bubble(chat, 3, R.id.tv_copy);
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        assertEquals(ANSWER, com.blankj.utilcode.util.ClipboardUtils.getText().toString());
        bubble(chat, 2, R.id.tv_send);
        StandIn.waitFor("the second answer", () -> data(chat).size() == 6 && ANSWER.equals(last(chat)));
        assertEquals(List.of("你好", "你好"), received());
        bubble(chat, 4, R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(com.calbevik.common.R.id.tv_dialog_enter).performClick();
        assertEquals(5, data(chat).size());
        assertEquals(ANSWER, data(chat).get(4).getContent());
    }

    @Test
    public void teenagerSwitchOnMinePageBlocksChatsAndTopButtonsOpenScreens() {
        ChatListActivity list = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        ViewGroup top = (ViewGroup) row(list, 0);
        top.getChildAt(3).performClick();
        Intent mine = shadowOf(list).getNextStartedActivity();
        assertEquals(MineActivity.class.getName(), mine.getComponent().getClassName());
        Activity minePage = Robolectric.buildActivity(MineActivity.class, mine).setup().get();
        minePage.findViewById(R.id.sm_teenager).performClick();
        top.getChildAt(2).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        ((ViewGroup) row(list, 2)).getChildAt(0).performClick();
        assertEquals("未成年人禁止使用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void tabsSwitchBackgroundAndTheSixCharacters() {
        ChatListActivity list = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        View bg = list.mBinding.llBoyOrGirl;
        ViewGroup tabs = list.mBinding.navigationBar;
        tabs.getChildAt(1).performClick();
        assertEquals(R.mipmap.girlfriend_list_bg, shadowOf(bg.getBackground()).getCreatedFromResId());
        String[] girls = {"元气女友", "学霸女友", "撒娇女友", "御姐女友", "文艺女友", "直球女友"};
        for (int i = 0; i < 6; i++) {
            ChatListData d = clickCharacter(list, i + 1);
            assertEquals(girls[i], d.getTitle());
            assertEquals(i + 1, d.getWhich());
            assertEquals(1, d.getBog());
        }
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(list, ChatActivity.class).putExtra("DATA", new Gson().toJson(clickCharacter(list, 2))))
                .setup().get();
        assertEquals("发送消息给林知夏，由ai回复", chat.mBinding.edtContent.getHint().toString());
        tabs.getChildAt(0).performClick();
        assertEquals(R.mipmap.boyfriend_list_bg, shadowOf(bg.getBackground()).getCreatedFromResId());
        assertEquals("稳重男友", clickCharacter(list, 6).getTitle());
    }

    @Test
    public void emptyAndRefusedMessagesAreNotSent() {
        ChatActivity chat = openCharacter(Robolectric.buildActivity(ChatListActivity.class).setup().get(), 3);
        int before = data(chat).size();
        chat.mBinding.ivSend.performClick();
        assertEquals("主题不能为空", ShadowToast.getTextOfLatestToast());
        send(chat, "说点违禁的话");
        StandIn.waitFor("the refusal", () -> "输入内容不合规,请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, data(chat).size());
        assertEquals(0, StandIn.state().getAsJsonArray("wsReceived").size());
    }

    @Test
    public void usedUpUsesAreRenewedByRewardVideoOrAtOnceWithoutAds() {
        StandIn.call("POST", "/test/uses?userId=" + userId + "&value=0", null);
        ChatActivity chat = openCharacter(Robolectric.buildActivity(ChatListActivity.class).setup().get(), 1);
        adsOn();
        send(chat, "你好");
        StandIn.waitFor("the reward dialog", () -> ShadowDialog.getLatestDialog() instanceof RewardDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.calbevik.common.R.id.tv_dialog_enter).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertFalse(received().contains("{\"type\": \"watch_video\"}"));
        send(chat, "你好");
        StandIn.waitFor("the reward dialog again", () -> ShadowDialog.getLatestDialog() != dialog
                && ShadowDialog.getLatestDialog() instanceof RewardDialog);
        ShadowDialog.getLatestDialog().findViewById(com.calbevik.common.R.id.iv_close).performClick();
        StandIn.waitFor("the resent question answered", () -> ANSWER.equals(last(chat)));
        assertEquals("您已获得奖励", ShadowToast.getTextOfLatestToast());
        List<String> sent = received();
        assertEquals(List.of("你好", "你好", "{\"type\": \"watch_video\"}", "你好"), sent);
        assertEquals(2, StandIn.state().getAsJsonObject("chatUses").get("" + userId).getAsInt());

        StandIn.call("POST", "/test/uses?userId=" + userId + "&value=0", null);
        CApplication.getInstance().setAdDataList(null);
        send(chat, "你好");
        StandIn.waitFor("watch_video sent at once", () -> received().size() == 7);
        assertEquals(List.of("你好", "{\"type\": \"watch_video\"}", "你好"), received().subList(4, 7));
        StandIn.waitFor("the answer", () -> ANSWER.equals(last(chat)));
    }

    @Test
    public void closingWithoutTheChatServiceDoesNotCrash() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, JWebSocketClientService.class));
        ChatListActivity list = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        ((ViewGroup) row(list, 2)).getChildAt(0).performClick();
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        c.pause().stop().destroy();
        assertTrue(c.get().isDestroyed());
    }

    private static void adsOn() {
        List<AdData> ads = new Gson().fromJson(
                "[{name:'SDK',appStatus:1,status:1},{name:'激励视频',adNo:'b_reward',sceneNo:'s_reward',appStatus:1,status:1}]",
                new TypeToken<List<AdData>>() { }.getType());
        CApplication.getInstance().setAdDataList(ads);
        JXJLApplication.getInstance().initAdSDK();
        CApplication.getInstance().isAliyunDeviceOpen = true;
    }

    private static List<String> received() {
        List<String> l = new java.util.ArrayList<>();
        for (JsonElement e : StandIn.state().getAsJsonArray("wsReceived")) {
            l.add(e.getAsJsonObject().get("text").getAsString());
        }
        return l;
    }

    private static View row(ChatListActivity list, int i) {
        return list.mBinding.llBoyOrGirl.getChildAt(i);
    }

    private static ChatListData clickCharacter(ChatListActivity list, int n) {
        ((ViewGroup) row(list, n <= 3 ? 2 : 3)).getChildAt((n - 1) % 3).performClick();
        Intent i = shadowOf(list).getNextStartedActivity();
        return new Gson().fromJson(i.getStringExtra("DATA"), ChatListData.class);
    }

    private static ChatActivity openCharacter(ChatListActivity list, int n) {
        ((ViewGroup) row(list, n <= 3 ? 2 : 3)).getChildAt((n - 1) % 3).performClick();
        Intent i = shadowOf(list).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(ChatActivity.class, i).setup().get();
    }

    private static void bubble(ChatActivity chat, int pos, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        chat.mBinding.rvList.findViewHolderForAdapterPosition(pos).itemView.findViewById(id).performClick();
    }

    private static void send(ChatActivity chat, String text) {
        chat.mBinding.edtContent.setText(text);
        chat.mBinding.ivSend.performClick();
    }

    private static List<AIData> data(ChatActivity chat) {
        return chat.getMViewModel().getMAdapter().getData();
    }

    private static String last(ChatActivity chat) {
        List<AIData> d = data(chat);
        return d.get(d.size() - 1).getContent();
    }
}
