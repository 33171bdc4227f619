/*
 * Drives posting shows against a local server. One test opens ShowPostActivity through
 * PostHelper.toShow with a topic, appends text to the prefilled tag and posts. It then resumes a
 * stopped UserReplyActivity to see its list reload with the new show. Other tests feed picker and
 * recorder results back to the editor and check that contentAdd names the aids from uploadFile.
 * Another checks that the album option opens PicPickAlbumActivity. The last posts a long show
 * whose sent content, served back through showViewv2, must show both paragraphs in
 * ShowDetailActivity. setUp signs in user 7.
 */
package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.circle.PostHelper;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.UserReplyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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

    /** A show opened from a topic goes out to its circle, and shows in the user's show list, waiting behind the editor, on return. */
    @Test
    public void aShowOpenedFromATopicIsSentToItsCircleAndShowsInTheUsersShowList() throws Exception {
        // The first answer gives one item; the list screen is stopped after loading it and resumed
        // after the post.
        server.answer("userContentList", "{\"success\":true,\"list\":[{\"title\":\"Old\",\"user\":{\"name\":\"Ann\"}}]}");
        server.answer("contentAdd", "{\"success\":true}");
        ActivityController<UserReplyActivity> mine = Robolectric.buildActivity(UserReplyActivity.class).setup();
        final ListView list = (ListView) mine.get().findViewById(net.duohuo.magapp.R.id.listview);
        // Counting on the wrapped adapter leaves header and footer rows out.
        LocalServer.await(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);
        mine.pause().stop();

        // Swapped before posting, so the reload on resume returns two items.
        server.answer("userContentList", "{\"success\":true,\"list\":[{\"title\":\"By the sea\",\"user\":{\"name\":\"Ann\"}},{\"title\":\"Old\",\"user\":{\"name\":\"Ann\"}}]}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        // Topic Trips, circle 5 and the number 2 go into the intent; the request later carries
        // them as the tag, circle_id=5 and type=2.
        new PostHelper(from, "Trips").toShow("5", "Cars", 2, -1, false);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ShowPostActivity.class.getName(), intent.getComponent().getClassName());

        final ShowPostActivity post = Robolectric.buildActivity(ShowPostActivity.class, intent).setup().get();
        EditText content = (EditText) post.findViewById(net.duohuo.core.R.id.content);
        assertEquals("#Trips#", content.getText().toString());
        // Appending keeps the prefilled tag, so the sent content reads #Trips# by the sea.
        content.append(" by the sea");
        LocalServer.findText(post.getWindow().getDecorView(), "发布").performClick();
        LocalServer.await(() -> post.isFinishing());

        String request = server.request("contentAdd");
        assertTrue(request, request.contains("circle_id=5") && request.contains("content=#Trips# by the sea") && request.contains("type=2"));
        assertTrue(post.isFinishing());
        // Replays the return to the list screen, which is expected to load again with the swapped
        // answer.
        mine.restart().start().resume();
        LocalServer.await(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 2);
        assertEquals(2, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }

    /** Pictures taken from the album (相册 in the sheet) upload and go out with the show. */
    @Test
    public void aShowGoesOutWithThePicturesPickedFromTheAlbum() throws Exception {
        server.answer("uploadFile", "{\"success\":true,\"data\":{\"url\":\"http://app.example/1.png\",\"aid\":\"77\"}}");
        server.answer("contentAdd", "{\"success\":true}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        // With a null topic, setText below replaces whatever the content box starts with.
        new PostHelper(from, null).toShow("5", "Cars", 2, -1, false);
        final ShowPostActivity post = Robolectric.buildActivity(ShowPostActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ((EditText) post.findViewById(net.duohuo.core.R.id.content)).setText("two pictures");
        // The upload control opens a popup sheet; its 相册 entry is found by text in the
        // application's latest popup window.
        post.findViewById(R.id.pic_upload).performClick();
        LocalServer.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "相册").performClick();
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        // The album pick is expected under request code 4098.
        assertEquals(4098, pick.requestCode);
        // The result is a JSON array of two absolute paths to real PNGs written by picture.
        shadowOf(post).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("result", JSON.toJSONString(new String[]{picture("a.png"), picture("b.png")})));
        // Posting waits until both pictures are listed and isUploadOk holds, so the request is
        // sent after the uploads.
        LocalServer.await(() -> post.picUploadLayoutV.getPics().size() == 2 && post.picUploadLayoutV.isUploadOk());
        LocalServer.findText(post.getWindow().getDecorView(), "发布").performClick();
        LocalServer.await(() -> post.isFinishing());
        String request = server.request("contentAdd");
        // Both uploads get the same answer, so aid 77 appears twice, comma-joined.
        assertTrue(request, request.contains("pics=77,77"));
    }

    /** 相册 in a post sheet opens the editor on the album picker. */
    @Test
    public void theSheetsAlbumOpensTheEditorOnTheAlbumPicker() throws Exception {
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        // The launcher's own code 4102 is separate from the code the editor uses for its picker,
        // checked below.
        UrlSchemeProxy.showPost(from).addPicFromPick(true).circle_id("5").circleTitle("Cars").goForResult(4102);
        ShowPostActivity post = Robolectric.buildActivity(ShowPostActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The picker is started during setup, before any touch, so it is already queued on the
        // editor's shadow.
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(4098, pick.requestCode);
        assertEquals(PicPickAlbumActivity.class.getName(), pick.intent.getComponent().getClassName());
    }

    /** A long show goes out as the text blocks that its detail reads, and opens with its paragraphs. */
    @Test
    public void aPostedLongShowOpensWithItsParagraphs() throws Exception {
        server.answer("contentAdd", "{\"success\":true}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        UrlSchemeProxy.longcontentPost(from).circleId("5").title("Cars").go();
        final LongContentPostAcitivity post = Robolectric.buildActivity(LongContentPostAcitivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ViewGroup box = (ViewGroup) post.findViewById(R.id.rich_content_box);
        ((EditText) box.getChildAt(0)).setText("First day");
        // addContent adds a second text block to the rich content box, which then is child 1.
        LocalServer.touch(post.findViewById(R.id.addContent));
        ((EditText) box.getChildAt(1)).setText("Second day");
        LocalServer.findText(post.getWindow().getDecorView(), "发布").performClick();
        LocalServer.await(() -> post.isFinishing());
        String request = server.request("contentAdd");
        // Takes the raw content value: the text after content= up to the next &, or to the end
        // when it is last; 8 is the length of content=.
        String content = request.substring(request.indexOf("content=") + 8).split("&")[0];

        // The captured content is embedded as a JSON string, so the detail screen reads back
        // exactly what was sent, as a type 2 show.
        server.answer("showViewv2", "{\"success\":true,\"show\":{\"id\":9,\"type\":2,\"title\":\"Trip\",\"content\":"
                + JSON.toJSONString(content) + ",\"user\":{\"id\":3,\"name\":\"Ann\"},\"sharedata\":{}},\"circle\":{\"name\":\"Cars\",\"style_type\":\"normal\"},"
                + "\"gift\":{},\"reward\":[]}");
        final ShowDetailActivity detail = Robolectric.buildActivity(ShowDetailActivity.class, new Intent().putExtra("id", "9")).setup().get();
        // Waiting on the second block's text means the content was split into blocks before both
        // are checked.
        LocalServer.await(() -> LocalServer.findText(detail.getWindow().getDecorView(), "Second day") != null);
        assertTrue(LocalServer.findText(detail.getWindow().getDecorView(), "First day") != null);
        assertTrue(LocalServer.findText(detail.getWindow().getDecorView(), "Second day") != null);
    }

    /** 拍摄 opens the editor on the recorder; the recorded video is uploaded and posted with the show. */
    @Test
    public void aRecordedVideoIsPostedWithTheShow() throws Exception {
        server.answer("uploadFile", "{\"success\":true,\"data\":{\"url\":\"http://x/v.mp4\",\"aid\":\"77\"}}");
        server.answer("contentAdd", "{\"success\":true}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        // addVideoFromCamera makes the editor start the recorder at once; the test expects request
        // code 4099 on that start.
        UrlSchemeProxy.showPost(from).addVideoFromCamera(true).circle_id("5").circleTitle("Cars").goForResult(4099);
        final ShowPostActivity post = Robolectric.buildActivity(ShowPostActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult recorder = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(4099, recorder.requestCode);

        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rec.mp4");
        // A few bytes are written so the file exists to be uploaded.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        // The result carries a JSON array with the video's path, plus mediatype 2.
        shadowOf(post).receiveResult(recorder.intent, Activity.RESULT_OK,
                new Intent().putExtra("result", "[\"" + video.getAbsolutePath() + "\"]").putExtra("mediatype", 2));
        final PicUploadLayout tiles = (PicUploadLayout) post.findViewById(R.id.picuploadlayout);
        // Posting waits for the tile layout to report its upload done.
        LocalServer.await(() -> tiles.isUploadOk());
        ((EditText) post.findViewById(net.duohuo.core.R.id.content)).setText("Road trip");
        LocalServer.findText(post.getWindow().getDecorView(), "发布").performClick();
        LocalServer.await(() -> post.isFinishing());

        String request = server.request("contentAdd");
        // video=77 ties the show to the aid from the uploadFile answer, sent as video rather than
        // pics.
        assertTrue(request, request.contains("video=77") && request.contains("circle_id=5"));
    }

    /**
     * Writes a 40 by 30 ARGB bitmap as a PNG into the cache directory and returns its absolute
     * path, so picked paths point at real decodable images.
     */
    private static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // The stream is closed before the path is returned, so the file is complete when the
        // editor reads it.
        out.close();
        return file.getAbsolutePath();
    }
}
