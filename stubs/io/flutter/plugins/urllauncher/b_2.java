// Stand-in for url_launcher's Pigeon handler: answers whether the API can launch the URL.
package io.flutter.plugins.urllauncher;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class b_2 {
    public static void d(Messages.UrlLauncherApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        ArrayList<Object> envelope;
        try {
            envelope = new ArrayList<>(Arrays.asList(api.canLaunchUrl((String) ((List<?>) message).get(0))));
        } catch (Throwable t) {
            envelope = new ArrayList<>(Arrays.asList(t.getClass().getSimpleName(), t.toString(), null));
        }
        reply.reply(envelope);
    }
}
