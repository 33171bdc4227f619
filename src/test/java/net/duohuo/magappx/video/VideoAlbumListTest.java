/*
 * Checks that an album opened through the video-album URL scheme can be shared by 私信, and that the
 * shared link opens that same album again. A LocalServer answers the app's requests. setUp writes
 * a signed-in user into the injected UserPreference, and tearDown stops the server after each
 * test. The test drives the share popup, reads the share JSON from the intent the chat is started
 * with, and sends its url back through UrlScheme.
 */
package net.duohuo.magappx.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoAlbumListTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // The user fields are set before any activity is built, so the screens created later read
        // a signed-in user with id 7 and token token-7.
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** An album shared by 私信 opens that same album from its link. */
    @Test
    public void anAlbumSharedToChatOpensThatAlbum() throws Exception {
        // The shareInfo share_url is what the chat message later carries. Lake, the second list
        // title, is the text the test waits for as proof that the list was bound.
        server.answer("albumDetail", "{\"success\":true,\"info\":{\"title\":\"Trip\",\"desc\":\"Hills\"},"
                + "\"shareInfo\":{\"title\":\"Trip\",\"des\":\"Hills\",\"share_url\":\"http://app.example/album/5\"},\"totalList\":[\"1\",\"2\"],\"total\":2,"
                + "\"list\":[{\"title\":\"Sea\",\"link\":\"magapp://videoContent?contentId=1\"},{\"title\":\"Lake\",\"link\":\"magapp://videoContent?contentId=2\"}]}");
        MagBaseActivity host = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        // The proxy only starts an intent from the host. That intent is then handed to
        // buildActivity, so the album screen gets exactly the extras the proxy wrote.
        UrlSchemeProxy.videoAlbum(host).albumId("5").title("Trip").go();
        final VideoAlbumListActivity album = Robolectric.buildActivity(VideoAlbumListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible().get();
        LocalServer.await(() -> LocalServer.findText(album.getWindow().getDecorView(), "Lake") != null);
        // Touching navi_action opens the share popup. The 私信 entry is looked up in the
        // application's latest popup window, not in the album's own view tree.
        LocalServer.touch(album.findViewById(net.duohuo.magapp.R.id.navi_action));
        LocalServer.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "私信").performClick();
        Intent letter = shadowOf(album).getNextStartedActivity();
        // Clicking 私信 may start more than one activity, so intents are taken in order until one
        // carries shareInfo. If none does, getNextStartedActivity returns null and the test fails
        // with a NullPointerException instead of looping forever.
        while (!letter.hasExtra("shareInfo")) {
            letter = shadowOf(album).getNextStartedActivity();
        }
        // the chat sends the share's link, and a tap on the message opens it
        UrlScheme.toUrl(album, JSON.parseObject(letter.getStringExtra("shareInfo"), Share.class).url);
        Intent opened = shadowOf(album).getNextStartedActivity();
        // The reopened intent must name the album activity and carry albumId 5 and title Trip, the
        // values first given to the proxy.
        assertEquals(VideoAlbumListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5", opened.getStringExtra("albumId"));
        assertEquals("Trip", opened.getStringExtra("title"));
    }
}
