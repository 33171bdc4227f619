/*
 * Serves two correspondents from the local server, opens the letters list, waits until Bo's row is
 * built, taps it and checks the intent of the chat screen it starts. The tap is a real down and up
 * pair sent through the window, not performItemClick, so the list's own touch handling decides the
 * click.
 */
package net.duohuo.magappx.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 站内信: a touch at a correspondent's name opens the letters with that user. */
@RunWith(RobolectricTestRunner.class)
public class OnSiteLetterTest {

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
    public void aCorrespondentOpensTheLettersWithThem() throws Exception {
        server.answer("letterList", "{\"success\":true,\"list\":[{\"uid\":4,\"name\":\"Ann\",\"last_msg_content\":\"hi\"},"
                + "{\"uid\":5,\"name\":\"Bo\",\"last_msg_content\":\"hello\"}]}");
        OnSiteLetterActivity letters = Robolectric.buildActivity(OnSiteLetterActivity.class).setup().get();
        final View list = letters.findViewById(R.id.listview);
        // await gives up without failing after 5 s; if Bo never shows, findText gives null on the
        // next line and the touch fails there.
        LocalServer.await(() -> LocalServer.findText(list, "Bo") != null);
        LocalServer.touch(LocalServer.findText(list, "Bo"));
        // the list runs its item click once the pressed state has shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent chat = shadowOf(letters).getNextStartedActivity();
        assertEquals(LetterChatActivity.class.getName(), chat.getComponent().getClassName());
        // uid is answered as the number 5 but must come back as the string extra "5".
        assertEquals("5", chat.getStringExtra("uid"));
        assertEquals("Bo", chat.getStringExtra("name"));
    }
}
