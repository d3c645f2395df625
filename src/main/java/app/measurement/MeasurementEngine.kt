/*
 * Opens its SharedPreferences on first need and writes or removes per-app user property strings
 * with apply.
 */
package app.measurement

import android.content.SharedPreferences

/**
 * Keeps user properties per app, in the given preference store, under "appId:name". ensureReady
 * opens the store; the other calls need it open.
 */
class MeasurementEngine(private val store: PreferenceStore) {
    private var properties: SharedPreferences? = null

    fun ensureReady() {
        // Later calls keep the store opened first.
        if (properties == null) properties = store.getPreferences()
    }

    /**
     * Throws IllegalStateException with "Engine not ready" until ensureReady has run.
     */
    private fun open() = checkNotNull(properties) { "Engine not ready" }

    fun setProperty(attribute: UserAttribute, app: AppMetadata) {
        // For app "a" and property "level" with value 5, the key is "a:level" and the stored text
        // is "5".
        open().edit().putString(app.appId + ":" + attribute.name, attribute.value().toString()).apply()
    }

    fun removeProperty(name: String, app: AppMetadata) {
        open().edit().remove(app.appId + ":" + name).apply()
    }
}
