/*
 * Relative paths for the sensor endpoints used by SensorService, resolved against the Retrofit
 * base URL.
 */
package br.com.rz2.checklistfacil.data_remote.checklists.apiservice

const val SENSOR_CENTERS_ENDPOINT: String = "/api/mobile/v2/sensor-centers"

const val SENSOR_CENTERS_SENSORS_ENDPOINT: String = "/api/mobile/v2/sensor-centers/sensors"

const val SENSOR_CENTERS_SENSORS_MEASUREMENT_ENDPOINT: String = "/api/mobile/v2/sensor-centers/sensors/{id}/measurement"
