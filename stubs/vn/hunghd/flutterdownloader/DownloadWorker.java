// Stand-in for the flutter_downloader plugin's DownloadWorker: its channel to the background Dart
// isolate, on the one background engine that all workers share.
package vn.hunghd.flutterdownloader;

import android.content.Context;

import androidx.work.Worker;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DownloadWorker extends Worker implements MethodChannel.MethodCallHandler {
    /** Guards the making of the shared engine G. */
    public static final Object E = new Object();
    public static FlutterEngine G;

    public MethodChannel o;

    public DownloadWorker(Context context) {
        super(context);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("didInitializeDispatcher".equals(call.method)) {
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
