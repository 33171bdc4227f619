package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserHomeTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anotherUsersHomeShowsTheirHeadSignatureAndCounts() throws Exception {
        server.answer("userHome", "{\"success\":true,\"data\":{\"user_id\":\"9\",\"name\":\"Bob\",\"head\":\"http://app.example/static/placeholder.png\","
                + "\"sign\":\"Out sailing\",\"fans_count\":3,\"follow_count\":4,\"relation_status\":-1}}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        UrlSchemeProxy.userHome(from).userId("9").go();
        final UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        LocalServer.await(() -> "Bob".equals(((TextView) home.findViewById(R.id.name)).getText().toString()));

        assertTrue(server.request("userHome").contains("user_id=9"));
        assertEquals("签名：Out sailing", ((TextView) home.findViewById(R.id.signature)).getText().toString());
        assertEquals("3", ((TextView) home.findViewById(R.id.fansCount)).getText().toString());
        assertEquals("4", ((TextView) home.findViewById(R.id.attentionCount)).getText().toString());
    }
}
