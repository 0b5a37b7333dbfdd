/*
 * Holds a sensor unit's id and name for JSON serialization.
 */
package br.com.rz2.checklistfacil.kotlin.utils

data class SensorAux(
    val id: Int,
    val name: String?,
)
