/*
 * Builds a fresh ResponsibleApi on each call, taking the host from the session's tenant settings
 * and adding a Bearer Authorization header to every request sent through the built client.
 */
package br.com.rz2.checklistfacil.actions.data.datasource.remote.util

import Ak.B_2
import Ak.w_2
import Ak.z_2

import R7.a_2

import android.content.Context

import bk.h_2

import br.com.rz2.checklistfacil.actions.data.datasource.remote.api.ResponsibleApi

import retrofit2.y_2

class ActionModuleServiceImpl(
    private val sessionRepository: a_2,
    private val context: Context
) : ActionModuleService {

    // Tenant companies get their company id as a host prefix
    private fun buildUrl(): String {
        val host = String.format(
            "https://%sapp.actions-host.example",
            if (sessionRepository.companyTenant) sessionRepository.companyId else ""
        )
        return host
    }

    override suspend fun actionService(): ResponsibleApi {
        // The token is computed once per actionService call and captured by the header lambda, so
        // all requests through the returned API share it.
        val token = I6.a_2(context)
            .b(h_2.S(sessionRepository.loggedUserToken), sessionRepository.stringUserId)

        val url = buildUrl()

        val builder = z_2.a_2()
        builder.a(w_2 { chain ->
            val request: B_2.a_2 = chain.request().i().d("Authorization", "Bearer $token")
            val requestMain = request.b()
            chain.a(requestMain)
        })

        val clientHttp = builder.c()

        val retrofit = y_2.b_2()
            .g(clientHttp)
            .d(url)
            .e()

        return retrofit.b(ResponsibleApi::class.java)
    }


}
