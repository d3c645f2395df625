package callbacks

// The holder of a context that a deferred view call is made for.
class ContextHolder
