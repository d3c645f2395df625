/*
 * Static wrappers, each making a single call to a newer Android platform API, so callers can reach
 * those APIs through one class. They cover package query flags, geocoding, reading typed intent
 * extras, hour-cycle ordinals and registering back-navigation callbacks. None of them checks the
 * running API level.
 */
package app.background;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.text.DateFormat;
import android.location.Geocoder;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import geocoding.ErrorTask;

public final class PlatformCompat {
    public static final PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    public static final PackageManager.PackageInfoFlags getPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(4096L);
    }

    public static final void geocodeLocationName(Geocoder geocoder, String locationName, ErrorTask listener) {
        // Asks for at most 5 matches; the results arrive through the listener, not as a return
        // value.
        geocoder.getFromLocationName(locationName, 5, listener);
    }

    public static final Object getNotificationExtra(Intent intent) {
        // Uses the typed lookup, which returns null when the extra is missing or is not a
        // Notification.
        return intent.getParcelableExtra("notification", Notification.class);
    }

    public static final int hourCycle11Ordinal() {
        // Returns the enum's position, so the value depends on the declaration order of HourCycle,
        // not on any fixed number.
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static final int hourCycle23Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static final void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, androidx.appcompat.app.f_2 onBackInvokedCallback) {
        // The priority 1000000 is passed straight to the dispatcher; the callback type must be one
        // the dispatcher accepts.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, onBackInvokedCallback);
    }

    public static final OnBackInvokedCallback toBackCallback(Object obj) {
        // Unchecked cast: any object that is not an OnBackInvokedCallback throws
        // ClassCastException here.
        return (OnBackInvokedCallback) obj;
    }

    public static final void doNothing() {
    }
}
