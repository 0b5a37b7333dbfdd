/*
 * Immutable record of one sensor device; only lastMeasure may be null.
 */
package app.cache.sensor

data class SensorDevice(
    val id: Long,
    val name: String,
    val lastMeasure: String?,
    val status: Int,
    val unitId: Int,
    val hasSensors: Boolean
)
