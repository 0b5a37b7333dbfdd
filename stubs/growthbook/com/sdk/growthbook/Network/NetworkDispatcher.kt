// Stand-in for the GrowthBook Kotlin SDK (the served 1.1.23 jar holds no classes): only what the app calls. No features are fetched.
package com.sdk.growthbook.Network

/** How the SDK would reach the features host; the stand-in never asks it. */
interface NetworkDispatcher
