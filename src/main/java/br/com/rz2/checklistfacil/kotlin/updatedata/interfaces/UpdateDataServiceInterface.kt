/*
 * Abstraction of the user-info request, returning an unexecuted Retrofit call or null.
 */
package br.com.rz2.checklistfacil.kotlin.updatedata.interfaces

import br.com.rz2.checklistfacil.network.retrofit.responses.LoginResponse
import retrofit2.Call

interface UpdateDataServiceInterface {
    fun getUserInfo(params: Map<String, String?>): Call<LoginResponse?>?
}
