// Stand-in for image_picker's Pigeon messages: the lost-results handler replies with what the API retrieves.
package io.flutter.plugins.imagepicker;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;
import java.util.Arrays;

public class Messages {
    public interface ImagePickerApi {
        Object retrieveLostResults();

        static void b(ImagePickerApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
            ArrayList<Object> envelope;
            try {
                envelope = new ArrayList<>(Arrays.asList(api.retrieveLostResults()));
            } catch (Throwable t) {
                envelope = new ArrayList<>(Arrays.asList(t.getClass().getSimpleName(), t.toString(), null));
            }
            reply.reply(envelope);
        }
    }
}
