// Stand-in for the WebView plugin's JavaScriptChannel: a message posted from JavaScript goes to its handler.
package io.flutter.plugins.webviewflutter;

public class JavaScriptChannel {
    public interface MessageHandler {
        void postMessage(JavaScriptChannel channel, String message);
    }

    private final MessageHandler handler;

    public JavaScriptChannel(MessageHandler handler) {
        this.handler = handler;
    }

    public static void a(JavaScriptChannel channel, String message) {
        channel.handler.postMessage(channel, message);
    }
}
