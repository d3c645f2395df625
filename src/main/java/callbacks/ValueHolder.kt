package callbacks

/** Holds a value that a provider hands out. */
class ValueHolder(@JvmField val value: Any?)
