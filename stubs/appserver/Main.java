/*
 * Stand-in for the app's server, which can't be had: a small working replacement written from the
 * app's callers (the paths they request, the parameters they send, the fields they read). A program
 * of its own, never called by the app: HTTP on <http>:80, HTTPS on <http>:443 (certificate for the
 * host names of the app's URLs in server.p12) and the chat WebSocket over TLS on <chat>:443 (same
 * certificate). stubs/hosts maps the app's host names to these addresses for the app's JVM. What
 * users make is kept in memory while it runs; the admin-made content comes from data.json.
 *
 * Arguments (all optional): --http=127.0.0.1 --chat=127.0.0.2 --data=<data.json> --files=<folder>
 */
package appserver;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.java_websocket.server.DefaultSSLWebSocketServerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Main {

    public static final String PASSWORD = "changeit";

    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<String, String>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            options.put(arg.substring(2, eq), arg.substring(eq + 1));
        }
        File here = new File(option(options, "home", "stubs/appserver"));
        String http = option(options, "http", "127.0.0.1");
        String chat = option(options, "chat", "127.0.0.2");
        Store store = new Store(new File(option(options, "data", new File(here, "data.json").getPath())),
                new File(option(options, "files", "target/appserver-files")), "http://app.example");

        Router router = new Router(store, new File(here, "static"));
        router.add(new CoreModule(store));
        router.add(new AccountModule(store));
        router.add(new UserModule(store));
        router.add(new SearchModule(store));
        router.add(new CircleModule(store));
        router.add(new ChatModule(store));
        router.add(new IndexModule(store));
        router.add(new VideoModule(store));
        router.add(new ColumnModule(store));
        router.add(new OperativeModule(store));
        router.add(new CloudModule(store));

        HttpServer plain = HttpServer.create(new InetSocketAddress(http, 80), 0);
        plain.createContext("/", router);
        plain.setExecutor(Executors.newFixedThreadPool(8));
        plain.start();

        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(new FileInputStream(new File(here, "server.p12")), PASSWORD.toCharArray());
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(factory.getKeyManagers(), null, null);
        HttpsServer secure = HttpsServer.create(new InetSocketAddress(http, 443), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(tls));
        secure.createContext("/", router);
        secure.setExecutor(Executors.newFixedThreadPool(8));
        secure.start();

        ChatSocket chatSocket = new ChatSocket(new InetSocketAddress(chat, 443), store);
        chatSocket.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(tls));
        chatSocket.start();
        log("app server on " + http + ":80 and :443, chat on " + chat + ":443");
    }

    private static String option(Map<String, String> options, String key, String def) {
        String value = options.get(key);
        return value == null ? def : value;
    }

    /** The stand-in's log: what it did, and what a real server would have sent elsewhere (codes). */
    public static synchronized void log(String line) {
        System.out.println(new SimpleDateFormat("HH:mm:ss").format(new Date()) + " " + line);
    }
}
