/*
 * Builds the objects the actions feature is made of: repositories, mappers, an authenticated HTTP
 * client, a Retrofit instance, and the API and data sources built on it. Data flows from the
 * OkHttpClient into the Retrofit built with it. Retrofit creates ResponsibleApi, which feeds
 * ActionsRemoteDataSourceImpl, and ActionsRepositoryImpl combines that remote source with the
 * local ActionDatasource. The two nested annotations mark the client and Retrofit providers and
 * the parameters that take them. Every provider builds a new object on each call, and the class
 * holds no state.
 */
package br.com.rz2.checklistfacil.features.actions.domain.di

import actions.ActionDatasource
import actions.ActionRepository
import actions.ActionRepositoryImpl
import android.content.Context
import crypto.TokenEncoder
import br.com.rz2.checklistfacil.data.remote.actions.ActionModuleService
import br.com.rz2.checklistfacil.data.remote.actions.ActionModuleServiceImpl
import br.com.rz2.checklistfacil.data.remote.actions.ActionsRemoteDataSource
import br.com.rz2.checklistfacil.data.remote.actions.ActionsRemoteDataSourceImpl
import br.com.rz2.checklistfacil.data.remote.actions.ResponsibleApi
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ActionEntityToModelMapper
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleDtoToModelMapper
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleEntityToModelMapper
import br.com.rz2.checklistfacil.features.actions.domain.repository.ActionsRepository
import br.com.rz2.checklistfacil.features.actions.domain.repository.ActionsRepositoryImpl
import app.endpoints.ApiEndpoints
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import app.analytics2.ErrorLogger
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.session.SessionSettings

class ActionModule {
    fun providesRepository(dataSource: ActionDatasource): ActionRepository = ActionRepositoryImpl(dataSource)

    fun provideActionEntityToModelMapper(): ActionEntityToModelMapper = ActionEntityToModelMapper()

    /**
     * The connect, write and read timeouts are each 600 seconds, which is ten minutes.
     */
    @ActionOkHttpClient
    fun provideActionOkHttpClient(sessionRepository: SessionSettings, context: Context): OkHttpClient =
        OkHttpClient
            .Builder()
            .connectTimeout(timeout = 600, unit = TimeUnit.SECONDS)
            .writeTimeout(timeout = 600, unit = TimeUnit.SECONDS)
            .readTimeout(timeout = 600, unit = TimeUnit.SECONDS)
            .apply {
                // The interceptor runs on every request. Each time, it reads the token and user id
                // from the session settings and encodes them with a new TokenEncoder, so the
                // header follows the current session rather than the session at the time the
                // client was built. header() replaces any Authorization value the request already
                // had.
                addInterceptor(
                    Interceptor { chain ->
                        val newRequest =
                            chain
                                .request()
                                .newBuilder()
                                .header(
                                    "Authorization",
                                    "Bearer ${
                                        TokenEncoder(
                                            context = context,
                                        ).encode(
                                            token = sessionRepository.getLoggedUserTokenSync(),
                                            userId = sessionRepository.stringUserId,
                                        )
                                    }",
                                )

                        chain.proceed(newRequest.build())
                    },
                )
            }.build()

    /**
     * Retrofit asks converter factories in the order they were added, so NullOnConverterFactory is
     * asked first and wraps the Moshi converter added after it; the base URL is read from
     * ApiEndpoints once, when this instance is built.
     */
    @ActionRetrofit
    fun provideActionBaseRetrofit(
        @ActionOkHttpClient okHttpClient: OkHttpClient,
        baseUrlProvider: ApiEndpoints,
    ): Retrofit =
        Retrofit
            .Builder()
            .baseUrl(baseUrlProvider.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(NullOnConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()

    /**
     * This service is built from the session settings and the context alone, not from the Retrofit
     * instance above.
     */
    fun provideActionModuleService(
        sessionRepository: SessionSettings,
        context: Context,
    ): ActionModuleService = ActionModuleServiceImpl(sessionRepository, context)

    fun provideResponsibleEntityToModelMapper(): ResponsibleEntityToModelMapper = ResponsibleEntityToModelMapper()

    fun provideResponsibleDtoToModelMapper(): ResponsibleDtoToModelMapper = ResponsibleDtoToModelMapper()

    /**
     * Retrofit generates the ResponsibleApi implementation from its interface, and that
     * implementation uses the client and converters configured above.
     */
    fun provideResponsibleApi(
        @ActionRetrofit retrofit: Retrofit,
    ): ResponsibleApi = retrofit.create(ResponsibleApi::class.java)

    fun providesActionsRemoteDataSourceImpl(
        service: ResponsibleApi,
        logErrorService: ErrorLogger,
    ): ActionsRemoteDataSource = ActionsRemoteDataSourceImpl(service, logErrorService)

    /**
     * The remote source and the local datasource feed one repository.
     */
    fun providesActionsRepositoryImpl(
        actionsLocalDataSource: ActionDatasource,
        actionsRemoteDataSource: ActionsRemoteDataSource,
    ): ActionsRepository = ActionsRepositoryImpl(actionsLocalDataSource, actionsRemoteDataSource)

    /**
     * BINARY retention keeps these annotations in the class files but does not make them visible
     * to reflection at runtime.
     */
    @Retention(AnnotationRetention.BINARY)
    annotation class ActionOkHttpClient

    @Retention(AnnotationRetention.BINARY)
    annotation class ActionRetrofit

    // Yields null for empty response bodies instead of handing them to the next converter.
    class NullOnConverterFactory : Converter.Factory() {
        /**
         * Returns a converter for every body type, so this factory is involved in every response
         * converted by this Retrofit instance.
         */
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit,
        ): Converter<ResponseBody, *>? {
            // Finds the converter registered after this factory, Moshi here, once per type when
            // the converter is created and not once per response.
            val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
            // Only a declared length of exactly 0 gives null. contentLength reports an unknown
            // length as -1, and such bodies still go to the delegate.
            return Converter { body ->
                if (body.contentLength() == 0L) null else delegate.convert(body)
            }
        }
    }
}
