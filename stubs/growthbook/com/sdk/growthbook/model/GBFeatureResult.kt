// Stand-in for the GrowthBook Kotlin SDK (the served 1.1.23 jar holds no classes): only what the app calls. No features are fetched.
package com.sdk.growthbook.model

data class GBFeatureResult(
    val value: Any?,
    val on: Boolean,
    val off: Boolean,
)
