/*
 * Wraps the system LocationManager for the GPS provider. The constructor fetches the service and
 * seeds lastLocation with the last known fix, which is null when the provider has none. Later
 * fixes overwrite it through TrackerLocationListener, which also sets locationUpdated.
 */
package location.tracker;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * Holds the device's latest fix from the GPS provider: the last known one from construction on,
 * then each update that TrackerLocationListener delivers. Callers need the location permission.
 */
public class LocationTracker {
    public LocationManager locationManager;
    public LocationListener listener;
    public Location lastLocation;
    public boolean locationUpdated = false;
    public long minTime = 1000;

    public LocationTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        lastLocation = getLastKnownLocation();
    }

    public String getProvider() {
        // Always GPS, so getLastKnownLocation never consults the network or passive providers.
        return LocationManager.GPS_PROVIDER;
    }

    public boolean isProviderEnabled(String provider) {
        return locationManager.isProviderEnabled(provider);
    }

    public Location getLastKnownLocation() {
        return locationManager.getLastKnownLocation(getProvider());
    }
}
