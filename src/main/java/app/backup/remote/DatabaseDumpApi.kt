/*
 * Declares Retrofit calls that fetch a dump address and then PUT raw database bytes to a given
 * URL.
 */
package app.backup.remote

import br.com.rz2.checklistfacil.dump.data.datasource.model.DumpUrlResponse

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url

interface DatabaseDumpApi {

    @GET("/api/mobile/v2/url/dump-database")
    suspend fun fetchDumpUrl(): Response<DumpUrlResponse>

    /**
     * With no path here, the url argument gives the full target address, and the RequestBody is
     * sent unchanged as the payload.
     */
    @PUT
    suspend fun uploadDatabase(
        @Url url: String,
        @Body request: RequestBody
    ): Response<Unit>
}
