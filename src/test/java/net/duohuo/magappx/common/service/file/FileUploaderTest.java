/*
 * Uploads a video medium through the uploader that FileUploaderUtil picks for ShowType, then
 * checks what reaches a local HTTP server and what ends up on the medium. setUp starts a JDK
 * HttpServer on a free loopback port and binds into the Ioc container an OkHttpClient whose
 * interceptor sends every request to that server. The handler records each request body and
 * answers success or failure according to the succeed flag. The medium's callback appends to
 * outcomes, and await pumps the main looper until an outcome arrives or five seconds pass.
 */
package net.duohuo.magappx.common.service.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.RichContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * A medium picked for upload goes through the uploader the storage setting names to the app
 * server (here a local server the client is pointed at); the server's answers fill the medium.
 */
@RunWith(RobolectricTestRunner.class)
public class FileUploaderTest {

    private HttpServer server;
    /**
     * Request bodies in arrival order; the list's size after each add also numbers the aid in that
     * reply.
     */
    private final List<String> bodies = new ArrayList<String>();
    /**
     * Read by the handler on every request, so a test sets it before uploading to make each reply
     * a failure.
     */
    private boolean succeed = true;
    /**
     * Callback names in the order they fire; await stops as soon as this is non-empty.
     */
    private final List<String> outcomes = new ArrayList<String>();

    @Before
    public void setUp() throws IOException {
        // Initialised before the OkHttpClient binding below is made.
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        // Port 0 lets the system choose a free port, which is read back after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = read(exchange.getRequestBody());
                bodies.add(body);
                // A body containing the video file's marker is labelled video; any other body,
                // such as the thumbnail's, is labelled image.
                String type = body.contains("video-bytes") ? "video" : "image";
                // Example: the thumbnail comes first, so bodies.size() is 1 and the reply has the
                // image url and aid image1; the video comes second and gets video2.
                String reply = succeed ? "{\"success\":true,\"data\":{\"url\":\"http://files/" + type + "\",\"aid\":\"" + type + bodies.size() + "\"}}"
                        : "{\"success\":false,\"msg\":\"too big\"}";
                byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
                // The length header is the UTF-8 byte count, which is what is written, not the
                // string length.
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        final int port = server.getAddress().getPort();
        IocContainer.getShare().bind(OkHttpClient.class, new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Only scheme, host and port are replaced; the path and query the client built are
                // kept, so whatever host the uploader targets reaches this server.
                HttpUrl local = chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(port).build();
                return chain.proceed(chain.request().newBuilder().url(local).build());
            }
        }).build());
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once.
        server.stop(0);
    }

    /**
     * Reads until read returns 0 or less (-1 at end of stream) and decodes everything as UTF-8, so
     * the markers can be found with contains.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /**
     * Writes the text into the app's cache directory; the distinct markers let the handler and the
     * assertions tell which file a body carried.
     */
    private File file(String name, String content) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(content.getBytes(StandardCharsets.UTF_8));
        out.close();
        return file;
    }

    /**
     * A non-picture medium with both a thumbnail and a video file, whose callback records only
     * which outcome fired.
     */
    private RichContent.Pic video() throws IOException {
        RichContent.Pic pic = new RichContent.Pic();
        pic.isPic = false;
        pic.thumbFile = file("thumb.jpg", "thumb-bytes");
        pic.videoFile = file("clip.mp4", "video-bytes");
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                outcomes.add("sucess");
            }

            @Override
            public void failed(RichContent.Pic pic) {
                outcomes.add("failed");
            }
        });
        return pic;
    }

    /**
     * Idles the main looper every 5 ms so callbacks posted there can run. It returns on the first
     * outcome or after 5000 ms, leaving the assertions to fail if nothing came.
     */
    private void await() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (outcomes.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void videoUploadsThumbnailThenVideo() throws Exception {
        RichContent.Pic pic = video();
        FileUploader uploader = FileUploaderUtil.getFileUploader(FileUploaderUtil.ShowType, pic);
        // For ShowType and this medium the chosen uploader must be LocalFileUpload.
        assertTrue(uploader instanceof LocalFileUpload);
        uploader.uploadPic(pic);
        await();
        assertEquals("[sucess]", outcomes.toString());
        // Exactly two requests are made: the thumbnail first, then the video.
        assertEquals(2, bodies.size());
        assertTrue(bodies.get(0).contains("thumb-bytes"));
        assertTrue(bodies.get(1).contains("local"));
        // Thumbnail fields come from the first reply (image1) and video fields from the second
        // (video2), so the order of requests is what makes these values match.
        assertEquals("http://files/image", pic.pic_url);
        assertEquals("image1", pic.thumbAid);
        assertEquals("http://files/video", pic.video_url);
        assertEquals("video2", pic.videoAid);
        assertTrue(pic.isUpload);
    }

    @Test
    public void refusedFileFailsTheMedium() throws Exception {
        // Every reply now reports failure.
        succeed = false;
        RichContent.Pic pic = video();
        FileUploaderUtil.getFileUploader(FileUploaderUtil.ShowType, pic).uploadPic(pic);
        await();
        assertEquals("[failed]", outcomes.toString());
        // The failed first request ends the chain, so only one request is made and the video is
        // never sent.
        assertEquals(1, bodies.size());
        assertFalse(pic.isUpload);
    }
}
