/*
 * Hilt module for the integrity network path. It builds a long-timeout client, a Retrofit whose
 * base URL depends on the stored login environment, and the IntegrityApi service created from that
 * Retrofit. None of the providers is scoped, so each injection builds a new client, Retrofit or
 * helper.
 */
package app.network.di

import android.content.Context
import app.integrity.IntegrityApi
import app.security.integrity.IntegrityTokenGeneratorUseCase
import app.security.integrity.IntegrityTokenGeneratorUseCaseImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import network.LocalPreferences
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * Reads the environment flag from the private preferences file; a missing key reads as 0 and
     * picks the first URL, while any other stored number picks the second.
     */
    private fun resolveBaseUrl(context: Context): String {
        val preferences = context.getSharedPreferences("PREFERENCES_FILE", Context.MODE_PRIVATE)
        val currentEnvironment = preferences.getInt("LOGIN_ENVIRONMENT", 0)

        return when (currentEnvironment) {
            0 -> "https://app.sample-host.example/"
            else -> "https://app-develop.sample-host.example/"
        }
    }

    /**
     * The preference is read each time a Retrofit is provided, so a changed environment applies
     * only to instances built afterwards.
     */
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient, @ApplicationContext context: Context): Retrofit {
        return Retrofit.Builder()
            .baseUrl(resolveBaseUrl(context))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
    }

    @Provides
    fun provideApiService(retrofit: Retrofit) = retrofit.create(IntegrityApi::class.java)

    @Provides
    fun providePreferencesStore(@ApplicationContext context: Context) : IntegrityTokenGeneratorUseCase {
        return IntegrityTokenGeneratorUseCaseImpl(context = context)
    }

    /**
     * Plain client without interceptors that waits up to 600 seconds to connect, write or read.
     */
    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    fun provideLocalStore(@ApplicationContext context: Context) : LocalPreferences {
        return LocalPreferences(context = context)
    }
}
