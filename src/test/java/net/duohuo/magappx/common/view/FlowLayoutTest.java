/*
 * Measures and lays out a FlowLayout that holds three fixed 40 by 10 children in a width of 100,
 * then checks where the third child wraps.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    @Test
    public void childThatDoesNotFitStartsANewLine() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowLayout layout = new FlowLayout(activity);
        for (int i = 0; i < 3; i++) {
            View child = new View(activity);
            layout.addView(child, new ViewGroup.MarginLayoutParams(40, 10));
        }
        // Width is exactly 100 and height is unspecified, so the layout reports its own height.
        // Two children fill 80 pixels, and a third would end at 120, so it must wrap.
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 100, layout.getMeasuredHeight());
        // Two rows of 10 pixels give a height of 20.
        assertEquals(20, layout.getMeasuredHeight());
        assertEquals(40, layout.getChildAt(1).getLeft());
        // The wrapped child starts the second row at left 0 and top 10.
        assertEquals(0, layout.getChildAt(2).getLeft());
        assertEquals(10, layout.getChildAt(2).getTop());
    }
}
