package z0

/** What a class is bound to. */
open class ClassBinding
