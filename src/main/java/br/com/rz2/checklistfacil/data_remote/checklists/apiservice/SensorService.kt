/*
 * Declares the Retrofit calls for sensor data: a paged list of sensor centers, a paged list of
 * their sensors, and one sensor's measurement. Each call sends the Authorization header as given
 * and returns an unexecuted Call, so the caller chooses how to run it.
 */
package br.com.rz2.checklistfacil.data_remote.checklists.apiservice

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SensorService {

    /**
     * Paging goes in the query string while the request filters go in the POST body.
     */
    @POST(SENSOR_CENTERS_ENDPOINT)
    fun getSensorCenters(
        @Header("Authorization") authorizationToken: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Body jsonArray: SensorCentersRequest
    ): Call<GetSensorDevicesApiResponse>

    @POST(SENSOR_CENTERS_SENSORS_ENDPOINT)
    fun getSensorCentersSensors(
        @Header("Authorization") authorization: String,
        @Body jsonArray: SensorCentersSensorsRequest,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Call<GetSensorDeviceUnitsApiResponse>

    /**
     * id fills the {id} segment of the measurement path.
     */
    @GET(SENSOR_CENTERS_SENSORS_MEASUREMENT_ENDPOINT)
    fun getSensorDeviceUnitMeasurement(
        @Header("Authorization") authorization: String,
        @Path("id") id: Int
    ): Call<GetSensorDeviceUnitMeasurementApiResponse>
}
