/*
 * Runs as a foreground service that records the device's route as GpsMonitoring points. onCreate
 * subscribes to fused location updates. onStartCommand marks the next point as a check-in, posts
 * the ongoing notification, and opens an MQTT connection when a feature check says so. Each update
 * goes through onLocationChanged, which ends tracking once the day has moved past the start day in
 * the same year and otherwise keeps only points 500 metres or more from the last kept one. The
 * address lookup, save and send of each kept point run in order on one background executor.
 * Stopping queues a final point flagged as check-out before location updates are removed.
 */
package br.com.rz2.checklistfacil.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.broadcastevents.RoutesBroadcastReceiver;
import br.com.rz2.checklistfacil.businessLogic.GpsMonitoringBL;
import br.com.rz2.checklistfacil.entity.GpsMonitoring;
import br.com.rz2.checklistfacil.growthbook.GrowthBookHandler;
import br.com.rz2.checklistfacil.repository.local.GpsMonitoringLocalRepository;
import br.com.rz2.checklistfacil.utils.MiscUtils;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class LocationTrackerService extends Service {

    /**
     * These are copied into the next point as "1" or "0" and then cleared. checkin is set on every
     * start command; checkout is set only when stopping with a known last location.
     */
    private boolean checkin = false;
    private boolean checkout = false;

    /**
     * Set on every start command. onLocationChanged compares its day of year and year with the
     * current date to decide when tracking ends.
     */
    private Calendar startDate;

    private static final String channelNotification = "tracker";
    private static final String nameNotification = "Rotas";

    private static final int idNotification = 100008;

    /**
     * The requested update interval is 8 minutes, and updates come no faster than every 5 minutes.
     */
    private static final long TIME_DELAY = TimeUnit.MINUTES.toMillis(8);
    private static final long FAST_TIME_DELAY = TimeUnit.MINUTES.toMillis(5);

    /**
     * Minimum distance, in metres as Location.distanceTo measures it, before a new point is kept.
     */
    private static final int DISTANCE_TO_LAST_LOCATION = 500;

    /**
     * The last kept point, which is also saved again as the check-out point when stopping. Null
     * means there is nothing to check out.
     */
    private Location lastLocation;
    private FusedLocationProviderClient fusedLocationProviderClient;

    /**
     * Replaced with a new instance on each start command and on each send.
     */
    GpsMonitoringBL gpsMonitoringBL;

    /**
     * The address lookup and the save and send of each point run here, in order, off the main
     * thread that delivers the location updates.
     */
    private final ExecutorService pointExecutor = Executors.newSingleThreadExecutor();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Asks for high-accuracy updates at the intervals above. They are delivered on the looper
        // of the thread running onCreate, which for a service is the main thread.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(TIME_DELAY);
        locationRequest.setFastestInterval(FAST_TIME_DELAY);

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // stopService can queue the check-out point on pointExecutor, so it must run before the
        // shutdown below or that task would be refused.
        stopService();
        // The check-out point already queued is still saved; nothing new is taken after this.
        pointExecutor.shutdown();
    }


    /**
     * Only the newest location in each result is used; earlier locations in the same batch are
     * ignored.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);

            onLocationChanged(locationResult.getLastLocation());
        }
    };

    /**
     * Filters in two steps: a day change ends tracking, otherwise a point too close to the last
     * kept one is dropped. Example: if the last kept point is 300 m away, the update is ignored
     * and lastLocation stays; at 650 m the point is kept and becomes the new reference.
     */
    public void onLocationChanged(Location location) {
        Log.i("ROUTES_MAPS", "LocationTrackerService.onLocationChanged:");
        Log.i("ROUTES_MAPS", "location.getLatitude(): " + location.getLatitude());
        Log.i("ROUTES_MAPS", "location.getLongitude(): " + location.getLongitude());

        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(new Date());

        // Example: tracking started on day 120 and an update arrives on day 121 of the same year.
        // This location becomes lastLocation, stopService saves it as the check-out point, and it
        // is not also saved as a regular point.
        if (startDate.get(Calendar.DAY_OF_YEAR) < currentDate.get(Calendar.DAY_OF_YEAR) && startDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)) {
            lastLocation = location;
            stopService();
            return;
        }

        // With no previous point, the update skips the distance check and is kept.
        if (lastLocation != null) {
            float distance = location.distanceTo(lastLocation);

            if (distance < DISTANCE_TO_LAST_LOCATION) {
                return;
            }
        }

        lastLocation = location;

        registerRoute(location);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("ROUTES_MAPS", "LocationTrackerService.onStartCommand:");

        // Every start command marks the next saved point as a check-in, even if the service was
        // already running.
        checkin = true;

        startDate = Calendar.getInstance();
        startDate.setTime(new Date());

        // The channel must exist before the notification is posted on it, because on Android 8 and
        // later a notification on a missing channel is not shown.
        createChannelNotification();

        Intent pushIntent = new Intent(this, RoutesBroadcastReceiver.class);

        // A SQLException here is printed and the start continues, so the foreground notification
        // is still posted.
        try {
            gpsMonitoringBL = new GpsMonitoringBL(new GpsMonitoringLocalRepository());

            // The MQTT connection opens only when the feature check reports on; off does nothing.
            GrowthBookHandler.Companion.validateRouteTeamMapMenu(new GrowthBookHandler.GBListener() {
                @Override
                public void onFeatureOn() {
                    Log.i("ROUTES_MAPS", "Primeira conexão MQTT no serviço :");
                    Log.i("ROUTES_MAPS", "gpsMonitoringBL.mqttConnect();:");
                    gpsMonitoringBL.mqttConnect();
                }

                @Override
                public void onFeatureOff() {

                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // The stop action broadcasts to RoutesBroadcastReceiver. Request code 1 with
        // FLAG_UPDATE_CURRENT reuses one pending intent across starts, and FLAG_IMMUTABLE stops
        // other apps from changing it.
        PendingIntent actionIntent =
                PendingIntent.getBroadcast(this, 1, pushIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Action action =
                        new NotificationCompat.Action.Builder(R.drawable.ic_location_off_white_24dp,
                                getString(R.string.stop), actionIntent)
                                .build();

        Notification notification =
                new NotificationCompat.Builder(this, channelNotification)
                        .setContentTitle(getString(R.string.notification))
                        .setContentText(getString(R.string.tracker_description))
                        .setSmallIcon(R.drawable.nc_icon)
                        .setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.color_primary))
                        .setOngoing(true)
                        .addAction(action)
                        .setPriority(4)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .build();

        startForeground(idNotification, notification);

        // If the system kills the service, it is not recreated until something starts it again.
        return START_NOT_STICKY;
    }

    /**
     * The point's time, battery level and flags are taken on the calling thread at the moment of
     * the update. Only the geocoding and storage are handed to the executor.
     */
    private void registerRoute(Location location) {
        Log.i("ROUTES_MAPS", "LocationTrackerService.registerRoute:");
        Log.i("ROUTES_MAPS", "location.getLatitude(): " + location.getLatitude());
        Log.i("ROUTES_MAPS", "location.getLongitude(): " + location.getLongitude());

        GpsMonitoring gpsMonitoring = new GpsMonitoring();
        gpsMonitoring.setLatitude(location.getLatitude());
        gpsMonitoring.setLongitude(location.getLongitude());
        gpsMonitoring.setTime(new Date());
        gpsMonitoring.setBattery(MiscUtils.getBatteryLevel());
        gpsMonitoring.setSync(false);
        gpsMonitoring.setCheckin(checkin ? "1" : "0");
        gpsMonitoring.setCheckout(checkout ? "1" : "0");

        // The flags are read here and cleared below, so each flag is used on exactly one saved
        // point; the address lookup and the send follow off the main thread.
        pointExecutor.execute(() -> {
            gpsMonitoring.setAddress(getAddressFromLocation(location));
            sendPosition(gpsMonitoring);
        });

        checkin = false;
        checkout = false;
    }

    /**
     * Stores the point through a fresh GpsMonitoringBL and then sends the pending points. A
     * failure in either step is only printed, and the point is not retried here. When reached
     * through registerRoute it runs on pointExecutor, one point at a time.
     */
    public void sendPosition(GpsMonitoring gpsMonitoring) {
        Log.i("ROUTES_MAPS", "LocationTrackerService.sendPosition:");

        try {

            gpsMonitoringBL = new GpsMonitoringBL(new GpsMonitoringLocalRepository());

            gpsMonitoringBL.createGpsMonitoring(gpsMonitoring);

            gpsMonitoringBL.sendGpsMonitorings();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a check-out point from lastLocation when there is one, then clears lastLocation so a
     * second call queues nothing. Because of that, the call from onDestroy after a day change only
     * removes updates again and calls stopSelf.
     */
    private void stopService() {
        if (lastLocation != null) {
            checkout = true;

            registerRoute(lastLocation);
            lastLocation = null;
        }

        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }

        stopSelf();
    }

    /**
     * Creates the high-importance tracker channel only when it is not registered yet, so repeated
     * starts do not recreate it.
     */
    private void createChannelNotification() {
        NotificationManager notificationManager =
                (NotificationManager) MyApplication.getAppContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null ||
                notificationManager.getNotificationChannel(channelNotification) == null) {

            NotificationChannel notificationChannel =
                    new NotificationChannel(channelNotification, nameNotification,
                            NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.setDescription("GPS Tracker Notification");
            notificationChannel.enableLights(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Returns the first address line of a single geocoder match. It returns null when the lookup
     * throws, finds no address, or gets a null entry. The geocoder call blocks, which is why this
     * runs on pointExecutor and not on the update thread.
     */
    private String getAddressFromLocation(Location location) {
        try {
            Geocoder geo = new Geocoder(MyApplication.getAppContext(), Locale.getDefault());
            List<Address> addresses = geo.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

            if (addresses != null && addresses.size() > 0) {
                Address fetchedAddress = addresses.get(0);

                if (fetchedAddress != null) {
                    return fetchedAddress.getAddressLine(0);
                }
            }

        } catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }
}
