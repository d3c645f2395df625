package app.camera

// What Dart is told about an opened camera.
class CameraInfo(
    val textureId: Long,
    val width: Double,
    val height: Double,
    val naturalDeviceOrientation: String,
    val handlesCropAndRotation: Boolean,
    val sensorOrientation: Int,
    val currentTorchState: Boolean,
    val numberOfCameras: Int,
    val cameraDirection: String,
)
