// Stand-in for the GrowthBook Kotlin SDK (the served 1.1.23 jar holds no classes): only what the app calls. No features are fetched.
package com.sdk.growthbook.model

/** Only a type here: no experiment is ever run. */
class GBExperiment private constructor(val key: String)

/** Only a type here: no experiment is ever run. */
class GBExperimentResult private constructor(val value: Any?)
