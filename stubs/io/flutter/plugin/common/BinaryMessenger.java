// Stand-in for the Flutter engine's BinaryMessenger: the in-process message carrier's interface.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryReply callback);

    /**
     * Only the handler form is offered here, whereas Flutter's interface also has task-queue
     * overloads.
     */
    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
