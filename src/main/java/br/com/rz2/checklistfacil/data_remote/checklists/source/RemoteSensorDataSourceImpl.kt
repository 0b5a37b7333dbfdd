/*
 * Fetches sensor measurements, sensor units and sensor devices from a remote service and maps each
 * response into cache-layer models, with each request exposed as a cold Flow. Every method reads
 * the logged-in user's token from session settings and makes a blocking execute() call inside the
 * flow builder, so the call runs on the collecting coroutine's thread. It then converts the body
 * with convert(). The result is kept in a nullable local and emitted only after the try block, so
 * a failure leaves it null and nothing is emitted.
 */
package br.com.rz2.checklistfacil.data_remote.checklists.source

import android.util.Log
import app.analytics2.ErrorLogger
import app.cache.sensor.SensorDevice
import app.cache.sensor.SensorDeviceUnit
import app.cache.sensor.SensorDeviceUnitMeasurement
import app.session.SessionSettings
import br.com.rz2.checklistfacil.data_remote.checklists.apiservice.SensorCentersRequest
import br.com.rz2.checklistfacil.data_remote.checklists.apiservice.SensorCentersSensorsRequest
import br.com.rz2.checklistfacil.data_remote.checklists.apiservice.SensorService
import br.com.rz2.checklistfacil.data_remote.checklists.apiservice.convert
import br.com.rz2.checklistfacil.data_repository.checklists.data_source.remote.RemoteSensorDataSource
import core.result.AppError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import java.io.IOException

/**
 * Each method emits at most one value; any fetch failure is logged and swallowed, so collectors then see
 * completion with no emission.
 */
class RemoteSensorDataSourceImpl(
    private val sensorService: SensorService,
    private val sessionRepository: SessionSettings,
    private val logErrorService: ErrorLogger
) : RemoteSensorDataSource {

    override fun getSensorDeviceUnitMeasurement(id: Int): Flow<SensorDeviceUnitMeasurement> = flow {
        var measurement: SensorDeviceUnitMeasurement? = null
        try {
            // A null or non-String token makes this cast throw, and the catch below logs it, so
            // the flow completes empty.
            val accessToken =
                sessionRepository.loggedUserAuthorizationToken.first() as String
            val response =
                sensorService.getSensorDeviceUnitMeasurement(accessToken, id).execute()

            // A non-success response is logged here and then again by the catch block with the
            // thrown message, so it produces two log entries.
            if (!response.isSuccessful) {
                logErrorService.logError(
                    "NetWork Error",
                    "Could not fetch sensor device unit measurement",
                    "/api/mobile/v2/sensor-centers/sensors/{id}/measurement"
                )
                throw AppError.NetworkError(IOException("Could not fetch sensor device unit measurement"))
            }

            // A successful response with no body is treated as a failure here, whereas the list
            // methods below turn a missing body into an empty list.
            val body = response.body() ?: throw AppError.NetworkError(
                IOException("Could not fetch sensor device unit measurement")
            )

            measurement = body.convert()
        } catch (e: Exception) {
            // Cancellation is rethrown so that cancelling the collector still stops the flow
            // instead of being logged as a network error.
            if (e is CancellationException) throw e
            logErrorService.logError(
                "NetWork Error",
                e.localizedMessage.orEmpty(),
                "/api/mobile/v2/sensor-centers/sensors/{id}/measurement"
            )
            e.printStackTrace()
        }
        // Emitting outside the try keeps exceptions thrown by downstream collectors from being
        // caught and logged as fetch errors.
        measurement?.let { emit(it) }
    }

    override fun getSensorDeviceUnits(
        sensorCenterId: Int,
        type: Int,
        page: Int,
        limit: Int
    ): Flow<List<SensorDeviceUnit>> = flow {
        var sensorDevices: List<SensorDeviceUnit>? = null
        try {
            val accessToken =
                sessionRepository.loggedUserAuthorizationToken.first() as String
            // The request filters on a single type, wrapped as a one-element list.
            val payload = SensorCentersSensorsRequest(
                sensorCenterId,
                listOf(type),
                null
            )
            val response = sensorService.getSensorCentersSensors(
                accessToken,
                payload,
                page,
                limit
            ).execute()

            if (!response.isSuccessful) {
                throw AppError.NetworkError(IOException("Could not fetch sensor device units"))
            }

            val body = response.body()
            // A missing body or missing data yields an empty list, so a successful response always
            // emits, even when there are no units.
            sensorDevices = body?.data?.map { it.convert() } ?: emptyList()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logErrorService.logError(
                "NetWork Error",
                e.localizedMessage.orEmpty(),
                "/api/mobile/v2/sensor-centers/sensors"
            )
            e.printStackTrace()
        }
        sensorDevices?.let { emit(it) }
    }

    override fun getSensorDevices(
        unitId: Long,
        page: Int,
        limit: Int
    ): Flow<List<SensorDevice>> = flow {
        var sensorDevices: List<SensorDevice>? = null

        try {
            val accessToken =
                sessionRepository.loggedUserAuthorizationToken.first() as String

            // The unit id is sent as a one-element list.
            val payload = SensorCentersRequest(
                listOf(unitId),
                listOf(1),
                true
            )

            val response = sensorService.getSensorCenters(
                accessToken,
                page,
                limit,
                payload
            ).execute()

            if (!response.isSuccessful) {
                // Parsing the error body is best effort. If the body is not JSON, for example
                // plain text, JSONObject throws, that failure is logged here, and the NetworkError
                // below is still thrown.
                try {
                    val gson = response.errorBody()?.string() ?: "Erro desconhecido"
                    println("Erro: $gson")

                    val errorResponse = JSONObject(gson)
                    // optString returns the fallback text when the JSON has no "error" key.
                    val errorMessage = errorResponse.optString("error", "Mensagem de erro não disponível")

                    Log.e("teste", "teste $errorMessage")
                } catch (e: Exception) {
                    logErrorService.logError(
                        "NetWork Error",
                        e.localizedMessage.orEmpty(),
                        "/api/mobile/v2/sensor-centers"
                    )
                    e.printStackTrace()
                }

                // This exception is caught by the outer handler, so one failed response can be
                // logged twice.
                throw AppError.NetworkError(IOException("Could not fetch sensor devices"))
            }

            val body = response.body()
            // As in getSensorDeviceUnits, a null body or null data emits an empty list rather than
            // nothing.
            sensorDevices = body?.data?.map { it.convert() } ?: emptyList()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logErrorService.logError(
                "NetWork Error",
                e.localizedMessage.orEmpty(),
                "/api/mobile/v2/sensor-centers"
            )
            e.printStackTrace()
        }
        sensorDevices?.let { emit(it) }
    }
}
