/*
 * Answers feature-toggle queries by getting the SDK from the provider on each call and reading the
 * named feature's state.
 */
package br.com.rz2.checklistfacil.domain.growthbook

import feature.FeatureToggle

class GrowthBookUseCaseImpl(
    private val growthBookProvider: GrowthBookProvider
) : FeatureToggle<Any> {

    override suspend fun isFeatureEnabled(featureIdentifier: String): Boolean {
        val sdk = growthBookProvider.buildGrowthBookSDK()
        val feature = sdk.feature(featureIdentifier)

        return feature.on
    }

    /**
     * A null value returns null, and any non-Int value makes the cast throw ClassCastException.
     */
    suspend fun getValue(featureIdentifier: String): Int? {
        val sdk = growthBookProvider.buildGrowthBookSDK()
        val feature = sdk.feature(featureIdentifier)

        return feature.value as Int?
    }
}
