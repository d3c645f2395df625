// Stand-in for androidx.profileinstaller's initializer: a installs the app's profile (none here).
package androidx.profileinstaller;

import android.content.Context;

public class ProfileInstallerInitializer {
    public static void a(ProfileInstallerInitializer initializer, Context context) {
    }
}
