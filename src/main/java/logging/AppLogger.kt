package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * One place for handled errors and monitoring events: each goes to logcat and to the crash
 * reports (errors as non-fatal exceptions, events and messages as report log lines).
 */
object AppLogger {

    private const val TAG = "AppLogger"

    /** A handled error, reported under the caller's tag. */
    @JvmStatic
    fun d(tag: String, throwable: Throwable) {
        Log.d(tag, throwable.message, throwable)
        report(tag, throwable)
    }

    @JvmStatic
    fun e(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
        breadcrumb("$tag: $message")
        throwable?.let { report(tag, it) }
    }

    @JvmStatic
    fun error(tag: String, message: String, context: Map<String, Any?>) {
        Log.e(tag, "$message $context")
        breadcrumb("$tag: $message $context")
    }

    @JvmStatic
    fun logError(tag: String, throwable: Throwable) {
        Log.e(tag, throwable.message, throwable)
        report(tag, throwable)
    }

    @JvmStatic
    fun logException(tag: String, throwable: Throwable) {
        logError(tag, throwable)
    }

    @JvmStatic
    fun recordException(tag: String, throwable: Throwable) {
        logError(tag, throwable)
    }

    @JvmStatic
    fun recordException(eventName: String, message: String?, throwable: Throwable, attributes: Map<String, Any?>) {
        Log.e(eventName, "$message $attributes", throwable)
        breadcrumb("$eventName: $message $attributes")
        report(eventName, throwable)
    }

    @JvmStatic
    fun recordError(eventName: String, message: String?, attributes: Map<String, Any?>) {
        Log.e(eventName, "$message $attributes")
        breadcrumb("$eventName: $message $attributes")
    }

    /** A monitoring event with its attributes. */
    @JvmStatic
    fun logEvent(event: String, attributes: Map<String, Any?>) {
        Log.i(TAG, "$event $attributes")
        breadcrumb("$event $attributes")
    }

    @JvmStatic
    fun log(event: String, attributes: Map<String, Any?>) {
        logEvent(event, attributes)
    }

    @JvmStatic
    fun recordEvent(event: String, attributes: Map<String, Any?>) {
        logEvent(event, attributes)
    }

    private fun report(tag: String, throwable: Throwable) {
        // Crash reporting is not set up in every process (e.g. before Firebase starts); logging
        // must never fail the caller.
        runCatching {
            FirebaseCrashlytics.getInstance().log(tag)
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    private fun breadcrumb(message: String) {
        runCatching { FirebaseCrashlytics.getInstance().log(message) }
    }
}
