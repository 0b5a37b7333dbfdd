/*
 * Builds the GrowthBook SDK instance from a suspend call, so callers need a coroutine.
 */
package br.com.rz2.checklistfacil.domain.growthbook

import com.sdk.growthbook.GrowthBookSDK

interface GrowthBookProvider {
    suspend fun buildGrowthBookSDK(): GrowthBookSDK
}
