// Stand-in for the GrowthBook Kotlin SDK (the served 1.1.23 jar holds no classes): only what the app calls. No features are fetched.
package com.sdk.growthbook

import com.sdk.growthbook.model.GBFeatureResult

/** Knows no features, so every feature reads as unknown: no value, off. */
class GrowthBookSDK internal constructor(private var attributes: HashMap<String, Any>) {

    fun setAttributes(attributes: HashMap<String, Any>) {
        this.attributes = attributes
    }

    fun feature(id: String): GBFeatureResult = GBFeatureResult(value = null, on = false, off = true)
}
