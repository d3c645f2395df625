// Stand-in for url_launcher's Pigeon messages.
package io.flutter.plugins.urllauncher;

public class Messages {
    public interface UrlLauncherApi {
        Boolean canLaunchUrl(String url);
    }
}
