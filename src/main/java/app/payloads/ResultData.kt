package app.payloads

// The data that an operation produced.
class ResultData(val value: Any?)
