package app.messages

// One call for Dart: the method name and its arguments.
class Message(val method: String, val arguments: Any?)
