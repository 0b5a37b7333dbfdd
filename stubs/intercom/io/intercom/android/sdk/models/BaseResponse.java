// Stand-in for the Intercom SDK (not served here): only what the app calls. No Intercom service is reached.
package io.intercom.android.sdk.models;

/** Only a type here: no response ever comes from the service. */
public class BaseResponse {
    private BaseResponse() {
    }
}
