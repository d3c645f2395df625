// Stand-in for the Flutter engine's DartExecutor: an in-process messenger with two sides. What the
// platform side sends reaches the handler that the Dart side set for that channel, and back.
package io.flutter.embedding.engine.dart;

import android.content.res.AssetManager;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.view.FlutterCallbackInformation;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {
    /** A Dart function to run: found by its callback handle in the app bundle. */
    public static class DartCallback {
        public final AssetManager androidAssetManager;
        public final String pathToBundle;
        public final FlutterCallbackInformation callbackHandle;

        public DartCallback(AssetManager androidAssetManager, String pathToBundle, FlutterCallbackInformation callbackHandle) {
            this.androidAssetManager = androidAssetManager;
            this.pathToBundle = pathToBundle;
            this.callbackHandle = callbackHandle;
        }
    }

    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
    private final DartExecutor peer;

    /**
     * Flutter's DartExecutor wraps FlutterJNI and an AssetManager; this one only pairs itself with
     * a peer holding the Dart side's handlers.
     */
    public DartExecutor() {
        peer = new DartExecutor(this);
    }

    private DartExecutor(DartExecutor peer) {
        this.peer = peer;
    }

    /** The messenger of the Dart side, where Dart (a test, or the start) sets its handlers. */
    public BinaryMessenger getDartSide() {
        return peer;
    }

    /** No Dart VM runs in this process: the callback's Dart code is not run. */
    public void executeDartCallback(DartCallback callback) {
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        // The handler runs at once on the caller's thread, whereas the engine's send is
        // asynchronous and replies later on the platform thread.
        BinaryMessageHandler handler = peer.handlers.get(channel);
        if (handler == null) {
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        handler.onMessage(message, callback == null ? reply -> { } : callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
