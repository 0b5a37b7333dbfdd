package br.com.rz2.checklistfacil.domain.nordevex

import com.sdk.growthbook.GrowthBookSDK

/**
 * Supplies the NordeVex SDK that feature checks read flags from.
 */
interface NordeVexProvider {
    suspend fun buildNordeVexSDK(): GrowthBookSDK
}
