/*
 * Request body naming one sensor center and its measurement type codes; only hasLastValue may be
 * null.
 */
package br.com.rz2.checklistfacil.data_remote.checklists.apiservice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SensorCentersSensorsRequest (
    val sensorCenterId: Int,
    val measurementTypes: List<Int>,
    val hasLastValue: Boolean?
)
