package app.dispatch

import android.content.Context
import platform.PlatformInfo
import java.util.concurrent.Executor

/** The controller of an app instance's components, built by MultiplexCallback.create. */
class ComponentController(
    val context: Context,
    val key: String,
    val consumers: Set<RecognitionModel>,
    val platform: () -> PlatformInfo,
    val executor: Executor,
)
