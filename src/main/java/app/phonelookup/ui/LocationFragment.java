/*
 * Shows the device's latitude and longitude and the city, state and country that a Geocoder
 * reports for that point. onCreateView binds the views, builds a LocationTracker and opens the
 * system location settings when the tracker's provider is off. It then reads tracker.lastLocation
 * once, writes the coordinates and reverse-geocodes them. onResume and onPause add and remove a
 * TrackerLocationListener through the tracker's shared listener field, so both need the tracker
 * that onCreateView creates first. The view setup stores "back1" in the static
 * BackNavigation.navState, which this fragment's onBackPressed reads.
 */
package app.phonelookup.ui;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationListener;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.helper.BackHandler;
import app.util.BackNavigation;
import com.prisazo.callinginformation.fakecall.calldetails.R;
import location.tracker.LocationTracker;
import location.tracker.TrackerLocationListener;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationFragment extends Fragment implements BackHandler {
    public TextView latitudeView;
    public TextView cityView;
    public TextView longitudeView;
    public TextView countryView;
    public TextView stateView;
    /**
     * Created in onCreateView; onResume and onPause dereference it, so it must be set before the
     * fragment resumes.
     */
    public LocationTracker tracker;
    public RelativeLayout backButton;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_location, container, false);
        latitudeView = view.findViewById(R.id.tvLatitudeVal);
        longitudeView = view.findViewById(R.id.tvLongitudeVal);
        cityView = view.findViewById(R.id.tvCityVal);
        stateView = view.findViewById(R.id.tvStateVal);
        countryView = view.findViewById(R.id.tvCountryVal);

        backButton = view.findViewById(R.id.back_button);


        // A new tracker is built each time the view is inflated; onResume registers the listener
        // on this instance.
        tracker = new LocationTracker(getContext());


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap goes through the host activity's back handling instead of popping the
                // fragment here.
                getActivity().onBackPressed();
            }
        });







        // When the provider is off, the settings screen is opened but setup still continues, so
        // the first display uses whatever lastLocation holds now.
        if (!tracker.isProviderEnabled(tracker.getProvider())) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            getContext().startActivity(intent);
        }


        double latitude;
        double longitude;
        // lastLocation can still be null here, because onResume loads the last known location only
        // after this method returns; in that case both coordinates become 0.0 and that point is
        // what gets geocoded.
        if (tracker.lastLocation == null)
            latitude = 0.0;
        else {
            latitude = tracker.lastLocation.getLatitude();
        }
        if (tracker.lastLocation == null) {
            longitude = 0.0;
        } else {
            longitude = tracker.lastLocation.getLongitude();
        }

        // Concatenating with "" uses Double.toString, so 12.5 shows as "12.5" and a missing
        // location shows as "0.0".
        latitudeView.setText(latitude + "");
        longitudeView.setText(longitude + "");
        List<Address> addressList = null;
        Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());

        try {
            // Asks for at most one address; an IOException, for example when no network is
            // available, leaves addressList null.
            addressList = geocoder.getFromLocation(
                    latitude, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // With no address, the city, state and country views keep their layout text, but navState
        // is still set, exactly as on the success path.
        if (addressList == null || addressList.isEmpty()) {
            BackNavigation.navState = "back1";
            return view;
        }

        // Only the first address is used; any of these getters may return null, and setText(null)
        // shows an empty field.
        String str = addressList.get(0).getAddressLine(0);
        String city = addressList.get(0).getLocality();
        String state = addressList.get(0).getAdminArea();
        String country = addressList.get(0).getCountryName();
        String postalCode = addressList.get(0).getPostalCode();
        String knownName = addressList.get(0).getPhone();
        cityView.setText(city);
        stateView.setText(state);
        countryView.setText(country);

        // The address line, postal code and phone go only to the log and are never displayed.
        Log.d("Add", "===" + str);
        Log.d("City", "===" + city);
        Log.d("State", "===" + state);
        Log.d("Contry", "===" + country);
        Log.d("Postal", "===" + postalCode);
        Log.d("Know", "===" + knownName);

        BackNavigation.navState = "back1";

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // stop receiving location updates
        LocationListener listener = tracker.listener;
        // The listener is null when updates were already removed, so onPause after onPause does
        // nothing; nulling it stops onResume from removing it a second time.
        if (listener != null) {
            tracker.locationManager.removeUpdates(listener);
            tracker.listener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // replace any running listener with a fresh one
        LocationListener listener = tracker.listener;
        if (listener != null) {
            tracker.locationManager.removeUpdates(listener);
            tracker.listener = null;
        }
        // lastLocation is overwritten with getLastKnownLocation() only while locationUpdated is
        // false; otherwise the stored value is kept.
        if (!tracker.locationUpdated) {
            tracker.lastLocation = tracker.getLastKnownLocation();
        }
        tracker.listener = new TrackerLocationListener(tracker);
        // A minimum distance of 0.0F means updates are limited only by tracker.minTime, not by how
        // far the device moved.
        tracker.locationManager.requestLocationUpdates(tracker.getProvider(), tracker.minTime, 0.0F, tracker.listener);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The result depends only on the shared static navState, which onCreateView sets to "back1".
     */
    @Override
    public boolean onBackPressed() {

        // Returns true only when navState equals "back".
        if (BackNavigation.navState.equals("back"))
            return true;
        else
            return false;
    }
}
