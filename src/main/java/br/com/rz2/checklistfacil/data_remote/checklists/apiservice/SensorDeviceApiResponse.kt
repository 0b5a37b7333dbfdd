/*
 * Declares the nullable JSON payload for a sensor device and converts it into the cache model
 * SensorDevice.
 */
package br.com.rz2.checklistfacil.data_remote.checklists.apiservice

import com.squareup.moshi.JsonClass
import app.cache.sensor.SensorDevice

@JsonClass(generateAdapter = true)
data class SensorDeviceApiResponse(
  var id: Long? = null,
  var name: String? = null,
  var lastMeasure: String? = null,
  var status: Int? = null,
  var unitId: Int? = null,
  var hasSensors: Boolean? = null
)

/**
 * Each missing field falls back to 0, an empty string or false, so SensorDevice never receives a
 * null.
 */
fun SensorDeviceApiResponse.convert() = SensorDevice(
  id = this.id ?: 0L,
  name = this.name ?: "",
  lastMeasure = this.lastMeasure ?: "",
  status = this.status ?: 0,
  unitId = this.unitId ?: 0,
  hasSensors = this.hasSensors ?: false
)
