/*
 * Walks a registration across three activities: the phone screen, the code screen and the
 * name-and-password form. Each screen is built by Robolectric from the intent the previous one
 * started, because a started intent does not run anything by itself. The code screen's result is
 * handed back to the phone screen by hand. The test then checks that the register request carries
 * all four values gathered on the way, and that the user ends signed in.
 */
package net.duohuo.magappx.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.base.MagBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Registering through the screens: phone and 获取验证码, the code, then name, password and 完成. */
@RunWith(RobolectricTestRunner.class)
public class RegisterScreensTest {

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
    public void aPhoneCodeNameAndPasswordRegisterAndSignIn() throws Exception {
        // The phone code request only needs to succeed; the register answer returns user 9 with a
        // token, which is what signs the user in.
        server.answer("registerPhoneCode", "{\"success\":true}");
        server.answer("register", "{\"success\":true,\"data\":{\"user_id\":9,\"token\":\"token-9\",\"name\":\"amy\"}}");
        // the chat sign-in that follows a sign-in pulls the user's messages
        server.answer("unReadMsg", "{\"success\":true,\"msgs\":[]}");
        server.answer("groupMsgCount", "[]");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        // The register type is set on the intent the phone screen is built from.
        UrlSchemeProxy.registerPhone(from).type("register").go();
        // The started intent is taken from the bare activity's shadow and used to build the phone
        // screen.
        final RegisterPhoneActivity phone = Robolectric.buildActivity(RegisterPhoneActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ((EditText) phone.findViewById(R.id.phone)).setText("13900000001");
        // The check view is touched before the login button, in the order the screen is used.
        LocalServer.touch(phone.findViewById(R.id.iv_check));
        LocalServer.touch(phone.findViewById(R.id.login));
        // every start is listed for a result too, the phone screen's own first: the next one is the code screen
        LocalServer.await(() -> ValidatePhoneCodeActivity.class.getName().equals(
                shadowOf(phone).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        // The intent is kept, because the result below must name it and because its phone extra is
        // checked at the end.
        Intent codeIntent = shadowOf(phone).getNextStartedActivityForResult().intent;
        ValidatePhoneCodeActivity code = Robolectric.buildActivity(ValidatePhoneCodeActivity.class, codeIntent).setup().get();
        ViewGroup boxes = (ViewGroup) code.findViewById(R.id.codeview);
        ((EditText) boxes.getChildAt(boxes.getChildCount() - 1)).setText("123456");
        // Robolectric does not pass results between activities, so the code screen's result code
        // and intent are delivered to the phone screen here.
        shadowOf(phone).receiveResult(codeIntent, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());

        // the started list may still hold the code screen's intent: the form is the RegisterActivity one
        Intent next = shadowOf(phone).getNextStartedActivity();
        // Skips started intents until the one for RegisterActivity, so an earlier intent left in
        // the list is passed over.
        while (!RegisterActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(phone).getNextStartedActivity();
        }
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        ((EditText) form.findViewById(R.id.name)).setText("amy");
        ((EditText) form.findViewById(R.id.password)).setText("secret1");
        LocalServer.touch(form.findViewById(R.id.register));
        // Signing in happens after the register answer comes back, so the test waits for it.
        LocalServer.await(UserApi::checkLogin);

        String request = server.request("register");
        // Each value must come from a different screen: the name and password from the form, the
        // phone from the first screen and the code from the second.
        assertTrue(request, request.contains("nickname=amy") && request.contains("phone=13900000001")
                && request.contains("code=123456") && request.contains("password=secret1"));
        assertTrue(UserApi.checkLogin());
        // The phone number was carried to the code screen as an extra.
        assertEquals("13900000001", codeIntent.getStringExtra("phone"));
    }
}
