/*
 * Abstract WebSocket client that fixes the constructor defaults and lets outside callers stop the
 * parent's connection-lost timer.
 */
package net.duohuo.magapp.chat;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;

public abstract class MagWebSocketClient extends WebSocketClient {

    /**
     * Subclasses give only the URI and protocol draft; the parent gets null for extra headers and
     * a connect timeout of zero.
     */
    public MagWebSocketClient(URI serverUri, Draft draft) {
        super(serverUri, draft, null, 0);
    }

    /**
     * 外部暴露stopConnectionLostTimer
     */
    @Override
    public void stopConnectionLostTimer() {
        super.stopConnectionLostTimer();
    }
}
