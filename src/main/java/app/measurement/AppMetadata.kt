package app.measurement

/**
 * What the measurement service is told about the app a call is made for.
 */
open class AppMetadata(@JvmField val appId: String)

/** The app metadata that a conditional properties lookup is made for. */
class AppInfo(appId: String) : AppMetadata(appId)
