/*
 * Stand-in for the app's server (see Main): hands each request to the module that registered its
 * path, serves uploaded files (/files/...) and the shipped pictures (/static/...), and turns a
 * module's answer or failure into the response.
 */
package appserver;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Router implements HttpHandler {

    /** An answer that is not JSON: bytes of a content type. */
    public static class Raw {
        public final String type;
        public final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private final Map<String, Module.Handler> handlers = new HashMap<String, Module.Handler>();
    private final List<Module> modules = new ArrayList<Module>();
    private final Store store;
    private final File statics;

    public Router(Store store, File statics) {
        this.store = store;
        this.statics = statics;
    }

    public void add(Module module) {
        modules.add(module);
        module.attach(this);
    }

    <T extends Module> T module(Class<T> type) {
        for (Module module : modules) {
            if (type.isInstance(module)) {
                return type.cast(module);
            }
        }
        return null;
    }

    void on(String path, Module.Handler handler) {
        handlers.put(path.toLowerCase(), handler);
    }

    @Override
    public void handle(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        Object answer;
        try {
            Req req = new Req(exchange, store);
            Module.Handler handler = handlers.get(path.toLowerCase());
            if (path.startsWith("/files/") || path.startsWith("/static/")) {
                answer = file(path);
            } else if (handler == null) {
                answer = Reply.fail("404", "no such path: " + path);
            } else {
                try {
                    answer = handler.handle(req);
                } catch (Reply.Fail fail) {
                    answer = Reply.fail(fail.code, fail.getMessage());
                }
            }
            Main.log(exchange.getRequestMethod() + " " + path + " " + req.params + " -> "
                    + (answer instanceof JSONObject ? shorten(answer.toString()) : "bytes"));
        } catch (Throwable e) {
            e.printStackTrace();
            answer = Reply.fail("500", "server error: " + e);
        }
        try {
            byte[] bytes;
            String type;
            if (answer instanceof Raw) {
                bytes = ((Raw) answer).bytes;
                type = ((Raw) answer).type;
            } else {
                bytes = JSONObject.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect)
                        .getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        } catch (Exception e) {
            exchange.close();
        }
    }

    private Object file(String path) throws Exception {
        File file = path.startsWith("/files/") ? new File(store.files, path.substring(7))
                : new File(statics, path.substring(8));
        if (path.contains("..") || !file.isFile()) {
            return null;
        }
        String type = Files.probeContentType(file.toPath());
        return new Raw(type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    private static String shorten(String text) {
        return text.length() > 300 ? text.substring(0, 300) + "..." : text;
    }
}
