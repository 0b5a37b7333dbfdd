/*
 * Retrofit interface with three suspend endpoints under api/mobile/v2: one fetches a page of
 * catalog fields, one creates a record for a catalog, and one requests self-signed upload links.
 * Each returns the raw Response, so callers must check the status themselves.
 */
package app.product.data

import br.com.rz2.checklistfacil.product.data.model.CatalogFieldsResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CatalogApi {
    @GET("api/mobile/v2/catalog-fields/{catalogId}")
    suspend fun getCatalogFields(
        @Path("catalogId") catalogId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<CatalogFieldsResponse>

    /**
     * The body is sent as given; callers build and encode it.
     */
    @POST("api/mobile/v2/record/{catalogId}/create")
    suspend fun createRecord(
        @Path("catalogId") catalogId: Int,
        @Body body: RequestBody
    ): Response<ResponseBody>

    @POST("api/mobile/v2/record/self-signed-links")
    suspend fun createSelfSignedLink(
        @Body body: RequestBody
    ): Response<ResponseBody>
}
