/*
 * Maps the API measurement to the cache model, running measuredAt through parseIsoToDate and
 * passing value unchanged.
 */
package br.com.rz2.checklistfacil.data_remote.checklists.apiservice

import app.cache.sensor.SensorDeviceUnitMeasurement
import validation.brazil.parseIsoToDate

fun GetSensorDeviceUnitMeasurementApiResponse.convert() = SensorDeviceUnitMeasurement(
    measuredAt = measuredAt.parseIsoToDate(),
    value = value
)
