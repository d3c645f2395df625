package app.messages

// One call for Dart: the method name and its arguments.
class Message2(val method: String, val arguments: Any?)
