/*
 * Checks WelcomeActivity's start ad, which takes two launches. The first launch fetches listAd and
 * stores it under ad_first_page in the config_service shared preferences; the second reads it
 * back. A current ad fills more than half the screen with a skip countdown, and one whose endTime
 * is past opens nothing when tapped. The privacy prompt flag is cleared and committed before
 * either launch.
 */
package net.duohuo.magappx.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.util.AppPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** An image ad kept from the last start fills the splash above the logo, with its skip countdown. */
    @Test
    public void theStartAdFillsTheSplash() throws Exception {
        AppPreference preference = Ioc.get(AppPreference.class);
        // Set and committed before the first launch, so both WelcomeActivity starts read the same
        // stored flag.
        preference.needShowPrivacy = false;
        preference.commit();
        // This ad differs from the one in the expired test only in its endTime.
        server.answer("listAd", "{\"success\":true,\"list\":[{\"id\":1,\"link\":\"http://x/a\",\"duration\":3,\"endTime\":4102444800,\"showStyle\":1,"
                + "\"pics\":[{\"url\":\"http://x/ad.png\",\"width\":640,\"height\":960}]}]}");
        // the first start keeps the ads, the next one shows them
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Waiting for the stored key makes sure the first launch's asynchronous fetch has finished
        // before the second launch reads it.
        LocalServer.await(() -> RuntimeEnvironment.getApplication().getSharedPreferences("config_service", 0).contains("ad_first_page"));
        final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The close text ends in s跳过 only once the countdown is running, which shows the stored ad
        // was taken up.
        LocalServer.await(() -> ((android.widget.TextView) welcome.findViewById(R.id.close)).getText().toString().endsWith("s跳过"));
        View ad = welcome.findViewById(R.id.bg);
        View root = welcome.getWindow().getDecorView();
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The ad must be taller than half the decor view's height. The message prints both heights
        // when the check fails.
        assertTrue("ad " + ad.getHeight() + " of " + root.getHeight(), ad.getHeight() > root.getHeight() / 2);
    }

    /** An ad past its end time gives the plain splash, and a tap on it opens no ad link. */
    @Test
    public void anExpiredAdOpensNothing() throws Exception {
        AppPreference preference = Ioc.get(AppPreference.class);
        preference.needShowPrivacy = false;
        preference.commit();
        // endTime 1 is the only change from the ad in the previous test.
        server.answer("listAd", "{\"success\":true,\"list\":[{\"id\":1,\"link\":\"http://x/a\",\"duration\":3,\"endTime\":1,\"showStyle\":1,"
                + "\"pics\":[{\"url\":\"http://x/ad.png\",\"width\":640,\"height\":960}]}]}");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        LocalServer.await(() -> RuntimeEnvironment.getApplication().getSharedPreferences("config_service", 0).contains("ad_first_page"));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The tap lands on the same bg view that held the ad in the previous test.
        LocalServer.touch(welcome.findViewById(R.id.bg));
        // Null means the tap started no activity at all, so no ad link was followed.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
