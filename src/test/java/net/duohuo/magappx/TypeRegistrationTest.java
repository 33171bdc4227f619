package net.duohuo.magappx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.show.LookPictureActivity;
import net.duohuo.magappx.common.base.GridPageAdapter;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.TestEmptyDataView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The application registers the list item types: a forum row of a registered style is read into
 * its bean, and a list shows the empty view for a type nobody registered.
 */
@RunWith(RobolectricTestRunner.class)
public class TypeRegistrationTest {

    @Test
    public void registeredTypesAreReadAndUnknownOnesShowEmpty() {
        List list = TypeBean.parseList("[{\"_type\":\"friends_comment\",\"tid\":\"7\"},{\"_type\":\"no_such_type\"}]", ForumDataItem.class);
        assertTrue(((TypeBean) list.get(0)).getData() instanceof ForumDataItem);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAdapter adapter = new BeanAdapter(activity);
        adapter.addAll(list);
        assertTrue(adapter.getItemLayout(1) instanceof TestEmptyDataView);
    }

    /** A picture grid row (type pic_grid) opens the picture viewer at the picture tapped. */
    @Test
    public void aTappedPictureGridOpensTheViewerAtThatPicture() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GridPageAdapter adapter = new GridPageAdapter(activity, "pic_grid", 3);
        adapter.addAll(JSON.parseArray("[{\"id\":\"1\",\"url\":\"file:///a.png\",\"urlSmall\":\"a\"},{\"id\":\"2\",\"url\":\"file:///b.png\",\"urlSmall\":\"b\",\"content\":\"Lake\"}]", Pic.class));
        adapter.getView(0, null, new ListView(activity)).findViewById(R.id.pic2).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(LookPictureActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", -1));
        LookPictureActivity look = Robolectric.buildActivity(LookPictureActivity.class, viewer).setup().get();
        assertEquals("Lake", ((android.widget.TextView) look.findViewById(R.id.picContent)).getText().toString());
    }
}
