/*
 * Stand-in for the app's server (see Main): the chat WebSocket that MagappChatAccount opens
 * (wss://<app_code>.chat.magcloud.net?app_key=..&user_id=..&token=..&no_push=1; Main gives it TLS).
 *
 * The protocol, as the app's chat code (net.duohuo.magapp.chat) speaks it:
 * - The connection is taken only for a user id ("user" + the account's id) whose token is valid: a
 *   token of the account's row in "tokens" (its "token", or a "chat_token" there), or the user's
 *   "magim_chat_token". Otherwise the socket answers {"msg_type":"error","code":10010} (which
 *   MessageDispatcher turns into its login error, 10010) and closes.
 * - Chat messages are sent by the app over HTTP (ChatModule's sendMsg); this socket tells the
 *   addressee's open sockets {"msg_type":"msg","msg_id","from_user_id","to_user_id" or "group_id",
 *   "ext":{"user_name","user_head"}}, upon which the app pulls (unReadMsg, groupMsg), and the
 *   sender's sockets {"msg_type":"receipt","msg_id"} with the id the app gave its message.
 * - Notices (group_user_black, group_user_remove, tribe_notice, user_black, ...) are kept in the
 *   table "chat_pending" {id, user_id, msg_id, frame} until the app writes back its receipt frame
 *   {"method":"receipt","msg_id"}; they are sent when made and again on each connect until then.
 */
package appserver;

import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatSocket extends WebSocketServer {

    /** The running socket server, for the modules that push to it. */
    private static ChatSocket current;

    private final Store store;
    /** The open sockets of each signed-in user id. */
    private final Map<Integer, Set<WebSocket>> open = new HashMap<Integer, Set<WebSocket>>();

    public ChatSocket(InetSocketAddress address, Store store) {
        super(address);
        this.store = store;
        setReuseAddr(true);
        current = this;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Map<String, String> query = query(handshake.getResourceDescriptor());
        JSONObject user = chatUser(store, query.get("user_id"), query.get("token"));
        if (user == null) {
            JSONObject error = new JSONObject(true);
            error.put("msg_type", "error");
            error.put("code", 10010);
            error.put("msg", "用户名或令牌错误");
            conn.send(error.toJSONString());
            conn.close();
            Main.log("chat socket: refused " + query.get("user_id"));
            return;
        }
        int userId = user.getIntValue("id");
        conn.setAttachment(userId);
        synchronized (open) {
            Set<WebSocket> sockets = open.get(userId);
            if (sockets == null) {
                sockets = new HashSet<WebSocket>();
                open.put(userId, sockets);
            }
            sockets.add(conn);
        }
        Main.log("chat socket: user" + userId + " connected");
        // Notices not yet acknowledged go out again
        List<JSONObject> pending = store.where("chat_pending", row -> row.getIntValue("user_id") == userId);
        for (int i = pending.size() - 1; i >= 0; i--) {
            conn.send(pending.get(i).getJSONObject("frame").toJSONString());
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Integer userId = conn.getAttachment();
        if (userId == null) {
            return;
        }
        synchronized (open) {
            Set<WebSocket> sockets = open.get(userId);
            if (sockets != null) {
                sockets.remove(conn);
            }
        }
    }

    /** The app writes receipts for the notices it got: {"method":"receipt","msg_id":..}. */
    @Override
    public void onMessage(WebSocket conn, String message) {
        Integer userId = conn.getAttachment();
        JSONObject frame;
        try {
            frame = JSONObject.parseObject(message);
        } catch (Exception e) {
            return;
        }
        if (userId == null || frame == null) {
            return;
        }
        Main.log("chat socket: user" + userId + " wrote " + message);
        if ("receipt".equals(frame.getString("method"))) {
            final String msgId = frame.getString("msg_id");
            store.remove("chat_pending", row -> row.getIntValue("user_id") == userId
                    && String.valueOf(msgId).equals(row.getString("msg_id")));
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        Main.log("chat socket: " + ex);
    }

    @Override
    public void onStart() {
    }

    /** Sends the frame to every open socket of the user; false when none is open. */
    public static boolean send(int userId, JSONObject frame) {
        ChatSocket socket = current;
        if (socket == null) {
            return false;
        }
        List<WebSocket> sockets;
        synchronized (socket.open) {
            Set<WebSocket> found = socket.open.get(userId);
            sockets = found == null ? new ArrayList<WebSocket>() : new ArrayList<WebSocket>(found);
        }
        boolean sent = false;
        for (WebSocket conn : sockets) {
            if (conn.isOpen()) {
                conn.send(frame.toJSONString());
                sent = true;
            }
        }
        return sent;
    }

    /** A notice frame for the user: kept until the app's receipt, and sent now when connected. */
    public static void notice(Store store, int userId, JSONObject frame) {
        JSONObject row = new JSONObject(true);
        row.put("user_id", userId);
        row.put("msg_id", frame.getString("msg_id"));
        row.put("frame", frame);
        store.insert("chat_pending", row);
        send(userId, frame);
    }

    /**
     * The user that a chat user id ("user" + id, or the bare id) and token stand for, or null when
     * the token is not one of that user's.
     */
    public static JSONObject chatUser(Store store, String chatUserId, final String token) {
        if (chatUserId == null || token == null || token.isEmpty()) {
            return null;
        }
        final String id = chatUserId.startsWith("user") ? chatUserId.substring(4) : chatUserId;
        JSONObject user = store.byId("users", id);
        if (user == null) {
            return null;
        }
        if (token.equals(user.getString("magim_chat_token")) || token.equals(user.getString("chat_token"))) {
            return user;
        }
        JSONObject session = store.first("tokens", row -> id.equals(row.getString("user_id"))
                && (token.equals(row.getString("token")) || token.equals(row.getString("chat_token"))));
        return session == null ? null : user;
    }

    private static Map<String, String> query(String resource) {
        Map<String, String> query = new HashMap<String, String>();
        int at = resource == null ? -1 : resource.indexOf('?');
        if (at < 0) {
            return query;
        }
        for (String pair : resource.substring(at + 1).split("&")) {
            int eq = pair.indexOf('=');
            try {
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception e) {
                // a malformed pair is left out
            }
        }
        return query;
    }
}
