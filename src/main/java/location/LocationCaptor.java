/*
 * Captures a device location through the fused location provider and reports it, with a
 * reverse-geocoded address, to a LocationCaptureListener. A constructor builds the location
 * request and the settings request. startLocationUpdate then installs a callback and asks the
 * settings client to check them, and updates are requested only if that check succeeds. Each
 * result is geocoded on a worker thread and delivered on the UI thread. Updates stop after the
 * first result when mHasInterval is true, or after the second when it is false, and settings
 * failures call onLocationFailed.
 */
package location;

import android.app.Activity;
import android.content.IntentSender;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.session.SessionRepository;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;

import java.util.List;
import java.util.Locale;

public class LocationCaptor {

    /**
     * With the interval, a fix is requested every 10 s, and one is accepted as often as every 5 s
     * (half of that).
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    private final FusedLocationProviderClient mFusedLocationClient;
    /**
     * Counts results seen by the callback; when mHasInterval is false, it is used to skip the
     * first fix.
     */
    private int countRequests = 0;
    private final SettingsClient mSettingsClient;
    private boolean mHasInterval = true;
    private LocationRequest mLocationRequest;
    private Location mCurrentLocation;
    private LocationCallback mLocationCallback;
    private boolean mRequestingLocationUpdates;
    private LocationSettingsRequest mLocationSettingsRequest;
    private final Activity activity;
    /**
     * Last geocoded address, written by the worker thread before it posts to the UI thread. It
     * keeps its previous value when a lookup fails or finds nothing.
     */
    private Address address;
    private static final String TAG = "LocationCaptor";

    private final static int REQUEST_CHECK_SETTINGS = 1;

    public LocationCaptor(Activity activity) {
        this.activity = activity;
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(MyApplication.getAppContext());
        mSettingsClient = LocationServices.getSettingsClient(MyApplication.getAppContext());
        buildLocationSettingsRequest(true);
    }

    public LocationCaptor(Activity activity, boolean hasInterval) {
        this.activity = activity;
        // Only a session whose company id equals 4910 can turn the interval off; every other
        // session uses the interval, whatever hasInterval says.
        if (SessionRepository.getSession().getCompanyId().equals(4910)) {
            mHasInterval = hasInterval;
        } else {
            mHasInterval = true;
        }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(MyApplication.getAppContext());
        mSettingsClient = LocationServices.getSettingsClient(MyApplication.getAppContext());
        buildLocationSettingsRequest(mHasInterval);
    }

    public void startLocationUpdate(final LocationCaptureListener callback) {

        mRequestingLocationUpdates = true;
        startLocationUpdates(callback);

        // The settings-success lambda reads this field when it runs, not when it is registered,
        // and passes whatever callback is stored at that moment.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                mCurrentLocation = locationResult.getLastLocation();
                countRequests++;
                Log.e("count interval", countRequests + "");
                // Copies for the worker thread: the fields change on later results, and the lambda
                // needs effectively final values.
                final Location location = mCurrentLocation;
                final int count = countRequests;

                new Thread(() -> {
                    try {
                        Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
                        List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

                        if (addresses != null && addresses.size() > 0) {
                            address = addresses.get(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    activity.runOnUiThread(() -> {
                        // A null location goes to onLocationFailed. When mHasInterval is false,
                        // count 1 reports nothing and count 2 calls onLocationCaptured.
                        if (location != null) {

                            if (mHasInterval) {
                                callback.onLocationCaptured(address, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                            }
                            if (!mHasInterval) {
                                if (count >= 2) {
                                    callback.onLocationCaptured(address, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                                }
                            }

                        } else {
                            callback.onLocationFailed();
                        }
                    });
                }).start();

                // Stopping is decided right after the worker thread starts, not after delivery.
                // When mHasInterval is false it waits for countRequests to reach 2, so two fixes
                // are taken.
                if (mHasInterval) {
                    stopUpdates();
                }
                if (!mHasInterval) {
                    if (countRequests >= 2) {
                        stopUpdates();
                    }
                }
            }
        };
    }

    /**
     * Also stores the request in mLocationRequest, which startLocationUpdates later passes to
     * requestLocationUpdates, so the settings check and the real updates share one request.
     * Without the interval it asks for 1000 ms, or 500 ms at fastest. The 15 s max wait lets the
     * provider batch results up to that delay.
     */
    private LocationRequest createLocationRequest(boolean hasInterval) {
        mLocationRequest = LocationRequest.create();
        if (hasInterval) {
            mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
            mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        } else {
            mLocationRequest.setInterval(1000);
            mLocationRequest.setFastestInterval(500);
        }
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        mLocationRequest.setMaxWaitTime(15 * 1000);
        return mLocationRequest;
    }

    private void buildLocationSettingsRequest(boolean hasInterval) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(createLocationRequest(hasInterval));
        mLocationSettingsRequest = builder.build();
    }

    public void stopUpdates() {
        stopLocationUpdates();
    }

    @SuppressWarnings("MissingPermission")
    private void startLocationUpdates(final LocationCaptureListener callback) {

        // Listeners registered with the activity run on the main thread and are dropped when the
        // activity stops, so Looper.myLooper() in the success branch is the main looper.
        mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(activity, (LocationSettingsResponse locationSettingsResponse) -> {
                    Log.i(TAG, "All location settings are satisfied.");
                    mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                            mLocationCallback, Looper.myLooper());
                }).addOnFailureListener(activity, e -> {
            int statusCode = ((ApiException) e).getStatusCode();
            switch (statusCode) {
                // Shows the system dialog for changing location settings, using request code 1 for
                // the activity's result handling.
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    Log.i(TAG, "Location settings are not satisfied. Attempting to upgrade " +
                            "location settings ");
                    try {
                        ResolvableApiException rae = (ResolvableApiException) e;
                        rae.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException sie) {
                        Log.i(TAG, "PendingIntent unable to execute request.");
                    }
                    break;
                // The flag is cleared, so the stopUpdates below returns without removing anything.
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    Log.e(TAG, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.");
                    mRequestingLocationUpdates = false;
            }
            // Reached for every failure status, including ones the switch does not match, so the
            // listener gets onLocationFailed.
            stopUpdates();
            callback.onLocationFailed();
        });
    }

    private void stopLocationUpdates() {
        if (!mRequestingLocationUpdates) {
            return;
        }
        // The flag is cleared only once removal completes, so a call made before then issues
        // another removal.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(activity, task -> mRequestingLocationUpdates = false);
    }

    /**
     * Latitude and longitude arrive as String.valueOf of the doubles; address can be null if no
     * geocode has succeeded yet.
     */
    public interface LocationCaptureListener {
        void onLocationCaptured(Address address, String latitude, String longitude);

        void onLocationFailed();
    }
}
