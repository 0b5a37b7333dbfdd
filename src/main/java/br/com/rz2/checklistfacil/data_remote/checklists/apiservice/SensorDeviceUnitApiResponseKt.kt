/*
 * Maps the network response for a sensor unit onto the cache-layer SensorDeviceUnit model.
 */
package br.com.rz2.checklistfacil.data_remote.checklists.apiservice

import app.cache.sensor.SensorDeviceUnit

/**
 * Copies all eight fields one to one, with no conversion or defaulting.
 */
fun SensorDeviceUnitApiResponse.convert(): SensorDeviceUnit {
    return SensorDeviceUnit(
        id = this.id,
        name = this.name,
        lowerMargin = this.lowerMargin,
        upperMargin = this.upperMargin,
        measurementType = this.measurementType,
        lastValue = this.lastValue,
        lastValueAt = this.lastValueAt,
        sensorCenterId = this.sensorCenterId
    )
}
