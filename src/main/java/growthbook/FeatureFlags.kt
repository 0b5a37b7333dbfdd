/*
 * Wraps one process-wide feature-flag SDK instance behind static, Java-callable accessors.
 * initialize sets logging and credentials from the environment code, then builds the SDK
 * synchronously with the shared attributes map. Later initialize calls do nothing until refresh,
 * reset or removeUser drop the instance. setUser writes user attributes into that map and pushes
 * them to a live SDK. The typed getters fall back to their default whenever there is no SDK or no
 * value.
 */
package growthbook

import android.util.Log
import com.sdk.growthbook.GBSDKBuilder
import com.sdk.growthbook.GrowthBookSDK
import com.sdk.growthbook.Network.DefaultGBNetworkClient
import com.sdk.growthbook.model.GBFeatureResult
import java.util.HashMap
import kotlinx.coroutines.runBlocking

object FeatureFlags {
    private var loggingEnabled: Boolean = false
    private var sdk: GrowthBookSDK? = null
    private var hostUrl: String = ""
    private var apiKey: String = ""
    /**
     * Shared user attributes; the same map instance is handed to the SDK builder and returned by
     * getAttributes, so edits made through either reach later initialize and setUser calls.
     */
    private var attributes: HashMap<String, Any> = HashMap()

    @JvmStatic
    fun getApiKey(): String {
        return apiKey
    }

    @JvmStatic
    fun getHostUrl(): String {
        return hostUrl
    }

    @JvmStatic
    fun getAttributes(): HashMap<String, Any> {
        return attributes
    }

    @JvmStatic
    fun setSdk(sdk: GrowthBookSDK?) {
        this.sdk = sdk
    }

    @JvmStatic
    fun setUser(userId: Long, companyId: Int, loggedIn: Boolean, isAdmin: Boolean, planId: Int) {
        log("Setting user: $userId, $companyId, $loggedIn, $isAdmin, $planId")

        // Writing into the shared map keeps these values even while no SDK exists, so they are
        // passed to the builder on the next initialize.
        attributes["userId"] = userId
        attributes["companyId"] = companyId
        attributes["loggedIn"] = loggedIn
        attributes["isAdmin"] = isAdmin
        attributes["planId"] = planId

        // Only a live SDK receives the update; when sdk is null the map change alone is kept.
        sdk?.setAttributes(attributes)
    }

    private fun clearCredentials() {
        hostUrl = "null"
        apiKey = "null"
        setEnabled()
    }

    private fun getFeatureValue(id: String, default: Any): Any? {
        val result: GBFeatureResult? = sdk?.feature(id)
        // Falls back to the default when there is no SDK, no result or a null value, so a non-null
        // value is returned.
        return result?.value ?: default
    }

    @JvmStatic
    fun getIntFeature(id: String, default: Int): Int {
        val value = getFeatureValue(id, default)
        // A flag value that is not an Int makes this cast throw ClassCastException.
        return value as Int

    }

    @JvmStatic
    fun getStringFeature(id: String, default: String): String {
        val value = getFeatureValue(id, default)
        // Non-string values are converted with toString, so a flag holding 3 yields "3".
        return when (value) {
            is String -> value
            null -> default
            else -> value.toString()
        }
    }

    @JvmStatic
    fun getBooleanFeature(id: String, default: Boolean): Boolean {
        val value = getFeatureValue(id, default)
        // A flag value that is not a Boolean makes this cast throw ClassCastException.
        return value as Boolean
    }


    private fun log(message: String) {
        if(loggingEnabled) {
            Log.i("GB", message)
        }
    }

    @JvmStatic
    fun initialize(environment: Int?) {
        // Once an SDK exists, repeated calls return at once; refresh clears sdk first to force a
        // rebuild.
        if (sdk != null) {
            return
        }

        // Runs before building because it sets the host, key and logging flag that the builder and
        // the log call below read.
        applyEnvironment(environment)

        log("Initializing Environment: $environment")

        // runBlocking holds the calling thread until the SDK has finished initializing and is
        // stored.
        runBlocking {
            // Create sdk object
            val growthBookBuilder: GBSDKBuilder =
                GBSDKBuilder(
                    apiKey,
                    hostUrl,
                    attributes,
                    { _, _ -> },
                    null,
                    DefaultGBNetworkClient()
                )
            val growthBookSDK = growthBookBuilder.initialize()
            setSdk(growthBookSDK)
        }
    }


    @JvmStatic
    fun isFeatureEnabled(id: String, default: Boolean): Boolean {
        return getBooleanFeature(id, default)
    }


    private fun clearCredentialsAndDisable() {
        hostUrl = "null"
        apiKey = "null"
        setEnabled(enabled = false)
    }

    @JvmStatic
    fun refresh(environment: Int?) {
        log("Refreshing instance")
        // Dropping the instance first is what lets initialize get past its early-return check.
        sdk = null
        initialize(environment)
    }

    @JvmStatic
    fun reset() {
        log("Resetting instance")

        sdk = null
    }

    private fun setEnabled(enabled: Boolean = true) {
        loggingEnabled = enabled
    }

    private fun applyEnvironment(environment: Int?) {
        when (environment) {
            // Environment 0 turns logging off; every other value, null included, turns it on. Both
            // branches overwrite host and key with the same literal.
            0 -> clearCredentialsAndDisable()
            else -> clearCredentials()
        }
    }

    @JvmStatic
    fun removeUser() {
        log("Removing user")

        // A new map replaces the old one rather than clearing it, and the SDK is dropped so the
        // next initialize starts from empty attributes.
        attributes = HashMap()
        reset()
    }

}
