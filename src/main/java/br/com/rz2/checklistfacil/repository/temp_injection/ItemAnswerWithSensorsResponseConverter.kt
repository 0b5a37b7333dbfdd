package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.entity.ItemAnswerWithSensorsResponse
import br.com.rz2.checklistfacil.entity.ItemResponse
import app.cache.sensor.ItemAnswerWithSensorsResponse as ItemAnswerWithSensorsResponse2

/**
 * Maps a stored sensor reading of an item response to the model the sensor use cases work on; the
 * int ids widen to Long.
 */
fun ItemAnswerWithSensorsResponse.convert(): ItemAnswerWithSensorsResponse2 = ItemAnswerWithSensorsResponse2(
    id = id.toLong(),
    itemResponseId = itemResponseId.toLong(),
    sensorDeviceId = sensorDeviceId.toLong(),
    sensorDeviceName = sensorDeviceName,
    sensorDeviceUnitId = sensorDeviceUnitId.toLong(),
    sensorDeviceUnitName = sensorDeviceUnitName,
    measuredAt = measuredAt,
    response = response,
    manualCompletion = manualCompletion,
)

/**
 * Maps the model back to the stored row. The item response is stored as a foreign reference,
 * which needs only its id; unset ids are stored as 0.
 */
fun ItemAnswerWithSensorsResponse2.convert(): ItemAnswerWithSensorsResponse = ItemAnswerWithSensorsResponse(
    (id ?: 0).toInt(),
    (itemResponseId ?: 0).toInt(),
    (sensorDeviceId ?: 0).toInt(),
    sensorDeviceName,
    (sensorDeviceUnitId ?: 0).toInt(),
    sensorDeviceUnitName,
    measuredAt,
    response,
    ItemResponse().also { it.id = (itemResponseId ?: 0).toInt() },
    manualCompletion,
)
