/*
 * Each handler builds a reply list: on success a one-element list holding the return value or
 * null, and on any throw the list from wrapError. It then replies once. setUp registers one
 * channel per method, each with its own router and a fresh codec, or clears all four when the api
 * is null. Calling setUp again with null therefore detaches this API from the messenger.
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
 * Static halves of the DeviceOrientationManagerHostApi channels: each decodes a message, calls the
 * api and sends the reply list.
 */
public final class DeviceOrientationManagerHostApiChannels {
    @NonNull
    public static MessageCodec<Object> codec() {
        // Each call returns a new standard codec. The Dart side must encode with the same standard
        // format or decoding fails.
        return new StandardMessageCodec();
    }

    /**
     * Expects message to be a list of [Boolean, Number]. Either entry may be null and is passed on as
     * null.
     */
    public static void handleStartListening(GeneratedCameraXLibrary.DeviceOrientationManagerHostApi deviceOrientationManagerHostApi, Object message, BasicMessageChannel.Reply reply) {
        ArrayList result = new ArrayList();
        // A non-list message throws ClassCastException, and a list shorter than two throws
        // IndexOutOfBoundsException, both before any reply is sent.
        ArrayList args = (ArrayList) message;
        Boolean flag = (Boolean) args.get(0);
        Number number = (Number) args.get(1);
        try {
            // The standard codec sends integers that fit in 32 bits as Integer and larger ones as
            // Long, so the value is read as Number and widened. For example, Integer 7 becomes
            // Long 7.
            deviceOrientationManagerHostApi.startListeningForDeviceOrientationChange(flag, number == null ? null : Long.valueOf(number.longValue()));
            // A void call still replies with a one-element list holding null, the same shape as a
            // call that returns a value.
            result.add(0, null);
        } catch (Throwable error) {
            // Catching Throwable turns even Errors into an error reply. The casts above run
            // outside the try, so a failure there is not wrapped.
            result = GeneratedCameraXLibrary.wrapError(error);
        }
        // Sent after the try either way, so Dart gets one reply for success and for error alike.
        reply.reply(result);
    }

    /**
     * message is ignored because the call takes no arguments.
     */
    public static void handleStopListening(GeneratedCameraXLibrary.DeviceOrientationManagerHostApi deviceOrientationManagerHostApi, Object message, BasicMessageChannel.Reply reply) {
        // message is never read, so any payload, null included, is accepted.
        ArrayList result = new ArrayList();
        try {
            deviceOrientationManagerHostApi.stopListeningForDeviceOrientationChange();
            result.add(0, null);
        } catch (Throwable error) {
            // result is replaced, not added to.
            result = GeneratedCameraXLibrary.wrapError(error);
        }
        reply.reply(result);
    }

    /**
     * Like stop, this handler ignores message, as the call takes no arguments.
     */
    public static void handleGetDefaultDisplayRotation(GeneratedCameraXLibrary.DeviceOrientationManagerHostApi deviceOrientationManagerHostApi, Object message, BasicMessageChannel.Reply reply) {
        ArrayList result = new ArrayList();
        try {
            // The returned value becomes the only element of the reply list.
            result.add(0, deviceOrientationManagerHostApi.getDefaultDisplayRotation());
        } catch (Throwable error) {
            result = GeneratedCameraXLibrary.wrapError(error);
        }
        reply.reply(result);
    }

    public static void handleGetUiOrientation(GeneratedCameraXLibrary.DeviceOrientationManagerHostApi deviceOrientationManagerHostApi, Object message, BasicMessageChannel.Reply reply) {
        ArrayList result = new ArrayList();
        try {
            // The value is the list's single element, null included.
            result.add(0, deviceOrientationManagerHostApi.getUiOrientation());
        } catch (Throwable error) {
            result = GeneratedCameraXLibrary.wrapError(error);
        }
        reply.reply(result);
    }

    // Registers (or clears, when the api is null) the handlers of every channel of this host API.
    public static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable GeneratedCameraXLibrary.DeviceOrientationManagerHostApi deviceOrientationManagerHostApi) {
        // Channel names must match those the Dart side sends on, character for character.
        BasicMessageChannel startChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.DeviceOrientationManagerHostApi.startListeningForDeviceOrientationChange", codec());
        // The api is checked for each channel, so all four channels are either set or cleared
        // together.
        if (deviceOrientationManagerHostApi != null) {
            startChannel.setMessageHandler(new PigeonChannelRouter(deviceOrientationManagerHostApi, 7));
        } else {
            // A null handler unregisters the channel on this messenger.
            startChannel.setMessageHandler(null);
        }
        BasicMessageChannel stopChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.DeviceOrientationManagerHostApi.stopListeningForDeviceOrientationChange", codec());
        if (deviceOrientationManagerHostApi != null) {
            stopChannel.setMessageHandler(new HostApiMessageRouter(deviceOrientationManagerHostApi, 8));
        } else {
            stopChannel.setMessageHandler(null);
        }
        BasicMessageChannel rotationChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.DeviceOrientationManagerHostApi.getDefaultDisplayRotation", codec());
        if (deviceOrientationManagerHostApi != null) {
            rotationChannel.setMessageHandler(new DeviceOrientationGetterRouter(deviceOrientationManagerHostApi, 9));
        } else {
            rotationChannel.setMessageHandler(null);
        }
        BasicMessageChannel orientationChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.DeviceOrientationManagerHostApi.getUiOrientation", codec());
        if (deviceOrientationManagerHostApi != null) {
            // Index 10 reaches handleGetUiOrientation through the router's default branch, not
            // through a case of its own.
            orientationChannel.setMessageHandler(new DeviceOrientationGetterRouter(deviceOrientationManagerHostApi, 10));
        } else {
            orientationChannel.setMessageHandler(null);
        }
    }
}
