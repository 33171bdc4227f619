/*
 * Drives the show-post flow end to end under Robolectric: LocalServer answers the upload, a plain
 * activity opens the post editor through UrlSchemeProxy, and the recorder the editor starts for
 * result is built from that captured intent. The test gives the recorder a back camera, a 480p
 * profile and a created preview surface. It then presses and holds the round button until the
 * progress ring fills, releases it, and feeds the recorder's result back to the editor. setUp
 * signs in user 7 before each test and tearDown stops the server, so each test starts with a fresh
 * server.
 */
package net.duohuo.magappx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videorecord.VideoRecordActivity;
import net.duohuo.magappx.video.videorecord.view.CircleProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class VideoRecordTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // Sets the user id and token on the preference object that Ioc hands out, before any
        // activity is built, so every screen below starts with these values.
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** 拍摄 in the post sheet opens the recorder; holding its round button records, and the take comes back to the editor as a video. */
    @Test
    public void holdingTheButtonRecordsAVideoForTheShow() throws Exception {
        // The aid "77" in this answer is the value checked against videoAid at the end.
        server.answer("uploadFile", "{\"success\":true,\"data\":{\"url\":\"http://x/v.mp4\",\"aid\":\"77\"}}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        // Request code 4099 is arbitrary here. Robolectric records the started intent instead of
        // launching it, so the next line reads it back from the caller.
        UrlSchemeProxy.showPost(from).addVideoFromCamera(true).circle_id("5").circleTitle("Cars").goForResult(4099);
        ShowPostActivity post = Robolectric.buildActivity(ShowPostActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Built with addVideoFromCamera(true), the editor starts the recorder for result during
        // setup. This captured request is used twice: its intent builds the recorder, and it is
        // handed back at receiveResult so the result matches that request.
        ShadowActivity.IntentForResult toRecorder = shadowOf(post).getNextStartedActivityForResult();

        // the device's part: a back camera with its camcorder profile, and the preview surface once made
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
                0, CamcorderProfile.QUALITY_480P, 1, 2, 2, 1024 * 1024, 30, 640, 480, 3, 96000, 44100));
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, toRecorder.intent).setup().get();
        // Relies on the preview SurfaceView being the first child of the video_view container.
        SurfaceView surface = (SurfaceView) ((ViewGroup) recorder.findViewById(R.id.video_view)).getChildAt(0);
        // Robolectric makes no real surface, so surfaceCreated is called by hand on every callback
        // the fake holder holds; the recorder's surface setup then runs before any touch.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        assertEquals("轻触拍照，按住摄像", ((TextView) recorder.findViewById(R.id.video_camera_tip)).getText().toString());

        // a finger holds the round button until its ring fills a second, then lifts
        View button = recorder.findViewById(R.id.rl_button);
        final CircleProgressBar ring = (CircleProgressBar) recorder.findViewById(R.id.video_camera_progress);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // The centre of the button in window coordinates: a button at (100, 1500) that is 200 by
        // 200 gives (200, 1600). Dispatching from the root view lets normal hit testing route the
        // touch to the button.
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        // Both events share this down time, so they form one gesture.
        long down = SystemClock.uptimeMillis();
        button.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Runs the main-thread tasks due in the next 600 ms, so a hold handled by a delayed task
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        LocalServer.await(() -> ring.getProgress() >= 1);
        button.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the release queued, including the recorder finishing with its result.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the recorder closes with the take", recorder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());

        // the device's recorder has written the take where the app asked
        String take = JSON.parseArray(shadowOf(recorder).getResultIntent().getStringExtra("result")).getString(0);
        // Files.write throws if the parent folder is missing, so this also checks that the path is
        // writable.
        Files.write(Paths.get(take), new byte[]{0, 0, 0, 24});
        shadowOf(post).receiveResult(toRecorder.intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        final PicUploadLayout tiles = (PicUploadLayout) post.findViewById(R.id.picuploadlayout);
        LocalServer.await(() -> tiles.getPics().size() == 1 && tiles.isUploadOk());
        assertEquals(1, tiles.getPics().size());
        // isPic false is what marks the tile as a video rather than a picture.
        assertFalse("the take is a video", tiles.getPics().get(0).isPic);
        assertEquals("77", tiles.getPics().get(0).videoAid);
    }
}
