/*
 * Decodes the create message for the fallback strategy host API and wires its channel. setUp opens
 * a BasicMessageChannel on the given messenger with the standard codec and installs a
 * HostApiMessageRouter with index 9. That router sends every message on the channel to
 * handleCreate. handleCreate unpacks the three arguments, turns enum ordinals into constants,
 * calls the api, and replies with a one-element list on success or the wrapped error on failure.
 */
package io.flutter.plugins.camerax;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;

/**
 * Static halves of the FallbackStrategyHostApi create channel.
 */
public final class FallbackStrategyHostApiChannels {
    @NonNull
    public static MessageCodec<Object> codec() {
        // Each call builds a new codec instance, so the channel and any other caller never share
        // one.
        return new StandardMessageCodec();
    }

    /**
     * Expects message to be [Number, Integer, Integer]. Enums arrive as their ordinal, so 0 maps to
     * the first constant of values(). Null entries stay null.
     */
    public static void handleCreate(GeneratedCameraXLibrary.FallbackStrategyHostApi fallbackStrategyHostApi, Object message, BasicMessageChannel.Reply reply) {
        ArrayList result = new ArrayList();
        ArrayList args = (ArrayList) message;
        // The identifier is read as a Number because the standard codec decodes values that fit in
        // 32 bits as Integer and larger ones as Long. Widening with longValue at the call handles
        // both.
        Number number = (Number) args.get(0);
        // The ordinal indexes values() directly before the try, so an out-of-range ordinal throws
        // instead of producing an error reply.
        GeneratedCameraXLibrary.VideoQuality videoQuality = args.get(1) == null ? null : GeneratedCameraXLibrary.VideoQuality.values()[((Integer) args.get(1)).intValue()];
        GeneratedCameraXLibrary.VideoResolutionFallbackRule videoResolutionFallbackRule = args.get(2) == null ? null : GeneratedCameraXLibrary.VideoResolutionFallbackRule.values()[((Integer) args.get(2)).intValue()];
        try {
            fallbackStrategyHostApi.create(number == null ? null : Long.valueOf(number.longValue()), videoQuality, videoResolutionFallbackRule);
            // On success the reply is a list holding only null, e.g. [null], which tells the
            // caller the call returned nothing.
            result.add(0, null);
        } catch (Throwable error) {
            // On failure the whole result list is replaced by the list wrapError builds, so
            // success and error replies never mix.
            result = GeneratedCameraXLibrary.wrapError(error);
        }
        reply.reply(result);
    }

    public static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable GeneratedCameraXLibrary.FallbackStrategyHostApi fallbackStrategyHostApi) {
        // The channel name must match the Dart side. A null api clears the handler instead.
        BasicMessageChannel createChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.FallbackStrategyHostApi.create", codec());
        if (fallbackStrategyHostApi != null) {
            // Index 9 is not the router's special case of 8, so its default branch sends every
            // message on this channel to handleCreate.
            createChannel.setMessageHandler(new HostApiMessageRouter(fallbackStrategyHostApi, 9));
        } else {
            createChannel.setMessageHandler(null);
        }
    }
}
