/*
 * Small reflection helpers: looks up Class.isRecord once, keeping the Method or null, and formats
 * constructors.
 */
package reflection

import java.lang.reflect.Constructor

/**
 * constructorToString uses the full class name but simple parameter names, for example a.B(String,
 * int).
 */
object ReflectionHelper {
    /** The Java version's record support, or null before records. */
    val recordHelper: Any? = runCatching { Class::class.java.getMethod("isRecord") }.getOrNull()

    /** The constructor as "Type(Param1, Param2)". */
    fun constructorToString(ctor: Constructor<*>): String =
        ctor.declaringClass.name + ctor.parameterTypes.joinToString(", ", "(", ")") { it.simpleName }
}
