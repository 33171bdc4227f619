/*
 * Stand-in for the app's server (see Main): the chat WebSocket that MagappChatAccount opens
 * (ws://<app_code>.chat.magcloud.net?app_key=..&user_id=..&token=..&no_push=1).
 */
package appserver;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;

public class ChatSocket extends WebSocketServer {

    private final Store store;

    public ChatSocket(InetSocketAddress address, Store store) {
        super(address);
        this.store = store;
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        Main.log("chat socket: " + ex);
    }

    @Override
    public void onStart() {
    }
}
