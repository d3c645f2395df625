// Stand-in for a Pusher server: a WebSocket server on loopback that greets each client with
// pusher:connection_established, answers pusher:ping with pusher:pong and pusher:subscribe with
// pusher_internal:subscription_succeeded, and sends an event triggered on a channel to the clients
// subscribed to it.
package pusher.server;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONException;
import org.json.JSONObject;

public class PusherServer extends WebSocketServer {
    private final CountDownLatch started = new CountDownLatch(1);

    public PusherServer() {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        setReuseAddr(true);
    }

    /** Starts the server and returns its ws:// address once it listens. */
    public String open() throws InterruptedException {
        start();
        started.await(5, TimeUnit.SECONDS);
        return "ws://127.0.0.1:" + getPort();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(ConcurrentHashMap.newKeySet());
        conn.send(event("pusher:connection_established", null,
                "{\"socket_id\":\"" + conn.hashCode() + ".1\",\"activity_timeout\":120}"));
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        try {
            JSONObject frame = new JSONObject(message);
            String name = frame.optString("event");
            if (name.equals("pusher:ping")) {
                conn.send(event("pusher:pong", null, "{}"));
            } else if (name.equals("pusher:subscribe")) {
                // Any channel is accepted without an auth check, whereas Pusher requires a valid
                // auth signature for private- and presence- channels.
                String channel = frame.getJSONObject("data").getString("channel");
                conn.<Set<String>>getAttachment().add(channel);
                conn.send(event("pusher_internal:subscription_succeeded", channel, "{}"));
            } else if (name.equals("pusher:unsubscribe")) {
                conn.<Set<String>>getAttachment().remove(frame.getJSONObject("data").getString("channel"));
            }
        } catch (JSONException e) {
            conn.send(event("pusher:error", null, "{\"message\":\"Invalid JSON\",\"code\":4200}"));
        }
    }

    /** Sends the event to each client subscribed to the channel; data is a string or a JSONObject. */
    public void trigger(String channel, String name, Object data) {
        for (WebSocket conn : getConnections()) {
            if (conn.<Set<String>>getAttachment().contains(channel)) conn.send(event(name, channel, data));
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    private static String event(String name, String channel, Object data) {
        try {
            // A JSONObject is put in data as a nested object, whereas Pusher sends event data as a
            // JSON-encoded string.
            JSONObject out = new JSONObject().put("event", name).put("data", data);
            return (channel == null ? out : out.put("channel", channel)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
