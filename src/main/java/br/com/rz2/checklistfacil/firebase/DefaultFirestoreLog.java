/*
 * Builds maps of diagnostic fields and writes them as new documents to Firestore collections.
 * getDefaultLogData gathers session, device and build details, getChecklistsLogData lists the
 * evaluation ids of local checklists by state, getChecklistResponseLogData describes one checklist
 * response, and getThrowableStackTrace turns an error into text. A caller merges the maps it needs
 * and hands the result to sendLogData with a collection name. Each builder reads global state (the
 * session repository, the application context, the Build constants) when it is called, so the
 * values reflect that moment. registerNewGalleryEvent builds and sends its own smaller record in
 * one step.
 */
package br.com.rz2.checklistfacil.firebase;

import android.os.Build;
import android.util.Log;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ContactResponseBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ContactResponseLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.MiscUtils;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import timezone.TimeZoneProvider;
import validation.brazil.DateFormatsKt;

/**
 * Abstract and made only of static methods, so it keeps no state between calls and its helpers are
 * reached through the class name or from subclasses.
 */
@Instrumented
public abstract class DefaultFirestoreLog {




    /**
     * @return HashMap with basic session information
     */
    public static HashMap<String, Object> getDefaultLogData() {
        HashMap<String, Object> data = new HashMap<>();

        // Both the device clock time and a server-timestamp sentinel are stored; Firestore swaps
        // the sentinel for the server's time when the write is applied, so the pair shows how far
        // the device clock is from the server's.
        data.put("date", new Date());
        data.put("date_server", FieldValue.serverTimestamp());
        data.put("firebase_instance_id", FirebaseInstanceId.getInstance().getId());
        data.put("user_email", SessionRepository.getSession().getEmail());
        data.put("user_id", SessionRepository.getSession().getUserId());
        data.put("company_id", SessionRepository.getSession().getCompanyId());
        data.put("user_name", SessionRepository.getSession().getName());
        data.put("company_name", SessionRepository.getSession().getCompanyName());
        // Only a hex digest of the token's String.hashCode is logged, for example a token "abc"
        // hashes to 96354 and is stored as "17862"; a null token gives a null entry.
        String userToken = MyApplication.getDecryptedToken();
        data.put("user_token", userToken != null ? Integer.toHexString(userToken.hashCode()) : null);
        data.put("firebase_token", SessionManager.getNotificationTokenPosted());
        data.put("is_admin", SessionRepository.getSession().isAdmin());
        data.put("session_login_date", SessionRepository.getActiveSession().getLoginDate());
        // Wrapped with Arrays.asList so the database file names are stored as an array field
        // rather than as a Java array object.
        data.put("databases", Arrays.asList(MyApplication.getAppContext().databaseList()));
        data.put("misc_version", MiscUtils.getAppVersionName());
        data.put("misc_network_type", ConnectionUtils.getNetworkType());
        data.put("misc_disk_free", MiscUtils.getDiskFreeSpace());
        data.put("misc_ram_low", MiscUtils.isLowRamMemoryFree());
        data.put("misc_ram_available", MiscUtils.availableRamMemoryFree());
        data.put("misc_battery_level", MiscUtils.getBatteryLevel());


        // Build constants are fixed for the device, so these entries are the same on every call.
        data.put("build_release", Build.VERSION.RELEASE);
        data.put("build_sdk", Build.VERSION.SDK_INT);
        data.put("build_codename", Build.VERSION.CODENAME);
        data.put("build_manufacturer", Build.MANUFACTURER);
        data.put("build_model", Build.MODEL);
        data.put("build_brand", Build.BRAND);
        data.put("build_hardware", Build.HARDWARE);

        return data;
    }

    /**
     * @return HashMap with all checklists information
     */
    protected static HashMap<String, Object> getChecklistsLogData() {
        HashMap<String, Object> data = new HashMap<>();

        // Any exception stops the reads at that point, but entries already put stay in the map, so
        // a partial map is returned and never null.
        try {
            ChecklistResponseLocalRepository localRepository = new ChecklistResponseLocalRepository();

            List<Integer> checklistsStartedIds = localRepository.getChecklistsStartedEvaluationIds();
            // A null list leaves out both its count and ids keys; an empty list still writes a
            // count of 0 and an empty array.
            if (checklistsStartedIds != null) {
                data.put("checklists_started_count", checklistsStartedIds.size());
                data.put("checklists_started_ids", checklistsStartedIds);
            }

            List<Integer> checklistsSyncFailIds = localRepository.getChecklistsSyncFailEvaluationIds();
            if (checklistsSyncFailIds != null) {
                data.put("checklists_syncfail_count", checklistsSyncFailIds.size());
                data.put("checklists_syncfail_ids", checklistsSyncFailIds);
            }

            // Ids of completed checklists are stored under the syncwaiting keys.
            List<Integer> checklistsCompletedIds = localRepository.getChecklistsCompletedEvaluationIds();
            if (checklistsCompletedIds != null) {
                data.put("checklists_syncwaiting_count", checklistsCompletedIds.size());
                data.put("checklists_syncwaiting_ids", checklistsCompletedIds);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * @param throwable Throwable();
     * @return Return only the stacktrace, or null if it could not be read
     */
    protected static String getThrowableStackTrace(Throwable throwable) {


        // A null throwable skips straight to returning null.
        if (throwable != null) {

            try {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                // printStackTrace writes the full trace, including any "Caused by" chains, into
                // the StringWriter, which then yields it as one string.
                throwable.printStackTrace(pw);

                return sw.toString();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return null;
    }


    /**
     * Send received data to firebase
     *
     * @param collectionName Name of firebase collection
     * @param data           Hashmap to send to firebase
     */
    protected static void sendLogData(String collectionName, HashMap<String, Object> data) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // add creates a document with a generated id and returns at once; the listeners run later,
        // logging the new id at debug level on success or printing the error on failure, and the
        // caller gets no result either way.
        db.collection(collectionName)
                .add(data)
                .addOnSuccessListener(documentReference -> Log.d(FirebaseFirestore.class.getSimpleName(),
                        "DocumentId: " + documentReference.getId()))
                .addOnFailureListener(Throwable::printStackTrace);
    }

    /**
     * Builds a short record of whether the gallery is enabled, with the user's identity and device
     * build details, and writes it to its own fixed collection without going through sendLogData.
     */
    public static void registerNewGalleryEvent(boolean isGalleryEnabled) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        HashMap<String, Object> data = new HashMap<>();

        data.put("enabled", isGalleryEnabled);
        data.put("user_email", SessionRepository.getSession().getEmail());
        data.put("user_id", SessionRepository.getSession().getUserId());
        data.put("company_id", SessionRepository.getSession().getCompanyId());
        // Stored as an ISO offset date string, so this collection holds the creation time as text
        // instead of a Firestore timestamp.
        data.put("createdAt", DateFormatsKt.toIsoOffsetString(new Date()));

        data.put("build_release", Build.VERSION.RELEASE);
        data.put("build_sdk", Build.VERSION.SDK_INT);
        data.put("build_codename", Build.VERSION.CODENAME);
        data.put("build_manufacturer", Build.MANUFACTURER);
        data.put("build_model", Build.MODEL);
        data.put("build_brand", Build.BRAND);
        data.put("build_hardware", Build.HARDWARE);

        db.collection("android_new_gallery_event")
                .add(data)
                .addOnSuccessListener(documentReference -> Log.d(FirebaseFirestore.class.getSimpleName(),
                        "DocumentId: " + documentReference.getId()))
                .addOnFailureListener(Throwable::printStackTrace);
    }

    /**
     * Build a map with checklistResponse info
     *
     * @param checklistResponse send checklistresponse information to simplify identification and see it on firestore
     */
    protected static HashMap<String, Object> getChecklistResponseLogData(ChecklistResponse checklistResponse) {
        // checklistResponse must not be null, since its getters are called without a check.
        HashMap<String, Object> data = new HashMap<>();

        data.put("checklistresponse_local_id", checklistResponse.getId());
        data.put("checklistresponse_evaluation_id", checklistResponse.getEvaluationId());
        data.put("checklistresponse_version_id", checklistResponse.getChecklistId());
        data.put("checklistresponse_unit_id", checklistResponse.getUnityId());
        data.put("checklistresponse_start_date", DateFormatsKt.formatDateTimeInZone(checklistResponse.getStartDate(), new TimeZoneProvider()));
        // The end date is formatted only for completed responses; an open one stores an empty
        // string so the key is always present.
        data.put("checklistresponse_end_date", checklistResponse.isCompleted() ? DateFormatsKt.formatDateTimeInZone(checklistResponse.getEndDate(), new TimeZoneProvider()) : "");
        data.put("checklistresponse_comment", checklistResponse.getComment() != null ? checklistResponse.getComment() : "");
        data.put("checklistresponse_completed", checklistResponse.isCompleted());
        data.put("checklistresponse_appid", checklistResponse.getUniqueCode());
        data.put("checklistresponse_start_battery", checklistResponse.getStartBattery());
        data.put("checklistresponse_end_battery", checklistResponse.getEndBattery());
        data.put("checklistresponse_log_error", checklistResponse.getLogError());

        // Each GPS pair is written only when both coordinates are non-null, joined as "lat,long",
        // for example -23.5 and -46.6 become "-23.5,-46.6".
        if (checklistResponse.getLocationLatitudeStart() != null && checklistResponse.getLocationLongitudeStart() != null)
            data.put("checklistresponse_gps_start", String.format("%s,%s", checklistResponse.getLocationLatitudeStart(), checklistResponse.getLocationLongitudeStart()));

        if (checklistResponse.getLocationLatitudeEnd() != null && checklistResponse.getLocationLongitudeEnd() != null)
            data.put("checklistresponse_gps_end", String.format("%s,%s", checklistResponse.getLocationLatitudeEnd(), checklistResponse.getLocationLongitudeEnd()));

        if (checklistResponse.getLocationLatitudePicture() != null && checklistResponse.getLocationLongitudePicture() != null)
            data.put("checklistresponse_gps_picture", String.format("%s,%s", checklistResponse.getLocationLatitudePicture(), checklistResponse.getLocationLongitudePicture()));

        if (checklistResponse.getAddressStart() != null)
            data.put("checklistresponse_address_start", checklistResponse.getAddressStart());

        if (checklistResponse.getAddressEnd() != null)
            data.put("checklistresponse_address_end", checklistResponse.getAddressEnd());

        if (checklistResponse.getAddressPicture() != null)
            data.put("checklistresponse_address_picture", checklistResponse.getAddressPicture());

        // Contacts and index scales each sit in their own try block, so a failure in one keeps all
        // fields added so far and still lets the other run.
        try {
            ContactResponseBL contactResponseBL = new ContactResponseBL(new ContactResponseLocalRepository(MyApplication.getAppContext()));
            data.put("checklistresponse_email_copy", contactResponseBL.getContactsStringByChecklistResponseId(checklistResponse.getId()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The index scale entry is added only for a non-null, non-empty list.
            if (checklistResponse.getChecklist().getChecklistIndexScales() != null && checklistResponse.getChecklist().getChecklistIndexScales().size() > 0) {

                ArrayList indexScaleList = new ArrayList<>(checklistResponse.getChecklist().getChecklistIndexScales());

                // The list is serialized to a JSON string through Gson, so Firestore stores it as
                // text rather than as nested fields.
                data.put("checklistresponse_index_scale", GsonInstrumentation.toJson(new Gson(), indexScaleList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }
}
