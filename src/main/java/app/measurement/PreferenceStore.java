/*
 * Looks up the named private SharedPreferences file through the context on each call; Android
 * hands back the same instance for one name.
 */
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shared preferences that measurement settings are kept in.
 */
public class PreferenceStore {
    private final Context context;
    private final String name;

    public PreferenceStore(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
