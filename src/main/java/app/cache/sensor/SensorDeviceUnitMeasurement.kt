/*
 * Pairs a measured value with its time; either may be null.
 */
package app.cache.sensor

import java.util.Date

data class SensorDeviceUnitMeasurement(
    val measuredAt: Date?,
    val value: Double?
)
