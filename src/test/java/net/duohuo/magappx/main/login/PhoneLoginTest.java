/*
 * Checks the SMS login screen's code request, using the country list set as JSON in
 * SiteConfig.countryCode. With one entry, registerPhoneCode carries that entry's code and the
 * typed phone, and ValidatePhoneCodeActivity is started for a result. With an empty list, the
 * request still goes out with the phone. countryCode is written before the activity is built, so
 * the screen starts with that list.
 */
package net.duohuo.magappx.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.SiteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 短信登录 with the one country the site names: 获取验证码 sends its code and opens the code screen. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theCodeIsAskedWithTheSitesOneCountry() throws Exception {
        // Written before the activity is built, so the screen sees this one-entry list from its
        // start.
        Ioc.get(SiteConfig.class).countryCode = "[{\"country\":\"中国\",\"code\":\"86\"}]";
        server.answer("registerPhoneCode", "{\"success\":true}");
        final PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone)).setText("13900000002");
        // login_text is the control that sends the code request in both tests.
        LocalServer.touch(activity.findViewById(R.id.login_text));
        // peek leaves the intent on the queue, so getNextStartedActivityForResult below can still
        // take it for the class check.
        LocalServer.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        String request = server.request("registerPhoneCode");
        assertTrue(request, request.contains("country_code=86") && request.contains("phone=13900000002"));
        assertEquals(ValidatePhoneCodeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** A site whose country list is empty: 获取验证码 still asks the code, with no country code. */
    @Test
    public void theCodeIsAskedWhenTheSiteNamesNoCountry() throws Exception {
        // An empty JSON array names no country. The test then checks only the phone, since no
        // country code is expected.
        Ioc.get(SiteConfig.class).countryCode = "[]";
        server.answer("registerPhoneCode", "{\"success\":true}");
        final PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone)).setText("13900000003");
        LocalServer.touch(activity.findViewById(R.id.login_text));
        LocalServer.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        String request = server.request("registerPhoneCode");
        // Only the phone is asserted here. Nothing is required of any country parameter in this
        // case.
        assertTrue(request, request.contains("phone=13900000003"));
    }
}
