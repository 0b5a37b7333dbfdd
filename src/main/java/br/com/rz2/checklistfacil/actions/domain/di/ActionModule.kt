/*
 * Hilt module, installed in the singleton component, that wires the actions feature: mappers, the
 * local and remote data sources and repositories, and an authenticated HTTP stack. Remote calls go
 * from ResponsibleApi through the action Retrofit to the action OkHttpClient, whose interceptor
 * attaches a bearer token read from the session. The qualifiers keep this client and Retrofit
 * apart from other bindings of the same types. Singleton providers share one instance across the
 * component, while unscoped ones build a new object for each injection.
 */
package br.com.rz2.checklistfacil.actions.domain.di

import Zk.ResponseConverterFactory
import B7.BaseUrlProvider
import R7.SessionRepository
import I6.TokenEncoder
import z7.LogErrorService
import android.content.Context
import br.com.rz2.checklistfacil.actions.data.datasource.local.ActionsLocalDataSource
import br.com.rz2.checklistfacil.actions.data.datasource.remote.ActionsRemoteDataSource
import br.com.rz2.checklistfacil.actions.data.datasource.remote.ActionsRemoteDataSourceImpl
import br.com.rz2.checklistfacil.actions.data.datasource.remote.api.ResponsibleApi
import br.com.rz2.checklistfacil.actions.data.datasource.remote.util.ActionModuleService
import br.com.rz2.checklistfacil.actions.data.datasource.remote.util.ActionModuleServiceImpl
import br.com.rz2.checklistfacil.actions.data.repository.ActionsRepositoryImpl
import br.com.rz2.checklistfacil.actions.data.repository.local.ActionsLocalRepositoryImpl
import br.com.rz2.checklistfacil.actions.domain.mapper.ActionEntityToModelMapper
import br.com.rz2.checklistfacil.actions.domain.mapper.ResponsibleDtoToModelMapper
import br.com.rz2.checklistfacil.actions.domain.mapper.ResponsibleEntityToModelMapper
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsLocalRepository
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Qualifier
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

@Module
@InstallIn(SingletonComponent::class)
class ActionModule {

    /**
     * Unscoped, so each injection point receives its own mapper instance, as do the two mappers
     * below.
     */
    @Provides
    fun provideResponsibleEntityToModelMapper(): ResponsibleEntityToModelMapper = ResponsibleEntityToModelMapper()

    @Provides
    fun provideResponsibleDtoToModelMapper(): ResponsibleDtoToModelMapper = ResponsibleDtoToModelMapper()

    @Provides
    fun provideActionEntityToModelMapper(): ActionEntityToModelMapper = ActionEntityToModelMapper()

    /**
     * Unscoped: wraps whichever ActionsLocalDataSource the graph supplies, with a new repository
     * for each injection.
     */
    @Provides
    fun providesRepository(dataSource: ActionsLocalDataSource): ActionsLocalRepository {
        return ActionsLocalRepositoryImpl(dataSource)
    }

    @ActionOkHttpClient
    @Provides
    @Singleton
    fun provideActionOkHttpClient(sessionRepository: SessionRepository, context: Context): OkHttpClient {
        val requestInterceptor = object : Interceptor {
            override fun intercept(chain: Chain): Response {
                val original = chain.request()
                // The session is read inside intercept on every request, so a token change after
                // login takes effect without rebuilding the client.
                val id = sessionRepository.getStringUserId()
                // The token is encoded together with the user id, using a new encoder built for
                // each request.
                val token = TokenEncoder(context).encode(sessionRepository.getLoggedUserTokenSync(), id)

                val requestBuilder = original.newBuilder()
                    .header("Authorization", "Bearer $token")
                val request = requestBuilder.build()
                return chain.proceed(request)
            }
        }

        // Each of the three timeouts is 600 seconds, so a stalled connect, write or read can hold
        // a call for up to ten minutes.
        return OkHttpClient.Builder()
            .addInterceptor(requestInterceptor)
            .connectTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .build()
    }

    @ActionRetrofit
    @Provides
    @Singleton
    fun provideActionBaseRetrofit(
        @ActionOkHttpClient okHttpClient: OkHttpClient,
        baseUrlProvider: BaseUrlProvider
    ): Retrofit {
        // Retrofit asks converter factories in the order they were added, so
        // NullOnConverterFactory sees every response first and delegates non-empty bodies to the
        // factory after it.
        return Retrofit.Builder()
            .baseUrl(baseUrlProvider.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(NullOnConverterFactory())
            .addConverterFactory(ResponseConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideResponsibleApi(@ActionRetrofit retrofit: Retrofit): ResponsibleApi =
        retrofit.create(ResponsibleApi::class.java)

    @Provides
    fun provideActionModuleService(
        sessionRepository: SessionRepository,
        context: Context
    ): ActionModuleService {
        return ActionModuleServiceImpl(sessionRepository, context)
    }

    @Provides
    @Singleton
    fun providesActionsRemoteDataSourceImpl(
        service: ResponsibleApi,
        logErrorService: LogErrorService,
    ): ActionsRemoteDataSource {
        // One remote data source, holding the API and the error-logging service, serves the whole
        // component.
        return ActionsRemoteDataSourceImpl(service, logErrorService)
    }

    @Provides
    @Singleton
    fun providesActionsRepositoryImpl(
        actionsLocalDataSource: ActionsLocalDataSource,
        actionsRemoteDataSource: ActionsRemoteDataSource
    ): ActionsRepository {
        return ActionsRepositoryImpl(
            actionsLocalDataSource = actionsLocalDataSource,
            actionsRemoteDataSource = actionsRemoteDataSource
        )
    }

    /**
     * Selects this module's Retrofit in provideResponsibleApi.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class ActionRetrofit

    /**
     * Ties the authenticated client to provideActionBaseRetrofit.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class ActionOkHttpClient

    // Yields null for empty response bodies instead of handing them to the next converter.
    class NullOnConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            // nextResponseBodyConverter skips this factory and returns the converter of the next
            // registered factory that can handle the type.
            val delegate: Converter<ResponseBody, Any> =
                retrofit.nextResponseBodyConverter(
                    this,
                    type,
                    annotations
                )
            return Converter<ResponseBody, Any?> { body ->
                if (body.contentLength() == 0L) {
                    null
                } else delegate.convert(body)
            }
        }
    }
}
