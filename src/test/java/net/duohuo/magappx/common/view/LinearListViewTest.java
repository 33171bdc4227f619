/*
 * Checks that LinearListView keeps one child per adapter item as the adapter changes, and that a
 * child's click reports that item's position to the listener.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LinearListViewTest {
    /**
     * Position from the last click, with -1 meaning no click yet.
     */
    int clicked = -1;

    @Test
    public void rowsFollowTheAdapterAndClicksGiveThePosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearListView list = new LinearListView(activity);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        adapter.add("a");
        adapter.add("b");
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clicked = position;
            }
        });
        assertEquals(2, list.getChildCount());
        // ArrayAdapter notifies on change by default, so the child count follows remove and add
        // without a manual refresh.
        adapter.remove("a");
        assertEquals(1, list.getChildCount());
        adapter.add("c");
        // After removing a and adding c, the items are b then c, so clicking child 1 must report
        // position 1.
        list.getChildAt(1).performClick();
        assertEquals(1, clicked);
    }
}
