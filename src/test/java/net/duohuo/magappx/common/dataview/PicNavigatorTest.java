/*
 * Renders a single pic_navigator_scroll block of style 1 through BeanAdapter in a plain ListView.
 * It then touches the second picture and checks that the activity its link names is started. The
 * block is parsed from JSON by TypeBean.parseList, so the test covers parsing, view building and
 * link handling together.
 */
package net.duohuo.magappx.common.dataview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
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
public class PicNavigatorTest {

    /** A page block of scrolling pictures (style 1, 2:1) shows its pictures; a touch opens the picture's link. */
    @Test
    public void aScrollingPictureBlockOpensThePictureTouched() throws Exception {
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        ListView list = new ListView(activity);
        activity.setContentView(list);
        BeanAdapter adapter = new BeanAdapter(activity);
        adapter.addAll(TypeBean.parseList("[{\"_type\":\"pic_navigator_scroll\",\"style\":1,\"items\":["
                + "{\"pic\":\"\",\"link\":\"magapp://user_tools\"},{\"pic\":\"\",\"link\":\"magapp://toollist\"}]}]", null));
        list.setAdapter(adapter);
        // The list's only child is the block row, so once it exists the adapter has built the
        // block.
        LocalServer.await(() -> list.getChildCount() == 1);

        // Child 1 of pic_box is the second item, whose toollist link is expected to open
        // ToolsActivity; touching child 0 would follow user_tools instead.
        LocalServer.touch(((ViewGroup) list.findViewById(R.id.pic_box)).getChildAt(1));
        assertEquals(ToolsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
