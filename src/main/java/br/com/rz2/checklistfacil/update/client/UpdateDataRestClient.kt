/*
 * Builds the Retrofit instance for update calls against the given base URL, with Gson conversion
 * and RxJava 2 call adapters. It initializes the SSL context through MiscUtils before the HTTP
 * client is created, and that client allows 600 seconds each for connect, write and read.
 */
package br.com.rz2.checklistfacil.update.client

import br.com.rz2.checklistfacil.network.auth.interceptor.UnauthorizedInterceptor
import br.com.rz2.checklistfacil.network.retrofit.interceptor.AuthorizationInterceptor
import br.com.rz2.checklistfacil.network.retry.RetryInterceptor
import br.com.rz2.checklistfacil.update.client.interceptor.UpdateMetricsEventListener
import br.com.rz2.checklistfacil.utils.MiscUtils
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

open class UpdateDataRestClient(baseURL: String) {

	val retrofit: Retrofit

	init {
		MiscUtils.initializeSSLContext()

		retrofit = Retrofit.Builder()
			.baseUrl(baseURL)
			.addConverterFactory(GsonConverterFactory.create())
			.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
			.client(getHttpClient())
			.build()
	}

	/**
	 * Application interceptors run in the order they are added, so RetryInterceptor sees each
	 * request first and wraps UnauthorizedInterceptor and AuthorizationInterceptor; the event
	 * listener factory gives every call its own metrics listener.
	 */
	private fun getHttpClient(): OkHttpClient {
		return OkHttpClient.Builder()
			.connectTimeout(600, TimeUnit.SECONDS)
			.writeTimeout(600, TimeUnit.SECONDS)
			.readTimeout(600, TimeUnit.SECONDS)
			.eventListenerFactory(UpdateMetricsEventListener.FACTORY)
			.addInterceptor(RetryInterceptor()) // Retry interceptor
			.addInterceptor(UnauthorizedInterceptor())
			.addInterceptor(AuthorizationInterceptor())
			.build()
	}
}
