package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.api

import al.f_2
import al.u_2

import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model.LoginResponse

import retrofit2.d_2

interface UserInfoApi {

    /**
     * Every entry in params is sent as a query parameter on this request.
     */
    @f_2("/mobile/user-info")
    fun getUserInfo(@u_2 params: Map<String, String>): d_2<LoginResponse>
}
