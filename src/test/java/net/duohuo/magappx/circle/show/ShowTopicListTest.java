/*
 * Robolectric tests for the topic screens. One answers allTopic and checks that touching a topic's
 * name starts ShowTopicContentListActivity with that topic's id. The other opens the topic picker
 * through the search_topic link, with no circle, and types into it. The server is made fresh in
 * setUp and stopped in tearDown.
 */
package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
public class ShowTopicListTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Touching a topic's name in 全部话题 opens that topic. */
    @Test
    public void touchingATopicsNameOpensIt() throws Exception {
        // Each topic's link carries its topicId, so Kites must open with "2".
        server.answer("allTopic", "{\"success\":true,\"list\":[{\"id\":1,\"name\":\"Soup\",\"link\":\"magapp://topicContentList?topicId=1\"},"
                + "{\"id\":2,\"name\":\"Kites\",\"link\":\"magapp://topicContentList?topicId=2\"}]}");
        // type "0" is the extra that TopicListNewActivity is opened with here for its 全部话题 list.
        final TopicListNewActivity topics = Robolectric.buildActivity(TopicListNewActivity.class, new Intent().putExtra("type", "0")).setup().get();
        final View screen = topics.getWindow().getDecorView();
        LocalServer.await(() -> LocalServer.findText(screen, "Kites") != null);
        LocalServer.touch(LocalServer.findText(screen, "Kites"));
        Intent opened = shadowOf(topics).getNextStartedActivity();
        // The null check makes a missing intent fail this comparison with a message, rather than
        // as a null pointer.
        assertEquals(ShowTopicContentListActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("topicId"));
    }

    /** The topic picker opened by its link without a circle takes typing: the clear button shows. */
    @Test
    public void theTopicPickerOpenedWithoutACircleTakesTyping() throws Exception {
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        // The link is built from UrlScheme.appcode and carries no circle parameter, which is the
        // case under test.
        UrlScheme.toUrl(from, UrlScheme.appcode + "://search_topic");
        SearchTopicActivity picker = Robolectric.buildActivity(SearchTopicActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ((EditText) picker.findViewById(net.duohuo.core.R.id.content)).setText("Soup");
        // Typing must show the clear button, so the picker is taking input.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.search_clear).getVisibility());
    }
}
