/*
 * Returns a new Android Ad Services DeletionRequest.Builder for callers to configure and build.
 */
package app.measurement;

import android.adservices.measurement.DeletionRequest;

public abstract class DeletionRequestFactory {

    public static DeletionRequest.Builder createDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }
}
