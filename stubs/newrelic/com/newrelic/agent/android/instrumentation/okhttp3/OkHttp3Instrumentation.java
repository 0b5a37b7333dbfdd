// Stand-in for the New Relic Android agent (not served here): only what the app calls. Nothing is measured or sent; calls go straight through.
package com.newrelic.agent.android.instrumentation.okhttp3;

import okhttp3.Request;

public class OkHttp3Instrumentation {
    private OkHttp3Instrumentation() {
    }

    public static Request build(Request.Builder builder) {
        return builder.build();
    }
}
