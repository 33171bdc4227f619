/*
 * Fills in the add-account form, then uses the password's show button and its clear button in
 * turn. It checks that the password becomes readable and the label changes, and that clearing
 * empties only the password.
 */
package net.duohuo.magappx.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The add-account form: 显示 shows the password, and the password's clear empties it, not the name. */
@RunWith(RobolectricTestRunner.class)
public class AddAccountFormTest {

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
    public void thePasswordIsShownAndClearedAlone() throws Exception {
        // The activity is only set up; no server answer is needed because nothing is sent.
        AddAccountLoginActivity activity = Robolectric.buildActivity(AddAccountLoginActivity.class).setup().get();
        EditText name = (EditText) activity.findViewById(R.id.name);
        EditText password = (EditText) activity.findViewById(R.id.password);
        name.setText("second");
        password.setText("pw1234");
        // Both fields are filled first, so the clear step below can show which of the two it
        // empties.
        LocalServer.touch(activity.findViewById(R.id.password_show_or_hide));
        // After one touch the label reads 隐藏, as the toggle now offers to hide the password again.
        assertEquals("隐藏", ((TextView) activity.findViewById(R.id.password_show_or_hide)).getText().toString());
        // A transformation other than PasswordTransformationMethod means the characters are drawn
        // as typed.
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        LocalServer.touch(activity.findViewById(R.id.password_clear));
        assertEquals("", password.getText().toString());
        // The name must keep "second", so the password's clear does not touch the other field.
        assertEquals("second", name.getText().toString());
    }
}
