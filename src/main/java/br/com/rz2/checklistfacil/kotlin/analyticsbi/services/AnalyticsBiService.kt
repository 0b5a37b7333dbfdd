/*
 * Builds a Retrofit client against the tenant's app URL and returns unexecuted Call objects for
 * the analytics BI endpoints. Each public method builds a fresh Retrofit and OkHttp client,
 * creates the AnalyticsBiRestInterface proxy from it and returns the call, which the caller must
 * execute or enqueue. If creating the proxy or the call throws, the error is saved to the database
 * along with the endpoint path, and null is returned.
 */
package br.com.rz2.checklistfacil.kotlin.analyticsbi.services

import android.os.StrictMode

import br.com.rz2.checklistfacil.kotlin.analyticsbi.interfaces.AnalyticsBiRestInterface
import br.com.rz2.checklistfacil.kotlin.analyticsbi.interfaces.AnalyticsBiServiceInterface
import br.com.rz2.checklistfacil.kotlin.analyticsbi.models.AnalyticsBiResponse
import br.com.rz2.checklistfacil.kotlin.analyticsbi.models.AnalyticsBiZohoUrlResponse
import br.com.rz2.checklistfacil.network.auth.interceptor.UnauthorizedInterceptor
import br.com.rz2.checklistfacil.network.retrofit.interceptor.AuthorizationInterceptor
import br.com.rz2.checklistfacil.network.retry.RetryInterceptor
import br.com.rz2.checklistfacil.utils.MiscUtils
import br.com.rz2.checklistfacil.utils.TenantUrlResolver

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AnalyticsBiService : AnalyticsBiServiceInterface {

    /**
     * OkHttp runs application interceptors in the order they are added, so RetryInterceptor sees
     * each request first and wraps the other two; every timeout is 360 seconds, which is six
     * minutes.
     */
    private fun getHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(360, TimeUnit.SECONDS)
            .writeTimeout(360, TimeUnit.SECONDS)
            .readTimeout(360, TimeUnit.SECONDS)
            .addInterceptor(RetryInterceptor())
            .addInterceptor(UnauthorizedInterceptor())
            .addInterceptor(AuthorizationInterceptor())
            .build()
    }

    private fun retrofit(): Retrofit {
        val policy =
            StrictMode.ThreadPolicy.Builder().permitAll().build()

        // Replaces the calling thread's StrictMode policy with one that permits everything, so
        // disk or network work on that thread is not flagged; the policy stays in place after this
        // method returns.
        StrictMode.setThreadPolicy(policy)

        return Retrofit.Builder()
            .baseUrl(TenantUrlResolver.getAppUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(getHttpClient())
            .build()
    }

    override fun getDashboardZohoUrl(workspace: String, dashboard: String): Call<AnalyticsBiZohoUrlResponse>? {
        val retrofit = retrofit()

        return try {
            val api = retrofit.create(AnalyticsBiRestInterface::class.java)
            api.getDashboardZohoUrl(workspace, dashboard)
        } catch (e: Exception) {
            // The endpoint is recorded as its path template with placeholders, not the actual
            // workspace and dashboard values.
            MiscUtils.saveErrorOnDatabase(
                "NetWork Error",
                e.localizedMessage,
                "/api/mobile/v1/analytics-bi/{workspace}/{dashboard}"
            )
            e.printStackTrace()
            null
        }
    }

    override fun getDashboards(): Call<AnalyticsBiResponse>? {
        val retrofit = retrofit()

        return try {
            val api = retrofit.create(AnalyticsBiRestInterface::class.java)
            api.getDashboards()
        } catch (e: Exception) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", e.localizedMessage, "/api/mobile/v1/analytics-bi")
            e.printStackTrace()
            null
        }
    }
}
