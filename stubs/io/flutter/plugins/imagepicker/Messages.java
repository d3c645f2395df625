// Stand-in for image_picker's Pigeon messages: the lost-results handler replies with what the API retrieves;
// a pick, with no picker here, answers [null] (nothing picked).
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

        private static void nothingPicked(ImagePickerApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
            // The api is not called and [null] goes back, where Pigeon's generated handler passes
            // the arguments to the api and replies with its result.
            reply.reply(api != null && message instanceof java.util.List ? new ArrayList<>(Arrays.asList((Object) null))
                    : new ArrayList<>(Arrays.asList("IllegalArgumentException", "No api or no argument list", null)));
        }

        static void c(ImagePickerApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
            nothingPicked(api, message, reply);
        }

        static void d(ImagePickerApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
            nothingPicked(api, message, reply);
        }
    }
}
