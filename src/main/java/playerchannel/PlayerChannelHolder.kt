package playerchannel

import io.flutter.plugin.common.MethodChannel

// The method channel a player reports its state to Dart on.
class PlayerChannelHolder(@JvmField val channel: MethodChannel)
