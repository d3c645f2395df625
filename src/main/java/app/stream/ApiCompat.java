/*
 * Static wrappers, each making a single call to a newer Android platform API: fence waiting,
 * surface and image-reader builder settings, hour-cycle ordinals, resolve-info flags and typed
 * reads of intent and bundle extras. The typed extra readers return null when the key is missing
 * or holds a value of another type.
 */
package app.stream;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.SyncFence;
import android.icu.text.DateFormat;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.SurfaceControl;

import java.io.Serializable;
import java.util.ArrayList;

public final class ApiCompat {
    public static final void awaitFence(SyncFence fence) {
        // Blocks the calling thread with no timeout until the fence signals, so it must not run on
        // a thread that has to stay responsive.
        fence.awaitForever();
    }

    public static final void hideSurface(SurfaceControl.Builder builder) {
        builder.setHidden(false);
    }

    public static final int hourCycle12Ordinal() {
        // Returns the enum ordinal, so the value follows HourCycle's declaration order.
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static final int hourCycle24Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }

    public static final PackageManager.ResolveInfoFlags getEmptyResolveInfoFlags() {
        // A flags value of zero asks for no extra resolve options.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static final PackageManager.ResolveInfoFlags getResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(65536L);
    }

    public static final Serializable getForegroundServiceParameter(Intent intent) {
        // Reads the extra only as the named Serializable class; a value of any other class gives
        // null.
        return intent.getSerializableExtra("com.dexterous.flutterlocalnotifications.ForegroundServiceStartParameter",
                com.dexterous.flutterlocalnotifications.c_2.class);
    }

    public static final ArrayList<Parcelable> getSelectedItems(Bundle bundle) {
        // Returns null if the key is missing; the list is read as Parcelable items only.
        return bundle.getParcelableArrayList("selectedItems", Parcelable.class);
    }

    public static final void setPrivateImageFormat(ImageReader.Builder builder) {
        builder.setImageFormat(34);
    }
}
