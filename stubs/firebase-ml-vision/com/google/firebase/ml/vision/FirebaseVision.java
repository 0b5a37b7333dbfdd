// Stand-in for Firebase ML Vision (not served here): only what the app calls. Text is read on the device by play-services-vision.
package com.google.firebase.ml.vision;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;

public class FirebaseVision {
    private static FirebaseVision instance;

    private final Context context;

    private FirebaseVision(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseVision getInstance() {
        if (instance == null) {
            Context context = applicationContext();
            if (context == null) {
                throw new IllegalStateException("No application context for text recognition");
            }
            instance = new FirebaseVision(context);
        }
        return instance;
    }

    public FirebaseVisionTextRecognizer getOnDeviceTextRecognizer() {
        return new FirebaseVisionTextRecognizer(context);
    }

    /**
     * Unlike the library, which needs the default FirebaseApp, this falls back to the running
     * application's context when no app is initialized.
     */
    private static Context applicationContext() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException noDefaultApp) {
            try {
                return (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
    }
}
