/*
 * Declares a Retrofit endpoint that posts a database backup URL with platform, device and origin
 * details as form fields. Only the HTTP status matters to callers.
 */
package app.backup.remote

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DatabaseBackupApi {

    /**
     * FormUrlEncoded sends each Field as a form pair in the POST body, and Response<Unit> ignores
     * any reply body.
     */
    @FormUrlEncoded
    @POST("/api/v1/sync/database-backup-url")
    suspend fun requestBackupUrl(
        @Field("platform") platform: String,
        @Field("device_id") deviceId: String,
        @Field("origin") origin: String,
        @Field("url") url: String
    ): Response<Unit>
}
