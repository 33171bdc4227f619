package net.duohuo.magappx.common.pay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * An Alipay order cannot be paid here: the payer reports it unpaid, never paid.
 */
@RunWith(RobolectricTestRunner.class)
public class MagPayerTest {

    @Test
    public void alipayOrderStaysUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> outcomes = new ArrayList<String>();
        MagPayer.alipay(activity, "order=1", new MagPayer.PayCallBack() {
            @Override
            public void onSuccess() {
                outcomes.add("paid");
            }

            @Override
            public void onFail(int errcode, String errmsg) {
                outcomes.add("unpaid");
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals("[unpaid]", outcomes.toString());
    }
}
