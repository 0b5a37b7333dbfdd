/*
 * Provides the objects used to fetch user info for the update feature. An authenticated OkHttp
 * client feeds a Retrofit instance. That instance creates UserInfoApi, which goes with the mapper
 * into LoginRemoteDataSourceImpl, which backs LoginRepositoryImpl. The qualifier annotations keep
 * this client and Retrofit instance apart from others of the same type.
 */
package br.com.rz2.checklistfacil.update.impl.domain.di

import app.endpoints.ApiEndpoints
import app.session.SessionSettings
import crypto.TokenEncoder
import android.content.Context
import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.LoginRemoteDataSource
import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.api.UserInfoApi
import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.mapper.SessionResponseDataMapper
import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.mapper.SessionResponseDataMapperImpl
import br.com.rz2.checklistfacil.update.impl.data.repository.LoginRepositoryImpl
import br.com.rz2.checklistfacil.update.impl.data.repository.remote.LoginRemoteDataSourceImpl
import br.com.rz2.checklistfacil.update.impl.domain.repository.LoginRepository
import okhttp3.Interceptor
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.analytics2.ErrorLogger
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

class UpdateDataModule {

    @UpdateDataRetrofit
    fun provideUpdateDataBaseRetrofit(
        @UpdateDataOkHttpClient okHttpClient: okhttp3.OkHttpClient,
        baseUrlProvider: ApiEndpoints
    ): Retrofit {
        // Converter factories are consulted in the order added. NullOnConverterFactory therefore
        // sees every response type first and hands non-empty bodies on to the Moshi converter.
        return Retrofit.Builder()
            .baseUrl(baseUrlProvider.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(NullOnConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
    }

    @UpdateDataOkHttpClient
    fun provideUpdateDataOkHttpClient(
        sessionRepository: SessionSettings,
        context: Context,
    ): okhttp3.OkHttpClient {
        // Each timeout is 600 seconds, which is ten minutes per connect, read or write.
        return okhttp3.OkHttpClient.Builder()
            .connectTimeout(600, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain ->
                val bearerToken = sessionRepository.getLoggedUserTokenSync()
                val token = TokenEncoder(context).encode(bearerToken, sessionRepository.stringUserId)
                val request = chain.request()
                // header() replaces any Authorization header already on the request instead of
                // adding a second one.
                val updatedRequest = request.newBuilder()
                    .header("Authorization", "Bearer $token")
                    .build()
                chain.proceed(updatedRequest)
            })
            .build()
    }

    /**
     * The qualifier makes this API use the authenticated client and the empty-body handling above.
     */
    fun provideUserInfoApi(@UpdateDataRetrofit retrofit: Retrofit): UserInfoApi {
        return retrofit.create(UserInfoApi::class.java)
    }

    fun providesLoginRemoteDataSource(
        context: Context,
        service: UserInfoApi,
        mapper: SessionResponseDataMapper,
        logErrorService: ErrorLogger,
    ): LoginRemoteDataSource = LoginRemoteDataSourceImpl(context, service, mapper, logErrorService)

    fun providesLoginRepository(
        remoteDataSource: LoginRemoteDataSource,
    ): LoginRepository = LoginRepositoryImpl(remoteDataSource)

    fun providesSessionResponseDataMapper(): SessionResponseDataMapper {
        return SessionResponseDataMapperImpl()
    }

    /**
     * BINARY retention keeps these qualifiers in class files but not visible to runtime
     * reflection.
     */
    @Retention(AnnotationRetention.BINARY)
    annotation class UpdateDataRetrofit

    @Retention(AnnotationRetention.BINARY)
    annotation class UpdateDataOkHttpClient

    // Returns null for empty response bodies instead of handing them to the next converter
    class NullOnConverterFactory: Converter.Factory() {
        /**
         * A body with Content-Length 0 converts to null. With Retrofit, body() is then null, and
         * LoginRemoteDataSourceImpl treats that as a failed fetch. A length of -1 (unknown) is
         * still passed to the delegate.
         */
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit,
        ): Converter<ResponseBody, *>? {
            // nextResponseBodyConverter skips this factory and returns the next one able to handle
            // the type, here Moshi's.
            val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)

            return Converter<ResponseBody, Any> { value ->
                if (value.contentLength() == 0L) null else delegate.convert(value)
            }
        }
    }
}
