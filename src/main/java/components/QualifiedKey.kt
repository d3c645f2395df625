package components

/** A component type under a qualifier annotation, such as an executor marked for background work. */
data class QualifiedKey(val qualifier: Class<out Annotation>, val type: Class<*>)
