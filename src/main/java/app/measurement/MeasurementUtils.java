/*
 * Converts user attributes into lists of Bundles and sends bundles to a caller's receiver. A send
 * that fails with RemoteException is logged through the shared logger, not thrown.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.d4_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns service answers into bundles and hands them to a caller's receiver under key "r".
 */
public final class MeasurementUtils {
    private final Logger logger;

    public MeasurementUtils(Logger logger) {
        this.logger = logger;
    }

    /** One bundle (name, value) per property; an empty list for none. */
    public static ArrayList<Bundle> toResultList(List<UserAttribute> properties) {
        ArrayList<Bundle> list = new ArrayList<>();
        // A null list gives the same empty list as no properties, so callers always get a list to
        // send.
        if (properties == null) {
            return list;
        }
        for (UserAttribute property : properties) {
            Bundle bundle = new Bundle();
            bundle.putString("name", property.name);
            Object value = property.value();
            // Long and Double values keep their type; any other non-null value is stored as its
            // toString text, e.g. true becomes "true", and a null value leaves no "value" key.
            if (value instanceof Long) {
                bundle.putLong("value", (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble("value", (Double) value);
            } else if (value != null) {
                bundle.putString("value", value.toString());
            }
            // Each property gets its own bundle, added even when it has no value.
            list.add(bundle);
        }
        return list;
    }

    public void sendResults(d4_2 receiver, ArrayList<Bundle> results) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("r", results);
        send(receiver, bundle);
    }

    public void deliverString(String value, d4_2 receiver) {
        Bundle bundle = new Bundle();
        bundle.putString("r", value);
        send(receiver, bundle);
    }

    private void send(d4_2 receiver, Bundle bundle) {
        try {
            // A failed send is logged on the error channel and dropped; the caller is not told.
            receiver.send(bundle);
        } catch (RemoteException e) {
            logger.error.log("Error returning result to client", e);
        }
    }
}
