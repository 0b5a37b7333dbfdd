/*
 * Holds a name and a numeric value read from JSON, both null when absent.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartBarPointApiModel(
        val name: String? = null,
        val value: Double? = null
)
