package core

/** An app instance, known by its name and app id. */
class AppInstance(val name: String, val appId: String) {
    /** The key under which this instance's data is kept. */
    fun key(): String = "$name+$appId"
}
