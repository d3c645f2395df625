package geocoding;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;

/**
 * Receives geocoding results and hands them on, or the error message.
 */
public final class ErrorTask implements Geocoder.GeocodeListener {
    public interface Listener {
        void onResult(List<Address> addresses, String error);
    }

    public final Listener listener;

    public ErrorTask(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onGeocode(List<Address> addresses) {
        listener.onResult(addresses, null);
    }

    @Override
    public void onError(String errorMessage) {
        listener.onResult(null, errorMessage);
    }
}
