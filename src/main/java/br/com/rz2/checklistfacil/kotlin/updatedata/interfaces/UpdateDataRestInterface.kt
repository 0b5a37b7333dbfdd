/*
 * Retrofit contract for the user-info endpoint: a GET whose query string comes straight from the
 * caller's map.
 */
package br.com.rz2.checklistfacil.kotlin.updatedata.interfaces

import br.com.rz2.checklistfacil.network.retrofit.responses.LoginResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface UpdateDataRestInterface {
    @GET("/mobile/user-info")
    fun getUserInfo(@QueryMap params: Map<String, String?>): Call<LoginResponse?>?
}
