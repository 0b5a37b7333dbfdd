/*
 * Writes the device position into an item response file record and its checklist response record.
 * onCreate starts balanced-power location updates on the main looper, and onStartCommand reads
 * both ids from the intent and loads the file record. A result is handled on a worker thread. If
 * the checklist requires GPS, it stores the coordinates and a geocoded address, saves both records
 * and stops the service, and onDestroy then removes the updates.
 */
package location;

import android.app.Service;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

public class SaveLocationService extends Service {

    /**
     * Intent extra keys; both ids default to 0 when the extras are absent.
     */
    private static final String EXTRA_ITEM_RESPONSE_FILE_ID = "extra_item_response_file_id";
    private static final String EXTRA_CHECKLIST_RESPONSE_ID = "extra_checklist_response_id";
    private FusedLocationProviderClient fusedLocationProviderClient;
    private ItemResponseFile itemResponseFile;
    private ItemResponseFileBL itemResponseFileBL;
    /**
     * Set in onStartCommand and read on the worker thread in onLocationChanged.
     */
    private int checklistResponseId;

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // The fix arrives on the main looper; the geocode in onLocationChanged blocks, so it runs on its own thread.
            new Thread(() -> onLocationChanged(locationResult.getLastLocation())).start();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        LocationRequest locationRequest = new LocationRequest();
        // Asks for one fix a minute, or one every 15 s if updates requested elsewhere are already
        // available. onCreate runs on the main thread, so results arrive on the main looper.
        locationRequest.setInterval(60000);
        locationRequest.setFastestInterval(15000);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the intent is null, as a START_STICKY restart can deliver, or lacks the file id, the
        // lookup uses id 0 and checklistResponseId keeps its current value.
        int itemResponseFileId = 0;
        if (intent != null && intent.hasExtra(EXTRA_ITEM_RESPONSE_FILE_ID)) {
            itemResponseFileId = intent.getIntExtra(EXTRA_ITEM_RESPONSE_FILE_ID, 0);
            checklistResponseId = intent.getIntExtra(EXTRA_CHECKLIST_RESPONSE_ID, 0);
        }
        try {
            itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository(MyApplication.getAppContext()));
            itemResponseFile = itemResponseFileBL.getItemResponseFileByIdFromLocalRepository(itemResponseFileId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Asks the system to recreate the service after it is killed.
        return Service.START_STICKY;
    }

    public void onLocationChanged(Location location) {
        try {
            ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext()));
            ChecklistResponse checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);
            ChecklistBL checklistBL = new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext()));
            // A null checklist response makes this line throw, and a null checklist throws at the
            // check below. Both end in the catch, so nothing is saved and the service still stops.
            Checklist checklist = checklistBL.getChecklistFromLocalRepositoryById(checklistResponse.getChecklistId());
            if (itemResponseFile != null
                    && checklistResponse != null
                    && checklist.isGpsRequired()) {

                // The same fix goes to both records; only the checklist response also gets the
                // address text.
                itemResponseFile.setLocationLatitude(String.valueOf(location.getLatitude()));
                itemResponseFile.setLocationLongitude(String.valueOf(location.getLongitude()));
                checklistResponse.setLocationLatitudePicture(String.valueOf(location.getLatitude()));
                checklistResponse.setLocationLongitudePicture(String.valueOf(location.getLongitude()));
                checklistResponse.setAddressPicture(getAddressFromLocation(location));

                // If the first update throws, the second is skipped.
                itemResponseFileBL.updateItemResponseFile(itemResponseFile);
                checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after success or failure, so a start normally handles one fix and onDestroy then
        // removes the updates.
        stopSelf();
    }

    /**
     * Returns the first address line of the first match, or null when geocoding fails, finds
     * nothing or yields a null entry.
     */
    private String getAddressFromLocation(Location location) {
        try {
            Geocoder geocoder = new Geocoder(MyApplication.getAppContext(), Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                if (address != null) {
                    return address.getAddressLine(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started service only; binding is not supported.
        return null;
    }
}
