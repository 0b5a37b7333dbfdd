/*
 * Fetches remote config once per app session and sets two image-resize switches on MyApplication
 * from comma-separated company id lists. A company in the no-resize list has resizing turned off.
 * A company in the remove-resize list has remove-resize turned on. On any exception the switches
 * fall back to resizing on and remove-resize off.
 */
package br.com.rz2.checklistfacil.remoteConfig;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.session.SessionRepository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResizeImageChecker {

    private final String KEY_NO_RESIZE_IMAGE_COMPANIES = "android_no_resize_image_companies";
    private final String KEY_REMOVE_RESIZE_IMAGE_COMPANIES =  "android_aplicar_remove_resize";

    private FirebaseRemoteConfig firebaseRemoteConfig;

    public void getResizeImageConfig() {
        // Once the received flag is true, no further fetches happen this session; a null flag
        // counts as not received.
        if (MyApplication.isResizeImageConfigReceived() != null && MyApplication.isResizeImageConfigReceived()) {
            return;
        }
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.fetch().addOnCompleteListener(task -> {
            if (task.isComplete()) {
                // The activate result is not waited for, and isComplete is also true for a failed
                // fetch, so the reads below see whatever values are active when they run.
                firebaseRemoteConfig.activate();
                MyApplication.setResizeImageConfigReceived();
                try {
                    String ids = firebaseRemoteConfig.getString(KEY_NO_RESIZE_IMAGE_COMPANIES);
                    List<String> enabledIdsList = new ArrayList<>(Arrays.asList(ids.split(",")));
                    // Inverted list: listing a company here disables resizing, so an empty value
                    // leaves resizing enabled for every company.
                    MyApplication.setResizeImageEnabled(!enabledIdsList.contains(SessionRepository.getSession().getStringCompanyId()));

                    String ids_removeResizeImage = firebaseRemoteConfig.getString(KEY_REMOVE_RESIZE_IMAGE_COMPANIES);
                    List<String> enabledIdsList_removeResizeImage = new ArrayList<>(Arrays.asList(ids_removeResizeImage.split(",")));
                    MyApplication.setRemoveResizeImageEnabled(enabledIdsList_removeResizeImage.contains(SessionRepository.getSession().getStringCompanyId()));

                } catch (Exception ex) {
                    ex.printStackTrace();
                    MyApplication.setResizeImageEnabled(true);
                    MyApplication.setRemoveResizeImageEnabled(false);
                }
            }
        });

        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }
}
