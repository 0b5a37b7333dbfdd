/*
 * Builds the login networking objects by hand. Each provider returns a new instance on every call,
 * and no state is shared between them. The intended order is provideOkHttpClient, then
 * provideRetrofit, which reads the base URL from shared preferences, then the API interfaces
 * created from that Retrofit. provideRepository combines an AuthRepository with the
 * shared-preferences local source into a LoginRepository.
 */
package di

import android.content.Context
import app.auth.AuthRepository
import app.login.data.LoginRepositoryImpl2
import app.session3.LoginLocalDataSource
import app.session3.SharedPrefsLoginValidity
import app.login.remote.LoginApi
import app.login.remote.MfaApi
import login.LoginRepository
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class NetworkModule {

    // Yields null for empty response bodies instead of handing them to the next converter.
    class NullBodyConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? {

            // Looks up the next registered factory after this one that can handle the type, which
            // is Moshi here. The lookup happens once, when the converter is created.
            val delegate = retrofit.nextResponseBodyConverter<Any?>(
                this,
                type,
                annotations
            )

            // contentLength() is -1 when the length is unknown, so only a declared zero length
            // yields null, and such bodies still go to the delegate.
            return Converter { value ->
                if (value.contentLength() == 0L) null else delegate.convert(value)
            }
        }
    }

    /**
     * The preference is read at call time, so a changed value only affects Retrofit instances
     * built afterwards.
     */
    private fun resolveBaseUrl(context: Context): String {
        val preferences = context.getSharedPreferences("PREFERENCES_FILE", Context.MODE_PRIVATE)
        // Any stored value other than 0, including an unexpected one, selects the develop host (the
        // local server of stubs/server); a missing key means 0.
        val environment = preferences.getInt("LOGIN_ENVIRONMENT", 0)
        return if (environment == 0) ("https://accounts.app.example/") else ("http://127.0.0.1:8787/")
    }

    fun provideAuthApi(retrofit: Retrofit): LoginApi =
        retrofit.create(LoginApi::class.java)

    /**
     * Each phase (connect, write and read) may wait up to 600 seconds, which is ten minutes,
     * before failing.
     */
    fun provideOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .build()

    /**
     * Retrofit consults converter factories in the order they are registered. The null-body
     * factory must come before Moshi; otherwise Moshi would take the body first and the
     * zero-length check would never run.
     */
    fun provideRetrofit(context: Context, okHttpClient: OkHttpClient): Retrofit {
        val baseUrl = resolveBaseUrl(context)
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(NullBodyConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
    }

    fun provideChecklistApi(retrofit: Retrofit): MfaApi =
        retrofit.create(MfaApi::class.java)

/**
 * Returns a new SharedPrefsLoginValidity, typed as the LoginLocalDataSource interface.
 */
fun provideLocalDataSource(context: Context): LoginLocalDataSource {
    return SharedPrefsLoginValidity(context)
}

    /**
     * The remote AuthRepository and the local source are passed straight into
     * LoginRepositoryImpl2.
     */
    fun provideRepository(
        remoteDataSource:  AuthRepository,
        localDataSource: LoginLocalDataSource
    ): LoginRepository {
        return LoginRepositoryImpl2(remoteDataSource, localDataSource)
    }

}
