/*
 * Holds a sensor device's id and name for JSON serialization.
 */
package br.com.rz2.checklistfacil.kotlin.utils

data class SensorCenterAux(
    val id: Int,
    val name: String?,
)
