/*
 * Sends events to Firebase Analytics, each as a named event with a Bundle of string values. The
 * three checklist-start methods differ only in event name. They attach the response's start date
 * plus the company, user id, email, name and app version read from the session. The evaluation
 * method sends the same session fields together with the evaluation id. All methods are static and
 * share one FirebaseAnalytics instance.
 */
package br.com.rz2.checklistfacil.businessLogic;

import android.os.Bundle;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.utils.MiscUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

public class LogBL extends BusinessLogic {

    /**
     * Obtained once, when the class is initialized, so the application context must already be
     * available the first time any method here is called.
     */
    private static FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getAppContext());

    /**
     * Exceptions from the session lookups here are not caught and reach the caller, unlike in the
     * evaluation method.
     */
    public static void logStartChecklistOffline(ChecklistResponse checklistResponse) {


        Bundle bundle = new Bundle();
        bundle.putString("startDate", String.valueOf(checklistResponse.getStartDate()));
        bundle.putString("companyId", String.valueOf(SessionManager.getCompanyId()));
        bundle.putString("userId", SessionRepository.getSession().getStringUserId());
        bundle.putString("email", SessionManager.getEmail());
        bundle.putString("name", SessionManager.getUserName());
        bundle.putString("appVersion", MiscUtils.getAppVersionName());
        firebaseAnalytics.logEvent("start_checklist_offline", bundle);

    }

    public static void logStartChecklistMobile(ChecklistResponse checklistResponse) {

        Bundle bundle = new Bundle();
        bundle.putString("startDate", String.valueOf(checklistResponse.getStartDate()));
        bundle.putString("companyId", String.valueOf(SessionManager.getCompanyId()));
        bundle.putString("userId", SessionRepository.getSession().getStringUserId());
        bundle.putString("email", SessionManager.getEmail());
        bundle.putString("name", SessionManager.getUserName());
        bundle.putString("appVersion", MiscUtils.getAppVersionName());
        firebaseAnalytics.logEvent("start_checklist_mobile", bundle);

    }

    public static void logStartChecklistWifi(ChecklistResponse checklistResponse) {

        Bundle bundle = new Bundle();
        bundle.putString("startDate", String.valueOf(checklistResponse.getStartDate()));
        bundle.putString("companyId", String.valueOf(SessionManager.getCompanyId()));
        bundle.putString("userId", SessionRepository.getSession().getStringUserId());
        bundle.putString("email", SessionManager.getEmail());
        bundle.putString("name", SessionManager.getUserName());
        bundle.putString("appVersion", MiscUtils.getAppVersionName());
        firebaseAnalytics.logEvent("start_checklist_wifi", bundle);


    }

    /**
     * Any exception while reading the session or logging is printed and does not reach the caller.
     * The id is sent as its decimal string.
     */
    public static void logEvaluationCreatedRealTimeOnFabric(int evaluationresponseID) {
        try{
            Bundle bundle = new Bundle();
            bundle.putString("companyId", String.valueOf(SessionManager.getCompanyId()));
            bundle.putString("userId", SessionRepository.getSession().getStringUserId());
            bundle.putString("email", SessionManager.getEmail());
            bundle.putString("name", SessionManager.getUserName());
            bundle.putString("appVersion", MiscUtils.getAppVersionName());
            bundle.putString("evaluationId", String.valueOf(evaluationresponseID));
            firebaseAnalytics.logEvent("evaluation_created_realtime", bundle);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
