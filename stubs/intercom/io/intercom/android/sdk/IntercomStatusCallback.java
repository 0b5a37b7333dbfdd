// Stand-in for the Intercom SDK (not served here): only what the app calls. No Intercom service is reached.
package io.intercom.android.sdk;

public interface IntercomStatusCallback {
    void onSuccess();

    void onFailure(IntercomError intercomError);
}
