/*
 * One Robolectric test of MagSocketChatActivity. setUp signs the chat in as user1 and sets the
 * conversation account to match. The test opens a chat with user9, taps the picture button, and
 * answers the picker with a PNG written just beforehand. It then waits for sendMsg. Both
 * uploadFile and sendMsg are answered with success, and tearDown blanks the sign-in and stops the
 * server.
 */
package net.duohuo.magappx.chat.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;

import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MagSocketChatTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        LocalServer.signInChat("user1", "tok");
        MagappChatCore.getInstance().getConversationService().setAccout("user1");
    }

    @After
    public void tearDown() throws Exception {
        LocalServer.signInChat("", "");
        server.stop();
    }

    /** A picture picked through the picture button goes out with its own width and height, which the chat's bubble is sized by. */
    @Test
    public void aPickedPictureGoesOutWithItsSize() throws Exception {
        server.answer("uploadFile", "{\"success\":true,\"data\":{\"url\":\"http://app.example/1.png\",\"aid\":\"77\"}}");
        server.answer("sendMsg", "{\"success\":true,\"data\":{\"msg_id\":\"user9#1700000000999\"}}");
        // The conversation type is passed as the string "1", not as a number.
        MagSocketChatActivity chat = Robolectric.buildActivity(MagSocketChatActivity.class,
                new Intent().putExtra("convsersationid", "user9").putExtra("conversationtype", "1")).setup().get();
        LocalServer.touch(chat.findViewById(net.duohuo.core.R.id.image));
        // Tapping the button starts the picker for a result; its intent is handed back to
        // receiveResult so the answer reaches the matching request.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.png");
        FileOutputStream out = new FileOutputStream(file);
        // A 40×30 bitmap written as PNG fixes the dimensions the request must carry.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The picker's answer is a JSON array of file paths under the "result" extra, here holding
        // one path.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("result", JSON.toJSONString(new String[]{file.getAbsolutePath()})));
        LocalServer.await(() -> server.request("sendMsg") != null);
        String request = server.request("sendMsg");
        // Width and height are matched as JSON fields in the decoded request body, 40 and 30 from
        // the written file.
        assertTrue(request, request.contains("\"width\":40") && request.contains("\"height\":30"));
    }
}
