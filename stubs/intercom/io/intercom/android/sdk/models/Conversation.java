// Stand-in for the Intercom SDK (not served here): only what the app calls. No Intercom service is reached.
package io.intercom.android.sdk.models;

/** Only a type here: no conversation ever comes from the service. */
public class Conversation {
    private Conversation() {
    }
}
