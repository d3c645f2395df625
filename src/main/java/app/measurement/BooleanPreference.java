/*
 * Caches one boolean setting from a PreferenceStore's SharedPreferences. get reads the value
 * stored under key, or defaultValue, on its first call only and then serves the cached copy; set
 * writes through and updates the cache.
 */
package app.measurement;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

import common.Checks;

import java.util.Objects;

public final class BooleanPreference {
    /**
     * Only get sets this. set leaves it untouched, so a first get after set still reads the store,
     * which apply has already updated in memory.
     */
    public boolean loaded;
    public boolean value;
    public final PreferenceStore storage;
    public final String key;
    public final boolean defaultValue;

    public BooleanPreference(PreferenceStore store, String key, boolean defaultValue) {
        Objects.requireNonNull(store);
        this.storage = store;
        Checks.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @WorkerThread
    public final boolean get() {
        PreferenceStore store = this.storage;
        if (!this.loaded) {
            this.loaded = true;
            this.value = store.getPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }

    @WorkerThread
    public final void set(boolean value) {
        SharedPreferences.Editor edit = this.storage.getPreferences().edit();
        edit.putBoolean(this.key, value);
        edit.apply();
        this.value = value;
    }
}
