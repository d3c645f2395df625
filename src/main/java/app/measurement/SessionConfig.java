/*
 * Holds the settings for one measurement session: the application context, optional start and end
 * times, and an optional m4_2 config. When a config is given, its fields n, m and p overwrite
 * enabled, sessionStart and appInstanceId, and its bundle o supplies defaultEnabled.
 */
package app.measurement;

import android.content.Context;
import android.os.BaseBundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.m4_2;

import common.Checks;

public final class SessionConfig {
    @Nullable
    public String appInstanceId;
    @Nullable
    public final Long startTime;
    @Nullable
    public final Long endTime;
    public boolean enabled;
    public final Context appContext;
    public long sessionStart;
    @Nullable
    public m4_2 config;
    @Nullable
    public Boolean defaultEnabled;

    public SessionConfig(Context context, @Nullable m4_2 config, @Nullable Long startTime, @Nullable Long endTime) {
        // With no config, collection stays enabled.
        this.enabled = true;
        Checks.checkNotNull(context);
        // Keeping the application context instead of the given one avoids holding on to a
        // shorter-lived context.
        Context applicationContext = context.getApplicationContext();
        Checks.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.startTime = startTime;
        this.endTime = endTime;
        if (config != null) {
            this.config = config;
            this.enabled = config.n;
            this.sessionStart = config.m;
            this.appInstanceId = config.p;
            BaseBundle configBundle = config.o;
            // defaultEnabled stays null when there is no config or no bundle. If the bundle lacks
            // the key, it reads as true.
            if (configBundle != null) {
                this.defaultEnabled = configBundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
