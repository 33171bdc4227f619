package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.circle.PostHelper;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ShowPostTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aShowOpenedFromATopicIsSentToItsCircle() throws Exception {
        server.answer("contentAdd", "{\"success\":true}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        new PostHelper(from, "Trips").toShow("5", "Cars", 2, -1, false);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ShowPostActivity.class.getName(), intent.getComponent().getClassName());

        final ShowPostActivity post = Robolectric.buildActivity(ShowPostActivity.class, intent).setup().get();
        EditText content = (EditText) post.findViewById(net.duohuo.core.R.id.content);
        assertEquals("#Trips#", content.getText().toString());
        content.append(" by the sea");
        LocalServer.findText(post.getWindow().getDecorView(), "发布").performClick();
        LocalServer.await(() -> post.isFinishing());

        String request = server.request("contentAdd");
        assertTrue(request, request.contains("circle_id=5") && request.contains("content=#Trips# by the sea") && request.contains("type=2"));
        assertTrue(post.isFinishing());
    }

    /** 拍摄 opens the editor on the recorder; the recorded video is uploaded and posted with the show. */
    @Test
    public void aRecordedVideoIsPostedWithTheShow() throws Exception {
        server.answer("uploadFile", "{\"success\":true,\"data\":{\"url\":\"http://x/v.mp4\",\"aid\":\"77\"}}");
        server.answer("contentAdd", "{\"success\":true}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        UrlSchemeProxy.showPost(from).addVideoFromCamera(true).circle_id("5").circleTitle("Cars").goForResult(4099);
        final ShowPostActivity post = Robolectric.buildActivity(ShowPostActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult recorder = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(4099, recorder.requestCode);

        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rec.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        shadowOf(post).receiveResult(recorder.intent, Activity.RESULT_OK,
                new Intent().putExtra("result", "[\"" + video.getAbsolutePath() + "\"]").putExtra("mediatype", 2));
        final PicUploadLayout tiles = (PicUploadLayout) post.findViewById(R.id.picuploadlayout);
        LocalServer.await(() -> tiles.isUploadOk());
        ((EditText) post.findViewById(net.duohuo.core.R.id.content)).setText("Road trip");
        LocalServer.findText(post.getWindow().getDecorView(), "发布").performClick();
        LocalServer.await(() -> post.isFinishing());

        String request = server.request("contentAdd");
        assertTrue(request, request.contains("video=77") && request.contains("circle_id=5"));
    }
}
