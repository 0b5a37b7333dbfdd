/*
 * Immutable unit record; margins, last value and its time may be null.
 */
package app.cache.sensor

data class SensorDeviceUnit(
    val id: Int,
    val name: String,
    val lowerMargin: Double?,
    val upperMargin: Double?,
    val measurementType: Int,
    val lastValue: Double?,
    val lastValueAt: String?,
    val sensorCenterId: Int,
)
