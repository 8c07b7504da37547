package com.almelio.xuninanyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.almelio.xuninanyou.activity.GuideActivity;
import com.almelio.xuninanyou.activity.MainActivity;
import com.almelio.xuninanyou.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The README's start command: launches the app as a user would and prints each screen it reaches. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        StandIn.reset();
        StandIn.chatService();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        Class<? extends Activity> cls = WelcomeActivity.class;
        while (true) {
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            System.out.println("screen: " + cls.getSimpleName());
            if (cls == MainActivity.class) {
                return;
            }
            Dialog d = ShadowDialog.getLatestDialog();
            if (cls == WelcomeActivity.class && d != null && d.isShowing()) {
                System.out.println("dialog: privacy policy, agree");
                d.findViewById(com.calbevik.common.R.id.tv_agree).performClick();
            } else if (cls == GuideActivity.class) {
                ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
            }
            Intent[] next = new Intent[1];
            StandIn.waitFor("the next screen after " + cls.getSimpleName(),
                    () -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
            intent = next[0];
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        }
    }
}
