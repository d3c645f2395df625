// Stand-in for the flutter_downloader plugin's DownloadWorker: its channel to the background Dart isolate.
package vn.hunghd.flutterdownloader;

import io.flutter.plugin.common.MethodChannel;

public class DownloadWorker {
    public MethodChannel o;
}
