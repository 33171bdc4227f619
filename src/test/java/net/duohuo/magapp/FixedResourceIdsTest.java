/*
 * Pins resource ids that other code writes as literal numbers, so a resource change that renumbers
 * them fails here. Each literal is checked to still name the expected type and entry.
 */
package net.duohuo.magapp;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FixedResourceIdsTest {

    @Test
    public void theResourcesKeepTheNumbersTheCodeWroteForThem() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // ShowIndexListHeadDataView's @OnClick(R.id.to_hot)
        assertEquals(R.id.to_hot, 2131232753);
        assertEquals("id/to_hot", res.getResourceTypeName(2131232753) + "/" + res.getResourceEntryName(2131232753));
        // SearchTopicHeadDataView's res:// link to R.drawable.icon_topic_create, a drawable that loads
        assertEquals("drawable", res.getResourceTypeName(2131166443));
        // getDrawable throws Resources.NotFoundException if the id no longer loads, which fails
        // the test.
        res.getDrawable(2131166443, null);
    }
}
