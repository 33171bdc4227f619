package net.duohuo.magappx;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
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
        // "friends_comment" is registered by the application and "no_such_type" is not; the
        // unknown row still stays in the list, at index 1.
        List list = TypeBean.parseList("[{\"_type\":\"friends_comment\",\"tid\":\"7\"},{\"_type\":\"no_such_type\"}]", ForumDataItem.class);
        assertTrue(((TypeBean) list.get(0)).getData() instanceof ForumDataItem);

        // BeanAdapter is given an Activity as its context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAdapter adapter = new BeanAdapter(activity);
        adapter.addAll(list);
        // Row 1, of an unregistered type, gets the empty view instead of failing.
        assertTrue(adapter.getItemLayout(1) instanceof TestEmptyDataView);
    }
}
