/*
 * Sends a support snapshot of the user's session, device state and local checklist counts to one
 * fixed Firestore collection. Both public create methods build the map with getLogData and pass it
 * to sendData; the location variant first adds latitude and longitude. getLogData gathers its
 * fields in three stages, and the last two each sit in a try block, so a failure there drops only
 * that stage's remaining fields and the rest of the map is still sent.
 */
package br.com.rz2.checklistfacil.firebase;

import android.os.Build;
import android.util.Log;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.session.model.ActiveSession;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.MiscUtils;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FirestoreMovideskLog {

    /**
     * Every document written by this class goes to this one collection.
     */
    private static final String ANDROID_MOVIDESK_COLLECTION = "android_movidesk_auto_ticket";

    public static void createNewMovideskLog() {
        sendData(getLogData());
    }

    /**
     * The coordinates are stored exactly as the given strings, with no parsing or null check.
     */
    public static void createNewMovideskLogWithLocation(String latitude, String longitude) {

        HashMap<String, Object> data = getLogData();

        data.put("latitude", latitude);
        data.put("longitude", longitude);

        sendData(data);
    }

    private static HashMap<String, Object> getLogData() {

        HashMap<String, Object> data = new HashMap<>();

        data.put("date", new Date());
        data.put("date_server", FieldValue.serverTimestamp());
        data.put("firebase_instance_id", FirebaseInstanceId.getInstance().getId());
        // Unlike DefaultFirestoreLog, the address goes under "email", and the token is reduced to
        // a has_token flag instead of a hash.
        data.put("email", SessionRepository.getSession().getEmail());
        data.put("user_id", SessionRepository.getSession().getUserId());
        data.put("company_id", SessionRepository.getSession().getCompanyId());
        data.put("user_name", SessionRepository.getSession().getName());
        data.put("company_name", SessionRepository.getSession().getCompanyName());
        data.put("login_date", SessionRepository.getActiveSession().getLoginDate());
        data.put("has_token", MyApplication.getDecryptedToken() != null);
        data.put("databases", Arrays.asList(MyApplication.getAppContext().databaseList()));

        data.put("misc_version", MiscUtils.getAppVersionName());
        data.put("misc_network_type", ConnectionUtils.getNetworkType());
        data.put("misc_disk_free", MiscUtils.getDiskFreeSpace());
        data.put("misc_ram_low", MiscUtils.isLowRamMemoryFree());
        data.put("misc_ram_available", MiscUtils.availableRamMemoryFree());
        data.put("misc_battery_level", MiscUtils.getBatteryLevel());

        data.put("build_release", Build.VERSION.RELEASE);
        data.put("build_sdk", Build.VERSION.SDK_INT);
        data.put("build_codename", Build.VERSION.CODENAME);
        data.put("build_manufacturer", Build.MANUFACTURER);
        data.put("build_model", Build.MODEL);
        data.put("build_brand", Build.BRAND);
        data.put("build_hardware", Build.HARDWARE);

        // Same per-state checklist lists as DefaultFirestoreLog.getChecklistsLogData, where a null
        // list skips its keys and an exception keeps what was already added.
        try {
            ChecklistResponseLocalRepository localRepository = new ChecklistResponseLocalRepository();

            List<Integer> checklistsStartedIds = localRepository.getChecklistsStartedEvaluationIds();
            if (checklistsStartedIds != null) {
                data.put("checklists_started_count", checklistsStartedIds.size());
                data.put("checklists_started_ids", checklistsStartedIds);
            }

            List<Integer> checklistsSyncFailIds = localRepository.getChecklistsSyncFailEvaluationIds();
            if (checklistsSyncFailIds != null) {
                data.put("checklists_syncfail_count", checklistsSyncFailIds.size());
                data.put("checklists_syncfail_ids", checklistsSyncFailIds);
            }

            List<Integer> checklistsCompletedIds = localRepository.getChecklistsCompletedEvaluationIds();
            if (checklistsCompletedIds != null) {
                data.put("checklists_syncwaiting_count", checklistsCompletedIds.size());
                data.put("checklists_syncwaiting_ids", checklistsCompletedIds);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Login and update history is wrapped in Firestore Timestamps; any exception here skips
        // the remaining last_* fields but keeps everything put before.
        try {

            ActiveSession session = SessionRepository.getActiveSession();

            data.put("last_login_date", new Timestamp(session.getLoginDate()));
            data.put("last_login_app_version", session.getLastLoginAppVersion());
            data.put("last_login_os_version", session.getLastLoginOsVersion());

            data.put("last_data_update_date", new Timestamp(session.getLastDataUpdate()));
            data.put("last_update_app_version", session.getLastUpdateAppVersion());
            data.put("last_update_os_version", session.getLastUpdateOsVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Public, so a map built elsewhere can also be written into the same fixed collection; the
     * write is asynchronous and only logs its outcome.
     */
    public static void sendData(HashMap<String, Object> data) {

        final FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection(ANDROID_MOVIDESK_COLLECTION)
                .add(data)
                .addOnSuccessListener(documentReference -> Log.d(FirebaseFirestore.class.getSimpleName(), "DocumentId: " + documentReference.getId()))
                .addOnFailureListener(Throwable::printStackTrace);
    }
}
