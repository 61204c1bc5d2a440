// Local stand-in for the app's chat server: a WebSocket server (Java-WebSocket) on the API port + 1 that relays a live room's messages to everyone in it.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static server.ApiServer.str;

/**
 * Client frames: {"event":"join","channel","token"}, {"event":"message","content"},
 * {"event":"heartbeat","code":"ping"}. Server frames: {"event":"online","online_num"} to the room
 * on each join and leave, {"event":"message","nickname","content"} to the room,
 * {"event":"heartbeat","code":"pong"}, and the plain texts "Please log in" / "Channel is not exists".
 */
public class ChatServer extends WebSocketServer {
    private final Store st;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;
    /** channel -> the sockets in that room; a socket's attachment is {channel, nickname}. */
    private final Map<String, Set<WebSocket>> rooms = new ConcurrentHashMap<>();

    private ChatServer(Store st, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.st = st;
    }

    static ChatServer start(Store st, int port) {
        ChatServer server = new ChatServer(st, port);
        server.setReuseAddr(true);
        server.start();
        try {
            server.started.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (server.failure != null || server.started.getCount() > 0) throw new IllegalStateException("chat port " + port, server.failure);
        return server;
    }

    public int online(String channel) {
        Set<WebSocket> room = rooms.get(channel);
        return room == null ? 0 : room.size();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn != null) return;
        failure = ex;
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        leave(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject in = JsonParser.parseString(text).getAsJsonObject(), out = new JsonObject();
        String[] member = conn.getAttachment();
        switch (str(in, "event")) {
            case "heartbeat":
                out.addProperty("event", "heartbeat");
                out.addProperty("code", "pong");
                conn.send(out.toString());
                return;
            case "join":
                Store.User u;
                synchronized (st) {
                    u = st.tokens.get(str(in, "token"));
                }
                if (u == null) {
                    conn.send("Please log in");
                } else if (!LiveRoutes.channelExists(st, str(in, "channel"))) {
                    conn.send("Channel is not exists");
                } else {
                    leave(conn);
                    conn.setAttachment(new String[]{str(in, "channel"), u.info.get("nickname").getAsString()});
                    rooms.computeIfAbsent(str(in, "channel"), k -> ConcurrentHashMap.newKeySet()).add(conn);
                    sendOnline(str(in, "channel"));
                }
                return;
            default:
                if (member == null) {
                    conn.send("Please log in");
                    return;
                }
                out.addProperty("event", "message");
                out.addProperty("nickname", member[1]);
                out.add("content", in.get("content"));
                broadcast(out.toString(), rooms.get(member[0]));
        }
    }

    private void leave(WebSocket conn) {
        String[] member = conn.getAttachment();
        if (member == null) return;
        conn.setAttachment(null);
        rooms.get(member[0]).remove(conn);
        sendOnline(member[0]);
    }

    private void sendOnline(String channel) {
        JsonObject out = new JsonObject();
        out.addProperty("event", "online");
        out.addProperty("online_num", online(channel));
        broadcast(out.toString(), rooms.get(channel));
    }
}
