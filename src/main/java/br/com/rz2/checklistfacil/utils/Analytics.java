/*
 * Wraps Firebase Analytics in static methods: init gets the shared FirebaseAnalytics instance for
 * the application context, turns collection on, then calls setupUserData. When the active session
 * is logged in, setupUserData tags the user's id, email, name and company id as user properties
 * and logs an app-open event with the device manufacturer and model. The static field is null
 * until init runs, so init must come before any direct call to setupUserData.
 */
package br.com.rz2.checklistfacil.utils;

import android.os.Build;
import android.os.Bundle;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.session.SessionRepository;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {

    private static final String PARAM_DEVICE_MODEL = "device_model";
    private static final String PARAM_DEVICE_MANUFACTURER = "device_manufacturer";

    private static final String USER_PROPERTY_ID = "checklist_user_id";
    private static final String USER_PROPERTY_EMAIL = "email";
    private static final String USER_PROPERTY_NAME = "name";
    private static final String USER_PROPERTY_COMPANY_ID = "company_id";

    private static final String EVENT_APP_OPEN = "app_open_logged";

    private static FirebaseAnalytics mFirebaseAnalytics;

    public static void init() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getAppContext());
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        setupUserData();
    }

    public static void setupUserData() {
        // Returns early for a session that is not logged in, so no user properties and no app-open
        // event are sent.
        if (!SessionRepository.getActiveSession().isLogged()) return;

        // The string user id is set both as the analytics user id and as the checklist_user_id
        // property.
        mFirebaseAnalytics.setUserId(SessionRepository.getSession().getStringUserId());
        mFirebaseAnalytics.setUserProperty(USER_PROPERTY_ID, SessionRepository.getSession().getStringUserId());
        mFirebaseAnalytics.setUserProperty(USER_PROPERTY_EMAIL, SessionRepository.getSession().getEmail());
        mFirebaseAnalytics.setUserProperty(USER_PROPERTY_NAME, SessionRepository.getSession().getName());
        mFirebaseAnalytics.setUserProperty(USER_PROPERTY_COMPANY_ID, SessionRepository.getSession().getStringCompanyId());

        // Device manufacturer and model travel as parameters of this one event, not as user
        // properties.
        Bundle deviceInfoBundle = new Bundle();
        deviceInfoBundle.putString(PARAM_DEVICE_MANUFACTURER, Build.MANUFACTURER);
        deviceInfoBundle.putString(PARAM_DEVICE_MODEL, Build.MODEL);
        mFirebaseAnalytics.logEvent(EVENT_APP_OPEN, deviceInfoBundle);
    }


}
