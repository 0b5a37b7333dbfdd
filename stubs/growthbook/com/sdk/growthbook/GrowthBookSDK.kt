// Stand-in for the GrowthBook Kotlin SDK (the served 1.1.23 jar holds no classes): only what the app calls. No features are fetched.
package com.sdk.growthbook

import com.sdk.growthbook.model.GBFeatureResult

/** Knows no features, so every feature reads as unknown (no value, off), except those forced as the SDK's setForcedFeatures does. */
class GrowthBookSDK internal constructor(private var attributes: HashMap<String, Any>) {

    private var forcedFeatures: Map<String, Any> = emptyMap()

    fun setAttributes(attributes: HashMap<String, Any>) {
        this.attributes = attributes
    }

    fun setForcedFeatures(forcedFeatures: Map<String, Any>) {
        this.forcedFeatures = forcedFeatures
    }

    fun feature(id: String): GBFeatureResult = forcedFeatures[id].let { GBFeatureResult(value = it, on = it == true, off = it != true) }
}
