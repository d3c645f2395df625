package errors

// A channel operation that cannot go ahead, such as subscribing without what the channel needs.
class ErrorException(message: String) : Exception(message)
