// Stand-in for the GrowthBook Kotlin SDK (the served 1.1.23 jar holds no classes): only what the app calls. No features are fetched.
package com.sdk.growthbook

import com.sdk.growthbook.Network.NetworkDispatcher
import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult

typealias GBTrackingCallback = (GBExperiment, GBExperimentResult) -> Unit

class GBSDKBuilder(
    val apiKey: String,
    val hostURL: String,
    val attributes: HashMap<String, Any>,
    val trackingCallback: GBTrackingCallback,
    val encryptionKey: String? = null,
    val networkDispatcher: NetworkDispatcher,
) {
    fun initialize(): GrowthBookSDK = GrowthBookSDK(attributes)
}
