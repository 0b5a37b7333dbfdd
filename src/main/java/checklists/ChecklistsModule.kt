/*
 * Sets up the network chain behind the web-started checklist list: an OkHttpClient adding an
 * Authorization header, a Retrofit instance built on it with Moshi, the EvaluationApi created from
 * that Retrofit, a remote source over the API, and a PageSource over the remote source. None of
 * the providers has a scope annotation, so Hilt builds a new instance for every injection in the
 * ViewModel component.
 */
package checklists

import android.content.Context
import app.analytics2.ErrorLogger
import app.checklist.started.StartedChecklistRemoteDataSourceImpl
import app.checklist.started.StartedChecklistRepositoryImpl
import app.endpoints.ApiEndpoints
import app.evaluations.api.EvaluationApi
import app.session.SessionSettings
import crypto.TokenEncoder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import java.util.concurrent.TimeUnit
import mapper.ChecklistMapper
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import paging.PageSource
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import update.remote.UpdateRemoteSource

/**
 * The chain behind the checklists started or continued on the web: remote data source on the
 * evaluations API, and the Retrofit and client that API runs on.
 */
@Module
@InstallIn(ViewModelComponent::class)
class ChecklistsModule {

    /**
     * Whatever asks for UpdateRemoteSource in this component gets
     * StartedChecklistRemoteDataSourceImpl, built with the mapper provided at the end of this
     * module.
     */
    @Provides
    fun providesChecklistsRemoteDataSourceImpl(
        service: EvaluationApi,
        mapper: ChecklistMapper,
        logErrorService: ErrorLogger
    ): UpdateRemoteSource = StartedChecklistRemoteDataSourceImpl(service, mapper, logErrorService)

    /**
     * GetStartedOnWebChecklistsUseCase takes a PageSource, and in this component that request is
     * met by this repository over the remote source.
     */
    @Provides
    fun providesStartedChecklistRepository(remoteSource: UpdateRemoteSource): PageSource =
        StartedChecklistRepositoryImpl(remoteSource)

    /**
     * retrofit.create builds the implementation at runtime from the annotations on EvaluationApi.
     */
    @Provides
    fun provideChecklistsApi(retrofit: Retrofit): EvaluationApi = retrofit.create(EvaluationApi::class.java)

    /**
     * Relative endpoint paths resolve against baseUrl; Retrofit's baseUrl call throws if that
     * URL's path does not end with a slash.
     */
    @Provides
    fun provideChecklistBaseRetrofit(okHttpClient: OkHttpClient, baseUrlProvider: ApiEndpoints): Retrofit =
        Retrofit
            .Builder()
            .baseUrl(baseUrlProvider.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create())
            .build()

    /**
     * The bearer header is rebuilt on every request, so a token change in the session is picked up
     * without recreating the client.
     */
    @Provides
    fun provideChecklistOkHttpClient(sessionRepository: SessionSettings, context: Context): OkHttpClient =
        OkHttpClient
            .Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(
                Interceptor { chain ->
                    val newRequest = chain
                        .request()
                        .newBuilder()
                        .header(
                            "Authorization",
                            "Bearer ${
                                TokenEncoder(context = context).encode(
                                    token = sessionRepository.getLoggedUserTokenSync(),
                                    userId = sessionRepository.stringUserId,
                                )
                            }",
                        )
                    // header replaces any Authorization already on the request rather than adding
                    // a second one; the token and user id are read on the thread running the
                    // request.
                    chain.proceed(newRequest.build())
                },
            )
            .build()

    /**
     * Without a scope, each injection gets its own ChecklistMapper.
     */
    @Provides
    fun providesStartedChecklistResponseDataMapper(): ChecklistMapper = ChecklistMapper()
}
