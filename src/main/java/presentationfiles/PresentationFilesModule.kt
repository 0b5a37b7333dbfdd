/*
 * Hilt module in ViewModelComponent that builds an AnswerSource in layers.
 * RecognizeImageRepositoryImpl wraps a remote data source, which wraps a Retrofit API, which runs
 * on a Moshi Retrofit over an OkHttpClient that signs every request. No provider carries a scope
 * annotation, so each injection builds its own chain, down to a new OkHttpClient.
 */
package presentationfiles

import android.content.Context
import app.checklist.answers.AnswerSource
import app.endpoints.ApiEndpoints
import app.recognizeimage.RecognizeImageApi
import app.recognizeimage.RecognizeImageRemoteDataSource
import app.recognizeimage.RecognizeImageRemoteDataSourceImpl
import app.recognizeimage.RecognizeImageRepositoryImpl
import app.session.SessionSettings
import crypto.TokenEncoder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The image recognition chain of the picture screens: repository, remote data source, API, and the
 * Retrofit and client it runs on.
 */
@Module
@InstallIn(ViewModelComponent::class)
class PresentationFilesModule {

    /**
     * Bound as AnswerSource, so consumers see only that interface and never the image recognition
     * class behind it.
     */
    @Provides
    fun providesRecognizeImageRepository(remoteDataSource: RecognizeImageRemoteDataSource): AnswerSource =
        RecognizeImageRepositoryImpl(remoteDataSource)

    /**
     * The remote data source receives the API from provideRecognizeImageApi and adds nothing else.
     */
    @Provides
    fun providesPresentationFilesRemoteDataSourceImpl(recognizeImageApi: RecognizeImageApi): RecognizeImageRemoteDataSource =
        RecognizeImageRemoteDataSourceImpl(recognizeImageApi)

    /**
     * retrofit.create builds the implementation from the interface's annotations; its relative
     * paths resolve against the base URL set in the Retrofit below.
     */
    @Provides
    fun provideRecognizeImageApi(retrofit: Retrofit): RecognizeImageApi =
        retrofit.create(RecognizeImageApi::class.java)

    /**
     * Retrofit's baseUrl throws if the URL's path does not end with a slash, so
     * ApiEndpoints.baseUrl must keep one. Moshi is the only converter, so every body of
     * RecognizeImageApi passes through it.
     */
    @Provides
    fun providePresentationFilesBaseRetrofit(okHttpClient: OkHttpClient, baseUrlProvider: ApiEndpoints): Retrofit =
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
    fun providePresentationFilesOkHttpClient(sessionRepository: SessionSettings, context: Context): OkHttpClient =
        OkHttpClient
            .Builder()
            .connectTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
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
                    // header replaces any Authorization the API call set, so the session token
                    // always wins. getLoggedUserTokenSync and the encoding run on OkHttp's thread
                    // for each request, before it is sent. With 600-second timeouts, connect,
                    // write and read each get ten minutes before the call fails.
                    chain.proceed(newRequest.build())
                },
            )
            .build()
}
