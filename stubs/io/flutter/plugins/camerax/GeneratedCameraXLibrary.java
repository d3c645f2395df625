// Stand-in for the camera plugin's generated Java Pigeon API: host and Flutter API types, enums, errors.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

public final class GeneratedCameraXLibrary {
    public interface Camera2CameraInfoHostApi {
    }

    public interface CameraInfoHostApi {
    }

    public interface FocusMeteringResultHostApi {
    }

    public interface ImageAnalysisHostApi {
    }

    public interface InstanceManagerHostApi {
    }

    public interface LiveDataHostApi {
    }

    public interface MeteringPointHostApi {
    }

    public interface QualitySelectorHostApi {
    }

    public interface RecorderHostApi {
    }

    public interface RecordingHostApi {
    }

    public interface ResolutionFilterHostApi {
    }

    public interface VideoCaptureHostApi {
    }

    public interface Camera2CameraControlHostApi {
        static void b(Camera2CameraControlHostApi api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }
    }

    public interface ImageCaptureHostApi {
        static void e(ImageCaptureHostApi api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }
    }

    public interface ProcessCameraProviderHostApi {
        static void d(ProcessCameraProviderHostApi api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }
    }

    public interface SystemServicesHostApi {
        static void b(SystemServicesHostApi api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }
    }

    public static class AnalyzerFlutterApi {
        public interface Reply<T> {
            void reply(T reply);
        }

        /** Dart answered the call: the void reply goes to the caller's callback. */
        public static void b(Reply callback, Object channelReply) {
            callback.reply(null);
        }
    }

    public static class CameraInfoFlutterApi {
        public interface Reply<T> {
            void reply(T reply);
        }

        /** Dart answered the call: the void reply goes to the caller's callback. */
        public static void a(Reply callback, Object channelReply) {
            callback.reply(null);
        }
    }

    public static class CameraStateErrorFlutterApi {
        public interface Reply<T> {
            void reply(T reply);
        }

        /** Dart answered the call: the void reply goes to the caller's callback. */
        public static void a(Reply callback, Object channelReply) {
            callback.reply(null);
        }
    }

    public static class ExposureStateFlutterApi {
        public interface Reply<T> {
            void reply(T reply);
        }

        /** Dart answered the call: the void reply goes to the caller's callback. */
        public static void a(Reply callback, Object channelReply) {
            callback.reply(null);
        }
    }

    public static class PendingRecordingFlutterApi {
        public interface Reply<T> {
            void reply(T reply);
        }

        /** Dart answered the call: the void reply goes to the caller's callback. */
        public static void a(Reply callback, Object channelReply) {
            callback.reply(null);
        }
    }

    public interface DeviceOrientationManagerHostApi {
        void startListeningForDeviceOrientationChange(Boolean isFrontFacing, Long sensorOrientation);

        void stopListeningForDeviceOrientationChange();

        Long getDefaultDisplayRotation();

        String getUiOrientation();
    }

    public interface FallbackStrategyHostApi {
        void create(Long identifier, VideoQuality quality, VideoResolutionFallbackRule fallbackRule);
    }

    public enum VideoQuality {
        SD, HD, FHD, UHD, LOWEST, HIGHEST
    }

    public enum VideoResolutionFallbackRule {
        HIGHER_QUALITY_OR_LOWER_THAN, HIGHER_QUALITY_THAN, LOWER_QUALITY_OR_HIGHER_THAN, LOWER_QUALITY_THAN
    }

    /** The error reply: [code, message, details]. */
    public static ArrayList<Object> wrapError(Throwable error) {
        ArrayList<Object> list = new ArrayList<>();
        if (error instanceof CameraXError) {
            CameraXError e = (CameraXError) error;
            list.add(e.code);
            list.add(e.getMessage());
            list.add(e.details);
        } else {
            list.add(error.toString());
            list.add(error.getClass().getSimpleName());
            // Pigeon's generated wrapper also appends the stack trace to these details; this stub
            // gives only the cause.
            list.add("Cause: " + error.getCause());
        }
        return list;
    }
}
