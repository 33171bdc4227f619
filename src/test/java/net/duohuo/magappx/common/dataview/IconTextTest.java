/*
 * Hosts a one-entry icon_text block in a BeanAdapter list on a bare activity. It checks that the
 * filled half opens its link while the empty right half starts nothing.
 */
package net.duohuo.magappx.common.dataview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.find.ToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IconTextTest {

    /** A page block of icon texts with one entry: its half opens the link, the empty half beside it opens nothing. */
    @Test
    public void aOneEntryBlockOpensItsEntryAndNothingBesideIt() throws Exception {
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        ListView list = new ListView(activity);
        activity.setContentView(list);
        BeanAdapter adapter = new BeanAdapter(activity);
        adapter.addAll(TypeBean.parseList("[{\"_type\":\"icon_text\",\"show\":true,\"items\":["
                + "{\"title\":\"Tools\",\"des\":\"all\",\"pic\":\"\",\"link\":\"magapp://toollist\"}]}]", null));
        list.setAdapter(adapter);
        // A single child means the block was built as one row.
        LocalServer.await(() -> list.getChildCount() == 1);

        // right_box is the half with no entry; a null next intent shows that touching it started
        // nothing.
        LocalServer.touch(list.findViewById(R.id.right_box));
        assertNull(shadowOf(activity).getNextStartedActivity());
        LocalServer.touch(LocalServer.findText(list, "Tools"));
        assertEquals(ToolsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
