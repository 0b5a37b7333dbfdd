/*
 * Request body listing unit ids, status codes and a sensors flag; the companion constants give
 * codes 1 to 4.
 */
package br.com.rz2.checklistfacil.data_remote.checklists.apiservice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SensorCentersRequest (
    val units: List<Long>,
    val status: List<Int>,
    val hasSensors: Boolean
) {
    companion object STATUS {
        const val ACTIVE = 1
        const val INACTIVE = 2
        const val IDLE = 3
        const val WAITING_DATA = 4
    }
}
