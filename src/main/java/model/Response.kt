package model

/** A backend's answer: how long to wait before the next request. */
class Response(val nextRequestWaitMillis: Long)
