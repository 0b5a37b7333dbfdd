// Stand-in for the New Relic Android agent (not served here): only what the app calls. Nothing is measured or sent; calls go straight through.
package com.newrelic.agent.android.tracing;

public class Trace {
}
