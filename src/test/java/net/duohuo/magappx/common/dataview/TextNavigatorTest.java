/*
 * Renders a single text_navigator block of two entries through BeanAdapter in a plain ListView. It
 * touches the first entry's title and checks that the activity named by that entry's link is
 * started.
 */
package net.duohuo.magappx.common.dataview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.find.ToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextNavigatorTest {

    /** A page block of text entries side by side: a touch at an entry's title opens its link. */
    @Test
    public void aTextEntryOpensItsLink() throws Exception {
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        ListView list = new ListView(activity);
        activity.setContentView(list);
        BeanAdapter adapter = new BeanAdapter(activity);
        // Two entries, Tools then Mine, each with a title, a description, hex colours for both,
        // and a link.
        adapter.addAll(TypeBean.parseList("[{\"_type\":\"text_navigator\",\"items\":["
                + "{\"title\":\"Tools\",\"title_color\":\"#333333\",\"des\":\"all\",\"des_color\":\"#999999\",\"link\":\"magapp://toollist\"},"
                + "{\"title\":\"Mine\",\"title_color\":\"#333333\",\"des\":\"mine\",\"des_color\":\"#999999\",\"link\":\"magapp://user_tools\"}]}]", null));
        list.setAdapter(adapter);
        // One child means the whole block, holding both entries, has been built as a single row.
        LocalServer.await(() -> list.getChildCount() == 1);

        // findText finds the Tools title, so the touch lands on the first entry, and its toollist
        // link should start ToolsActivity.
        LocalServer.touch(LocalServer.findText(list, "Tools"));
        assertEquals(ToolsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
