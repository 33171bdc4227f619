/*
 * Checks that a video course's share button leads to a working ColumnShareActivity even when the
 * course's sharedata carries no type. The course page is loaded from a canned contentView answer.
 * The intent it starts is captured and used, unchanged, to build the share page, whose title and
 * description must match the sharedata.
 */
package net.duohuo.magappx.specialcolumn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColumnShareTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A video course's share opens its card even where the share data names no type. */
    @Test
    public void aShareCardWithoutATypeOpens() throws Exception {
        // sharedata holds title, des and qr_link but no type key; has_buy -1 means the course is
        // shown as unbought.
        server.answer("contentView", "{\"success\":true,\"column\":{\"link\":\"l\"},\"contentList\":[],"
                + "\"data\":{\"id\":\"5\",\"has_buy\":-1,\"price_str\":\"3元\",\"sharedata\":{\"title\":\"Lesson five\","
                + "\"des\":\"Photo basics\",\"qr_link\":\"http://app.example/c/5\"}}}");
        final VideoCourseDetailActivity course = Robolectric.buildActivity(VideoCourseDetailActivity.class,
                new Intent().putExtra("contentId", "5")).setup().get();
        // buyV is filled once the contentView answer has been applied, so its text marks the page
        // as loaded.
        LocalServer.await(() -> course.buyV.getText().length() > 0);
        LocalServer.touch(course.findViewById(R.id.more));
        Intent next = shadowOf(course).getNextStartedActivity();
        assertNotNull(next);

        // The share page is built from the exact intent the course page started, so its extras are
        // the ones under test.
        ColumnShareActivity share = Robolectric.buildActivity(ColumnShareActivity.class, next).setup().get();
        assertEquals("Lesson five", share.titleV.getText().toString());
        assertEquals("Photo basics", share.desV.getText().toString());
    }
}
