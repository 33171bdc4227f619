/*
 * Opens the user's own home, opens the head sheet and picks a picture from the album. A real PNG
 * file is returned as the pick result, then the crop screen is confirmed. A wrapping network
 * interceptor records each request path as it leaves. The test passes once the head upload's path
 * has been sent.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.NetInterceptor;
import net.duohuo.core.net.Result;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.ImageZoomActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Request;

/** The user's own home: a head picture picked from the album and zoomed is uploaded. */
@RunWith(RobolectricTestRunner.class)
public class HeadPictureChangeTest {

    private LocalServer server;
    /**
     * Paths recorded as requests leave; a CopyOnWriteArrayList lets the waiting test read the list
     * while requests add to it.
     */
    private final List<String> sent = new CopyOnWriteArrayList<String>();

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // The interceptor in place before the bind is kept, and the wrapper passes every call on
        // to it. Its handling of requests and results is kept.
        final NetInterceptor local = Ioc.get(NetInterceptor.class);
        IocContainer.getShare().bind(NetInterceptor.class, new NetInterceptor() {
            @Override
            public boolean onResult(Result result) {
                return local.onResult(result);
            }

            @Override
            public void onRequest(Request.Builder builder) {
                local.onRequest(builder);
                // The path is recorded after the wrapped interceptor has changed the builder, so
                // it is the path actually sent.
                sent.add(builder.build().url().encodedPath());
            }
        });
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPickedHeadPictureIsUploaded() throws Exception {
        // isSelf is true, so the home is shown as the user's own.
        server.answer("userHome", "{\"success\":true,\"data\":{\"user_id\":\"7\",\"name\":\"amy\",\"isSelf\":true}}");
        // The upload answer returns the new picture's URL.
        server.answer("changUserHead", "{\"success\":true,\"data\":\"http://app.example/files/1.jpg\"}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        UrlScheme.toUrl(from, UrlScheme.appcode + "://userHome");
        final UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Both the request and the title "amy" are needed, so the home has applied the answer
        // before the head is touched.
        LocalServer.await(() -> server.request("userHome") != null && "amy".equals(home.getTitle() + ""));

        LocalServer.touch(home.findViewById(R.id.head));
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LocalServer.findText(sheet.getContentView(), "手机相册中选择").performClick();
        // The album pick is started for a result; its intent is needed to deliver the result
        // below.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        File picked = new File(home.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 300 by 300 PNG is written to the cache directory, so the crop screen has a real
            // image file to open.
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pick result holds the file's path inside a one-item JSON array under the result
        // extra.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("result", "[\"" + picked.getAbsolutePath() + "\"]"));
        ShadowActivity.IntentForResult zoom = shadowOf(home).getNextStartedActivityForResult();
        // visible() attaches the window, so isShown can report whether 确定 is on screen.
        ImageZoomActivity crop = Robolectric.buildActivity(ImageZoomActivity.class, zoom.intent).setup().visible().get();
        View confirm = LocalServer.findText(crop.getWindow().getDecorView(), "确定");
        assertTrue("the crop's 确定 is shown", confirm.isShown());
        confirm.performClick();
        // The crop's own result code is passed back with an empty intent.
        shadowOf(home).receiveResult(zoom.intent, shadowOf(crop).getResultCode(), new Intent());


        // the upload's body is a picture, so it is seen as it leaves rather than in the server's log
        LocalServer.await(() -> sent.contains("/mag/user/v1/user/changUserHead"));
        assertTrue(sent.contains("/mag/user/v1/user/changUserHead"));
    }
}
