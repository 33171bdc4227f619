/*
 * Builds a BeanAdapter-backed ListView on a bare activity from TypeBean JSON. It checks that a
 * comb_pic block with fewer items than its style expects does not stop the page from rendering,
 * and that the row after it still opens its link.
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
public class CombPicTest {

    /** A page whose four-picture block (style 1) holds three pictures still shows, and its next block still opens its link. */
    @Test
    public void aFourPictureBlockWithThreePicturesLeavesThePageWorking() throws Exception {
        // A bare MagBaseActivity hosts the list, so only the data views under test are on screen.
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        ListView list = new ListView(activity);
        activity.setContentView(list);
        BeanAdapter adapter = new BeanAdapter(activity);
        // The comb_pic block has style 1 but only three items. The text_navigator block comes
        // after it, so it renders only if the block before it did not break the list.
        adapter.addAll(TypeBean.parseList("[{\"_type\":\"comb_pic\",\"style\":1,\"items\":["
                + "{\"pic\":\"\",\"link\":\"magapp://toollist\"},{\"pic\":\"\",\"link\":\"magapp://toollist\"},{\"pic\":\"\",\"link\":\"magapp://toollist\"}]},"
                + "{\"_type\":\"text_navigator\",\"items\":[{\"title\":\"Tools\",\"title_color\":\"#333333\",\"des\":\"all\",\"des_color\":\"#999999\",\"link\":\"magapp://toollist\"}]}]", null));
        list.setAdapter(adapter);
        // Reaching the Tools text means the ListView got past the comb_pic row while building rows
        // in order.
        LocalServer.await(() -> LocalServer.findText(list, "Tools") != null);

        LocalServer.touch(LocalServer.findText(list, "Tools"));
        assertEquals(ToolsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
