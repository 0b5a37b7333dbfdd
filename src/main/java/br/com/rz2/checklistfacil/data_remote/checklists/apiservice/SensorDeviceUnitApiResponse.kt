/*
 * Declares the JSON shape of a sensor unit: id, name, measurementType and sensorCenterId are
 * required, while the margins and last reading are optional.
 */
package br.com.rz2.checklistfacil.data_remote.checklists.apiservice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SensorDeviceUnitApiResponse(
  val id: Int,
  val name: String,
  val lowerMargin: Double? = null,
  val upperMargin: Double? = null,
  val measurementType: Int,
  val lastValue: Double? = null,
  val lastValueAt: String? = null,
  val sensorCenterId: Int
)
