/*
 * Wires the app's HTTP stack for Dagger: one OkHttpClient that adds a bearer token to requests,
 * three Retrofit instances that differ only by base URL and qualifier, and Retrofit service
 * interfaces created from whichever instance their qualifier names. Each Retrofit puts
 * NullOnConverterFactory ahead of Moshi, so empty bodies decode to null and all others go to
 * Moshi. The module also supplies location tools: a Geocoder, a fused location client and a
 * high-accuracy LocationRequest. No provider has a scope annotation, so Dagger runs it again for
 * each injection and builds fresh clients and Retrofit instances each time.
 */
package br.com.rz2.checklistfacil.data_remote.injection

import android.content.Context
import android.location.Geocoder
import app.endpoints.ApiEndpoints
import auth.TokenProvider
import br.com.rz2.checklistfacil.data_remote.checklists.apiservice.SensorService
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartBarService
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartComboService
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartDonutService
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartGaugeService
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartNumberService
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.DashboardService
import br.com.rz2.checklistfacil.data_remote.networking.login.LoginService
import br.com.rz2.checklistfacil.data_remote.networking.sync.SyncFileService
import br.com.rz2.checklistfacil.data_remote.networking.sync.SyncPayloadService
import br.com.rz2.checklistfacil.data_remote.networking.workflows.WorkflowsService
import br.com.rz2.checklistfacil.utils.Constant
import br.com.rz2.checklistfacil.utils.Preferences
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import dagger.Module
import dagger.Provides
import java.lang.reflect.Type
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Qualifier
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class NetWorkModule {

    /**
     * The three qualifiers tell apart Retrofit bindings that share one type; without them Dagger
     * would report duplicate Retrofit bindings.
     */
    @Retention(AnnotationRetention.BINARY)
    @Qualifier
    annotation class BaseRetrofit

    @Retention(AnnotationRetention.BINARY)
    @Qualifier
    annotation class SyncFileRetrofit

    @Retention(AnnotationRetention.BINARY)
    @Qualifier
    annotation class ApiMobileRetrofit

    @Provides
    fun provideLoginService(@BaseRetrofit retrofit: Retrofit): LoginService {
        return retrofit.create(LoginService::class.java)
    }

    /**
     * Sync files go through the Retrofit built on the media base URL, not the main one.
     */
    @Provides
    fun provideSyncFileService(@SyncFileRetrofit retrofit: Retrofit): SyncFileService {
        return retrofit.create(SyncFileService::class.java)
    }

    @Provides
    fun provideWorkflowsService(@BaseRetrofit retrofit: Retrofit): WorkflowsService {
        return retrofit.create(WorkflowsService::class.java)
    }

    @Provides
    fun provideDashboardService(@BaseRetrofit retrofit: Retrofit)
    : DashboardService { return retrofit.create(DashboardService::class.java) }

    @Provides
    fun provideChartBarService(@BaseRetrofit retrofit: Retrofit)
    : ChartBarService { return retrofit.create(ChartBarService::class.java) }

    @Provides
    fun provideChartComboService(@BaseRetrofit retrofit: Retrofit)
    : ChartComboService { return retrofit.create(ChartComboService::class.java) }

    @Provides
    fun provideChartDonutService(@BaseRetrofit retrofit: Retrofit)
    : ChartDonutService { return retrofit.create(ChartDonutService::class.java) }

    @Provides
    fun provideChartGaugeService(@BaseRetrofit retrofit: Retrofit)
    : ChartGaugeService { return retrofit.create(ChartGaugeService::class.java) }

    @Provides
    fun provideChartNumberService(@BaseRetrofit retrofit: Retrofit)
    : ChartNumberService { return retrofit.create(ChartNumberService::class.java) }

    @Provides
    fun provideSyncPayloadService(@BaseRetrofit retrofit: Retrofit)
    : SyncPayloadService { return retrofit.create(SyncPayloadService::class.java) }

    /**
     * Sensor calls use the third Retrofit, whose base URL depends on the stored login environment.
     */
    @Provides
    fun provideSensorService(@ApiMobileRetrofit retrofit: Retrofit): SensorService { return retrofit.create(SensorService::class.java) }

    @SyncFileRetrofit
    @Provides
    fun provideSyncFileRetrofit(
        okHttpClient: OkHttpClient,
        baseUrlProvider: ApiEndpoints
    )
    : Retrofit {
        // Factory order matters: Retrofit asks converter factories in the order they were added,
        // so the null wrapper must come before Moshi to see responses first.
        return Retrofit.Builder()
            .baseUrl(baseUrlProvider.mediasBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(NullOnConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
    }

    @BaseRetrofit
    @Provides
    fun provideBaseRetrofit(
        okHttpClient: OkHttpClient,
        baseUrlProvider: ApiEndpoints
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrlProvider.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(NullOnConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
    }

    /**
     * Unlike the other two, this base URL is a fixed constant, not taken from ApiEndpoints; the
     * development login environment points it at its own API host, as Constant does for the others.
     */
    @ApiMobileRetrofit
    @Provides
    fun provideApiMobileRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Environment 0 selects the api-mobile constant, and any other value selects
        // Constant.BASE_URL_REST. The setting is read each time this provider runs.
        return Retrofit.Builder()
            .baseUrl(if (Preferences.getLoginEnvironment() == 0) BASE_URL_API_MOBILE else Constant.BASE_URL_REST)
            .client(okHttpClient)
            .addConverterFactory(NullOnConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
    }

    @Provides
    fun provideOkHttpClient(encrypter: TokenProvider): OkHttpClient {
        // Each timeout is 600 seconds, or ten minutes, for connecting, writing and reading alike.
        return OkHttpClient.Builder()
            .connectTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .addInterceptor {
                // Every request carries the decrypted user token as a bearer header.
                val builder: Request.Builder = it.request().newBuilder()
                // The token is read from TokenProvider on every request, so a changed token
                // applies without rebuilding the client; header() replaces any Authorization
                // header the caller already set.
                builder.header("Authorization", "Bearer ${encrypter.decryptedToken}")

                return@addInterceptor it.proceed((builder.build()))
            }.build()
    }

    // Yields null for empty response bodies instead of handing them to the next converter.
    class NullOnConverterFactory: Converter.Factory() {
        /**
         * Returns a wrapper for every response type. nextResponseBodyConverter skips this factory
         * and finds the next one that can handle the type, here Moshi, and throws if none can.
         */
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
                val delegate =
                    retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
                // Only a known length of exactly 0 maps to null; an unknown length, reported as
                // -1, still goes to the delegate.
                return Converter<ResponseBody, Any?> { body ->
                if (body.contentLength() == 0L) {
                    null
                } else delegate.convert(body)
                }
            }
    }

    @Provides
    fun provideGeoCoder(context: Context): Geocoder {
        // Addresses are localized with the device locale as read when this Geocoder is built.
        return Geocoder(context, Locale.getDefault())
    }

    @Provides
    fun provideFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(context)
    }

    @Provides
    fun provideLocationRequest() : LocationRequest {
        // Requests high-accuracy fixes every 100 ms, accepts updates as often as every 50 ms and
        // batches them for at most 100 ms.
        return LocationRequest.Builder(
            PRIORITY_HIGH_ACCURACY, 100L).apply {
            // Updates start without waiting for an accurate first fix.
            setWaitForAccurateLocation(false)
            setMinUpdateIntervalMillis(50L)
            setMaxUpdateDelayMillis(100L)
        }.build()
    }
}
