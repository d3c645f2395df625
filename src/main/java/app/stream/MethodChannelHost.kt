package app.stream

import io.flutter.plugin.common.MethodChannel

/** The host of a method channel call, holding the result that answers it. */
class MethodChannelHost(@JvmField val pendingResult: MethodChannel.Result)
