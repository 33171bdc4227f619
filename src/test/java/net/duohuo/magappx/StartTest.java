package net.duohuo.magappx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.WelcomeActivity;

/**
 * The start path: the splash asks for consent on first run; accepting it leads, after the
 * countdown, to the home screen with the tabs of the shipped tab config.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void acceptPrivacyThenHomeTabs() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The privacy dialog must be the latest one shown during setup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("privacy dialog shown on first run", dialog);
        View agree = LocalServer.findText(dialog.getWindow().getDecorView(), "同意");
        assertNotNull(agree);
        // performClick runs the listener directly, with no layout or touch dispatch.
        agree.performClick();
        assertTrue(!Ioc.get(AppPreference.class).needShowPrivacy);

        // the default splash counts down 2 seconds, then opens the home screen
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        // The next screen may start only after background work: up to 50 polls of 100 ms of real
        // time (5 s), idling the main looper each time. peek leaves the intent in place.
        for (int i = 0; i < 50 && Shadows.shadowOf(welcome.get()).peekNextStartedActivity() == null; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            ShadowLooper.idleMainLooper();
        }
        // Unlike peek, this takes the intent off the queue.
        Intent next = Shadows.shadowOf(welcome.get()).getNextStartedActivity();
        assertNotNull("splash opened the next screen", next);
        assertEquals(IndexTabActivity.class.getName(), next.getComponent().getClassName());

        // Built from the splash's intent, so its extras reach the home screen.
        IndexTabActivity home = Robolectric.buildActivity(IndexTabActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Screen of " + home.getClass().getSimpleName() + ":");
        print(home.getWindow().getDecorView(), "  ");
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.tab_group);
        // Nine is the tab count of the shipped tab config; changing the config changes this
        // number.
        assertEquals(9, tabs.getChildCount());
        assertEquals("首页", ((TextView) tabs.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("tab0"));
    }

    @Test
    public void declinePrivacyClosesTheApp() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        View decline = LocalServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意");
        assertNotNull(decline);
        decline.performClick();
        // Three seconds of timers are run so that a countdown, had it been started, would show
        // here as a started activity.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(welcome.get().isFinishing());
        assertTrue(Ioc.get(AppPreference.class).needShowPrivacy);
        assertEquals(null, Shadows.shadowOf(welcome.get()).getNextStartedActivity());
        System.out.println("Privacy declined: " + welcome.get().getClass().getSimpleName() + " closed, no screen opened");
    }

    /** Prints the shown views, with the text of each text view. */
    private static void print(View view, String indent) {
        // Invisible and gone views are skipped together with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only positive ids are named; NO_ID (-1) and 0 are left out.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
