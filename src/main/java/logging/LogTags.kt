package logging

/** Log tags of the transport runtime. */
object LogTags {
    @JvmStatic
    fun tag(name: String) = "TRuntime.$name"
}
