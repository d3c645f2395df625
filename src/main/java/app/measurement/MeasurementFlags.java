/*
 * Declares measurement settings as static Flag constants. Each Flag adds itself to a shared list
 * when it is constructed, and get resolves its value afresh on every call, from an override, a
 * supplier or the default.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The measurement flags. Each flag made here is added to flagList.
 */
public final class MeasurementFlags {
    /**
     * Synchronized, so Flags made on different threads can be added at once; iterating it still
     * needs the list's own lock.
     */
    public static final List<Flag<?>> flagList = Collections.synchronizedList(new ArrayList<>());

    /** How long the service client waits before binding again after status 7777, in ms. */
    public static final Flag<Long> reconnectDelay = new Flag<>("measurement.service_client.reconnect_millis", 60000L, null);

    private MeasurementFlags() {
    }

    /**
     * A named setting: an override given to get wins, then the supplier's value, then the default.
     */
    public static final class Flag<V> {
        public final String name;
        private final V defaultValue;
        private final ValueSupplier supplier;

        Flag(String name, V defaultValue, ValueSupplier supplier) {
            this.name = name;
            this.defaultValue = defaultValue;
            this.supplier = supplier;
            // The flag is added only after all its fields are set.
            flagList.add(this);
        }

        @SuppressWarnings("unchecked")
        public V get(V override) {
            if (override != null) {
                return override;
            }
            // A supplier answering null falls back to the default. For reconnectDelay the supplier
            // is null, so get(null) returns 60000 and get(5000L) returns 5000.
            V value = supplier == null ? null : (V) supplier.getValue();
            return value == null ? defaultValue : value;
        }
    }
}
