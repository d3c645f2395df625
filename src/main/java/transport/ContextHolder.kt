package transport

/** Holds the instance (the app context) that the transport runtime is made with. */
class ContextHolder(@JvmField val instance: Any?)
