/*
 * Retrofit interface that fetches the user configuration as a raw, unparsed response body.
 */
package br.com.rz2.checklistfacil.session.config.data

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

interface UserConfigAPI {
    @GET("/api/mobile/v2/user/config")
    suspend fun getConfig(): Response<ResponseBody>
}
