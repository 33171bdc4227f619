/*
 * Opens the share card screen through UrlScheme.toUrl with a jsCallNativeShareCard link, the way a
 * web page hands data to the app, and checks that the card shows that data. Each query value is
 * passed through Uri.encode so spaces and the JSON share string stay single parameters. The intent
 * started from the sending page is captured and used to build JsCallNativeShareCardActivity.
 */
package net.duohuo.magappx.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareCardFromPageTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theShareCardShowsWhatThePageHandedIt() throws Exception {
        MagBaseActivity page = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        // naviTitle, tips and des feed the three text views checked below; linkUrl and mShareStr
        // are passed as well.
        UrlScheme.toUrl(page, UrlScheme.appcode + "://jsCallNativeShareCard?naviTitle=" + Uri.encode("Summer fair")
                + "&tips=" + Uri.encode("Come along") + "&des=" + Uri.encode("Stalls and music")
                + "&linkUrl=" + Uri.encode("http://app.example/fair") + "&mShareStr=" + Uri.encode("{\"title\":\"Fair\",\"url\":\"http://app.example/fair\"}"));
        Intent intent = shadowOf(page).getNextStartedActivity();
        JsCallNativeShareCardActivity card = Robolectric.buildActivity(JsCallNativeShareCardActivity.class, intent).setup().get();
        LocalServer.await(() -> true);

        assertEquals("Summer fair", ((TextView) card.findViewById(R.id.navi_title)).getText().toString());
        assertEquals("Come along", ((TextView) card.findViewById(R.id.tip)).getText().toString());
        assertEquals("Stalls and music", ((TextView) card.findViewById(R.id.des)).getText().toString());
        // Only the presence of a drawable in the QR code view is checked, not what it encodes.
        assertNotNull(((ImageView) card.findViewById(R.id.qrcode)).getDrawable());
    }
}
