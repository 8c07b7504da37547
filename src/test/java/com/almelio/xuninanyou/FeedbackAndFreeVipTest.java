package com.almelio.xuninanyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelio.xuninanyou.activity.FeedbackActivity;
import com.almelio.xuninanyou.activity.FreeVipActivity;
import com.calbevik.common.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackAndFreeVipTest {
    private static final String PERM = Manifest.permission.READ_MEDIA_IMAGES;
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
        unblockPicker();
    }

    // PictureSelector ignores an open within 600 ms of the last (DoubleUtils)
    private static void unblockPicker() throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -100000L);
    }

    private String png(String name, boolean empty) throws Exception {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), empty ? new byte[0] : "png".getBytes());
        return f.getPath();
    }

    // the picker opens, then hands back the chosen files as PictureSelector does
    private void pick(Activity a, int button, String... paths) throws Exception {
        unblockPicker();
        a.findViewById(button).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (String p : paths) {
            LocalMedia m = LocalMedia.create();
            m.setPath(p);
            m.setRealPath(p);
            list.add(m);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(list);
    }

    // explanation dialog, then the system permission dialog answers
    private void askAndAnswer(Activity a, int button, boolean grant, boolean rationale) {
        a.findViewById(button).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(com.calbevik.common.R.id.tv_dialog_enter).performClick();
        Intent req = shadowOf(a).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, req.getAction());
        assertEquals(PERM, req.getStringArrayExtra(NAMES)[0]);
        if (grant) grant();
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(PERM, rationale);
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, new Intent().putExtra(NAMES, new String[]{PERM}).putExtra(
                "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grant ? 0 : -1}));
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERM);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static int items(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    @Test
    public void feedbackUploadsScreenshotsAndSends() throws Exception {
        grant();
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(a, R.id.edt_feedback_title, "闪退");
        type(a, R.id.edt_feedback_constract, "13800000000");
        type(a, R.id.edt_feedback_content, "打开聊天就闪退");
        pick(a, R.id.ll_avatar, png("a.png", false), png("b.png", false));
        assertEquals(2, items(a));
        a.findViewById(R.id.tv_submit_feedback).performClick();
        StandIn.waitFor("feedback sent", a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject s = StandIn.state();
        JsonObject fb = s.getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("打开聊天就闪退", fb.get("feedback").getAsString());
        assertEquals("闪退", fb.get("title").getAsString());
        assertEquals("13800000000", fb.get("phone").getAsString());
        String[] urls = fb.get("url").getAsString().split(",");
        assertEquals(2, urls.length);
        assertEquals(2, s.getAsJsonArray("uploads").size());
        for (String u : urls) assertTrue(s.getAsJsonArray("uploads").toString().contains("\"" + u + "\""));
    }

    @Test
    public void feedbackChecksContentPicturesLimitAndRefusedUploads() throws Exception {
        grant();
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View submit = a.findViewById(R.id.tv_submit_feedback);
        submit.performClick();
        assertEquals("主题不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_feedback_content, "内容");
        submit.performClick();
        assertEquals("为了更好的解决问题,请上传截图", ShadowToast.getTextOfLatestToast());
        String[] seven = new String[7];
        for (int i = 0; i < 7; i++) seven[i] = png("e" + i + ".png", true);
        pick(a, R.id.ll_avatar, seven);
        assertEquals("最多不能超过6张", ShadowToast.getTextOfLatestToast());
        assertEquals(6, items(a));
        submit.performClick();
        StandIn.waitFor("uploads refused", () -> ShadowToast.showedToast("图片全部不合规,请重新选择"));
        assertEquals(0, items(a));
        assertEquals(0, StandIn.state().getAsJsonArray("feedback").size());
    }

    @Test
    public void permissionExplainedDeniedNeverAskAgainAndGranted() throws Exception {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        askAndAnswer(a, R.id.ll_avatar, false, true);
        assertNull(shadowOf(a).getNextStartedActivity());
        askAndAnswer(a, R.id.ll_avatar, false, false);
        assertEquals("被永久拒绝授权，请手动授予读取文件权限", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.almelio.xuninanyou", settings.getDataString());
        askAndAnswer(a, R.id.ll_avatar, true, false);
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        FreeVipActivity f = Robolectric.buildActivity(FreeVipActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERM);
        askAndAnswer(f, R.id.ll_avatar2, false, false);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(f).getNextStartedActivity().getAction());
    }

    @Test
    public void freeVipUploadsBothScreenshotsAndCommitsReview() throws Exception {
        long uid = StandIn.touristLogin();
        grant();
        FreeVipActivity a = Robolectric.buildActivity(FreeVipActivity.class).setup().get();
        pick(a, R.id.ll_avatar, png("star.png", false));
        pick(a, R.id.ll_avatar2, png("id.png", false));
        a.findViewById(R.id.confirm).performClick();
        StandIn.waitFor("review committed", a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject r = StandIn.state().getAsJsonArray("reviews").get(0).getAsJsonObject();
        assertEquals(uid, r.get("userId").getAsLong());
        assertEquals("1", r.get("status").getAsString());
        assertTrue(r.get("goodScreenshot").getAsString().endsWith("star.png"));
        assertTrue(r.get("userInfoUrl").getAsString().endsWith("id.png"));
    }

    private static boolean waiting() {
        return BaseDialog.getRunningDialogList().stream().anyMatch(d -> d instanceof WaitDialog);
    }

    @Test
    public void freeVipRefusedUploadOrFailedCommitEndsTheWait() throws Exception {
        StandIn.touristLogin();
        grant();
        FreeVipActivity a = Robolectric.buildActivity(FreeVipActivity.class).setup().get();
        pick(a, R.id.ll_avatar, png("star.png", true));
        pick(a, R.id.ll_avatar2, png("id.png", false));
        a.findViewById(R.id.confirm).performClick();
        assertTrue(waiting());
        StandIn.waitFor("the refused upload", () -> !waiting());
        assertEquals(0, StandIn.state().getAsJsonArray("uploads").size());

        pick(a, R.id.ll_avatar, png("star2.png", false));
        StandIn.config("{\"unavailable\":[\"/validate/app/commitReview\"]}");
        a.findViewById(R.id.confirm).performClick();
        StandIn.waitFor("the failed commit", () -> "提交失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!waiting() && !a.isFinishing());
        assertEquals(0, StandIn.state().getAsJsonArray("reviews").size());
    }

    @Test
    public void freeVipChecksPicturesAndAsksForLoginFirst() throws Exception {
        grant();
        FreeVipActivity a = Robolectric.buildActivity(FreeVipActivity.class).setup().get();
        View confirm = a.findViewById(R.id.confirm);
        confirm.performClick();
        assertEquals("五星好评截图不能为空", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.ll_avatar, png("star.png", false));
        confirm.performClick();
        assertEquals("账号ID截图不能为空", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.ll_avatar2, png("id.png", false));
        confirm.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StandIn.state().getAsJsonArray("uploads").size());
        Dialog login = ShadowDialog.getLatestDialog();
        login.findViewById(com.calbevik.common.R.id.img_privacy).performClick();
        login.findViewById(com.calbevik.common.R.id.tv_tourist_login).performClick();
        StandIn.waitFor("review committed after login", a::isFinishing);
        JsonArray reviews = StandIn.state().getAsJsonArray("reviews");
        assertEquals(1, reviews.size());
        assertEquals(SPUtils.getParam("userId", 0L), reviews.get(0).getAsJsonObject().get("userId").getAsLong());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void freeVipTabsListReviewStatesAndOpensMarket() {
        long uid = StandIn.touristLogin();
        String review = "{\"userId\":\"" + uid + "\",\"goodCommentUrl\":\"g\",\"accountUrl\":\"u\"}";
        for (int i = 0; i < 3; i++) StandIn.call("POST", "/yg-api/validate/app/commitReview", review);
        StandIn.call("POST", "/test/reviews/2/status?value=2", null);
        StandIn.call("POST", "/test/reviews/3/status?value=3", null);
        FreeVipActivity a = Robolectric.buildActivity(FreeVipActivity.class).setup().get();
        View ll1 = a.findViewById(R.id.ll_1), ll2 = a.findViewById(R.id.ll_2);
        assertTrue(ll1.getVisibility() == View.VISIBLE && ll2.getVisibility() != View.VISIBLE);
        a.findViewById(R.id.iv_2).performClick();
        assertTrue(ll1.getVisibility() != View.VISIBLE && ll2.getVisibility() == View.VISIBLE);
        RecyclerView rv = a.findViewById(R.id.rv);
        StandIn.waitFor("my submissions", () -> rv.getChildCount() == 3);
        int[] icons = {R.mipmap.icon_jujue, R.mipmap.icon_tongg, R.mipmap.icon_daishenhe};
        for (int i = 0; i < 3; i++) {
            ImageView state = rv.getChildAt(i).findViewById(R.id.iv_3);
            assertEquals(icons[i], shadowOf(state.getDrawable()).getCreatedFromResId());
        }
        a.findViewById(R.id.iv_1).performClick();
        assertEquals(View.VISIBLE, ll1.getVisibility());
        a.findViewById(R.id.iv_jump).performClick();
        Intent market = shadowOf(a).getNextStartedActivity();
        assertEquals("market://details?id=com.almelio.xuninanyou", market.getDataString());
        assertEquals("com.huawei.appmarket", market.getPackage());
    }
}
