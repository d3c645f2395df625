// Stand-in for the camera plugin's generated Pigeon helpers: the bodies shared by its handlers.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class CameraXLibraryPigeonUtils {
    private CameraXLibraryPigeonUtils() {
    }

    /** A host call on the absent camera: takes the argument list and answers [null]. */
    static void host(Object api, Object message, BasicMessageChannel.Reply reply) {
        ArrayList result = new ArrayList();
        try {
            if (api == null || !(message instanceof List)) {
                throw new IllegalArgumentException("No api or no argument list");
            }
            // The api object is never called, whereas a generated handler calls its method and
            // sends back that result.
            result.add(null);
        } catch (Throwable error) {
            result = GeneratedCameraXLibrary.wrapError(error);
        }
        reply.reply(result);
    }

    /** Dart's reply to a Flutter API call: an error list fails, a one-element list succeeds. */
    static void flutterReply(Function1<Object, Object> callback, Object reply, String channel) {
        if (reply instanceof List) {
            List<?> list = (List<?>) reply;
            callback.invoke(new o3.i<>(list.size() > 1
                    ? o3.j.a(new CameraXError((String) list.get(0), (String) list.get(1), list.get(2)))
                    : Unit.INSTANCE));
        } else {
            callback.invoke(new o3.i<>(o3.j.a(new CameraXError("channel-error",
                    "Unable to establish connection on channel: '" + channel + "'.", ""))));
        }
    }

    /** Sends a host call's result to Dart: [value], or an error list. */
    static Object answer(BasicMessageChannel.Reply reply, o3.i result) {
        Throwable error = result.exceptionOrNull();
        if (error != null) {
            reply.reply(GeneratedCameraXLibrary.wrapError(error));
        } else {
            ArrayList list = new ArrayList();
            list.add(result.value == Unit.INSTANCE ? null : result.value);
            reply.reply(list);
        }
        return Unit.INSTANCE;
    }
}
