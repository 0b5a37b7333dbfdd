/*
 * Declares local storage access for item answers that carry sensor data. Lookups go by item
 * response id, either as a Flow or as a nullable direct value, or by item plus checklist response.
 * A save emits a Long.
 */
package br.com.rz2.checklistfacil.data_repository.checklists.data_source.local

import kotlinx.coroutines.flow.Flow
import app.cache.sensor.ItemAnswerWithSensorsResponse

interface LocalSensorDataSource {
    fun getSensorResponseByItemResponseId(itemResponseId: Long): Flow<ItemAnswerWithSensorsResponse>
    fun getSensorDataByItemIdAndChecklistResponseId(itemId: Long, checklistResponseId: Long): ItemAnswerWithSensorsResponse?
    fun getSensorDataByItemReponseId(itemResponseId: Long): ItemAnswerWithSensorsResponse?
    fun saveSensorResponse(item: ItemAnswerWithSensorsResponse, itemId: Long, checklistResponseId: Long): Flow<Long>
}
