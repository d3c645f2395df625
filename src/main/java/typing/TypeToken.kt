package typing

/** The type that JSON is read into. */
class TypeToken<T>(val type: Class<T>)
