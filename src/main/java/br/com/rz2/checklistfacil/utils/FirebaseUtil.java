/*
 * Registers the device for push notifications with the backend. The instance token is fetched
 * asynchronously and passed to sendFirebaseToken. That method posts it only for a logged-in
 * session, and only when it differs from the token last recorded as posted. The recorded token is
 * updated only after the server answers, so a failed post is retried on the next call. Anonymous
 * Firebase sign-in happens only when no user is signed in.
 */
package br.com.rz2.checklistfacil.utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.network.retrofit.clients.UserRestClient;
import br.com.rz2.checklistfacil.session.SessionRepository;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseUtil {

    /**
     * Failed or empty token tasks are dropped silently; the try covers registering the listener,
     * not the callback.
     */
    public static void getAndSendFirebaseToken(){
        try {
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
                if (task.isSuccessful() && task.getResult() != null) {
                    String firebaseToken = task.getResult().getToken();
                    sendFirebaseToken(firebaseToken);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void loginUserFirebase() {
        try {
            FirebaseAuth mAuth = FirebaseAuth.getInstance();

            if (mAuth.getCurrentUser() == null) {
                mAuth.signInAnonymously().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.e("FirebaseAuth", "signInAnonymously:success");
                    }
                });
            }
        } catch (Exception e) {
            Log.e("FirebaseAuth", "signInAnonymously:exception");
        }
    }

    /**
     * The request runs on the io scheduler and results arrive on the main thread. Request errors
     * go to the error callback, while exceptions before subscribing, such as a missing session,
     * are caught and printed.
     */
    public static void sendFirebaseToken(String firebaseToken){
        try {
            if(SessionRepository.getActiveSession().isLogged()){

                String tokenPosted = SessionManager.getNotificationTokenPosted();
                if(!tokenPosted.equals(firebaseToken)) {
                    UserRestClient userRestClient = new UserRestClient();
                    userRestClient.sendNotificationToken(firebaseToken)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(notificationTokenResponse -> {

                                SessionManager.setNotificationTokenPosted(firebaseToken);
                                Log.e("sendFirebaseToken", notificationTokenResponse.getMessage());

                            }, throwable -> Log.e("sendFirebaseToken", throwable.getMessage()));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
