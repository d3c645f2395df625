package w1

/** A loaded module of a crash report. */
data class ModuleInfo(val name: String, val uuid: String?, val baseAddress: Long, val size: Long)
