package w1

/** A native library of a crash report. */
data class NativeLibraryInfo(val arch: String, val libraryName: String, val buildId: String)
