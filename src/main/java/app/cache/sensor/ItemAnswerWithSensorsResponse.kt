/*
 * Holds one sensor-linked answer to a checklist item; every field is optional, measuredAt stays
 * text, and manualCompletion defaults to false.
 */
package app.cache.sensor

data class ItemAnswerWithSensorsResponse(
    val id: Long? = null,
    val itemResponseId: Long? = null,
    val sensorDeviceId: Long? = null,
    val sensorDeviceName: String? = null,
    val sensorDeviceUnitId: Long? = null,
    val sensorDeviceUnitName: String? = null,
    val measuredAt: String? = null,
    val response: String? = null,
    val manualCompletion: Boolean = false
)
