/*
 * Turns an item answer with sensor data into a JSON string. It picks one of two SensorParamsAux
 * shapes based on manualCompletion, then serializes the result through Gson.
 */
package br.com.rz2.checklistfacil.kotlin.utils

import br.com.rz2.checklistfacil.entity.ItemAnswerWithSensorsResponse
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date
import validation.brazil.toIsoOffsetString

@Instrumented
class SensorItemToAuxMapper {
    fun mapFrom(itemAnswerWithSensorsResponse: ItemAnswerWithSensorsResponse): String {

        val sensorCenter = SensorCenterAux(
            itemAnswerWithSensorsResponse.sensorDeviceId,
            itemAnswerWithSensorsResponse.sensorDeviceName)

        // A null unit name becomes an empty string, while the device name stays nullable.
        val sensor = (SensorAux(
            itemAnswerWithSensorsResponse.sensorDeviceUnitId,
            itemAnswerWithSensorsResponse.sensorDeviceUnitName ?: ""))

        // Manual answers carry only the value and the flag, and default Gson leaves their null
        // fields out of the JSON.
        val sensorParamsAux = if (itemAnswerWithSensorsResponse.manualCompletion) {
            SensorParamsAux(
                itemAnswerWithSensorsResponse.response,
                itemAnswerWithSensorsResponse.manualCompletion
            )
        } else {
            // Sensor readings add measuredAt, which Date reads as epoch milliseconds, plus the
            // device and the unit.
            SensorParamsAux(
                itemAnswerWithSensorsResponse.response,
                itemAnswerWithSensorsResponse.manualCompletion,
                measuredAt = Date(itemAnswerWithSensorsResponse.measuredAt.toLong()).toIsoOffsetString(),
                sensorCenter = sensorCenter,
                sensor = sensor
            )
        }

        return com.newrelic.agent.android.instrumentation.GsonInstrumentation.toJson(Gson(),sensorParamsAux)
    }
}
