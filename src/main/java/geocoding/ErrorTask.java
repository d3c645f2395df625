package geocoding;

import android.location.Geocoder;

/**
 * Receives the geocoding results of a location name.
 */
public interface ErrorTask extends Geocoder.GeocodeListener {
}
