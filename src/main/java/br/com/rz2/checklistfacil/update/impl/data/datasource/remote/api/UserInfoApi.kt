/*
 * Retrofit GET to /mobile/user-info that sends each map entry as a query parameter; the caller
 * runs the returned Call.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.api

import retrofit2.http.GET
import retrofit2.http.QueryMap

import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model.LoginResponse

import retrofit2.Call

interface UserInfoApi {

    @GET("/mobile/user-info")
    fun getUserInfo(@QueryMap params: Map<String, String>): Call<LoginResponse>
}
