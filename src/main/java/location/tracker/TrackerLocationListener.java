/*
 * Callback side of LocationTracker: the platform calls onLocationChanged with each fix, which
 * replaces tracker.lastLocation and sets locationUpdated. Status changes and provider on/off
 * events are ignored, so a disabled provider leaves the last fix in place.
 */
package location.tracker;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Stores each new fix in its tracker and marks the tracker updated.
 */
public class TrackerLocationListener implements LocationListener {
    public final LocationTracker tracker;

    public TrackerLocationListener(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onLocationChanged(Location location) {
        tracker.lastLocation = location;
        tracker.locationUpdated = true;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
