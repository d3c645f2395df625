/*
 * Gives typed access to the measurement preferences file: the stored app instance id and a consent
 * check.
 */
package app.measurement

import android.content.Context

/**
 * The measurement preferences: the kept app instance id and the consent settings. A consent type
 * is granted unless its name is in the "consent_denied" set.
 */
class MeasurementPrefs(context: Context) : PreferenceStore(context, "com.google.android.gms.measurement.prefs") {
    @JvmField
    val appInstanceId = StoredString(this, "app_instance_id")

    /**
     * Reads the set afresh on each call; when it is missing nothing is denied, so every type is
     * granted.
     */
    fun consent() = ConsentState(getPreferences().getStringSet("consent_denied", emptySet())!!)

    class ConsentState(private val denied: Set<String>) {
        // Matches by enum name: ANALYTICS_STORAGE is denied only if the set holds
        // "ANALYTICS_STORAGE".
        fun isGranted(type: ConsentType) = type.name !in denied
    }

    /** A string preference; storing null removes it. */
    class StoredString(private val store: PreferenceStore, private val key: String) {
        fun store(value: String?) {
            store.getPreferences().edit().putString(key, value).apply()
        }
    }
}
