/*
 * Payload for a sensor answer; the optional fields stay null for manual entries.
 */
package br.com.rz2.checklistfacil.kotlin.utils

data class SensorParamsAux(
    val value: Any,
    val manualCompletion: Boolean,
    val measuredAt: String? = null,
    val sensorCenter: SensorCenterAux? = null,
    val sensor: SensorAux? = null
)
