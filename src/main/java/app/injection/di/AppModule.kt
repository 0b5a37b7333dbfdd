/*
 * Hilt module that builds the app-wide singletons: a per-user Room database, one OkHttp client
 * with four interceptors, two Retrofit instances over that client, and the session settings. The
 * session settings sit at the root. The database name and both private interceptors read the user
 * id, token and company id from them, each time on the injected IO dispatcher while the calling
 * thread blocks. Each outgoing request first gets an encoded bearer token. It then passes the
 * retry, unauthorized and sync-file interceptors in that order.
 */
package app.injection.di

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import crypto.TokenEncoder
import app.endpoints.ApiEndpoints
import app.legacy.LegacyRepository
import app.legacy.LegacyRepositoryImpl
import app.session.SessionSettings
import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalActiveSessionDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalSessionDataSource
import br.com.rz2.checklistfacil.data_repository.repository.sessions.SessionRepositoryImpl
import br.com.rz2.checklistfacil.network.auth.interceptor.UnauthorizedInterceptor
import br.com.rz2.checklistfacil.network.retry.RetryInterceptor
import br.com.rz2.checklistfacil.repository.room.AppRoomDatabase
import br.com.rz2.checklistfacil.repository.room.MIGRATION_136_137
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskDao
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskFileDao
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskResponsibleDao
import br.com.rz2.checklistfacil.utils.Constant
import br.com.rz2.checklistfacil.network.newrelic.interceptor.NewRelicSyncFileInterceptor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import network.RetrofitFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /**
     * Because of the singleton scope this runs once per component, so the file name is fixed by
     * whichever user id is stored when the database is first injected; a later change of user does
     * not open another file here.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(
        @ApplicationContext context: Context,
        sessionRepository: SessionSettings,
        ioDispatcher: CoroutineDispatcher
    ): AppRoomDatabase {
        // Blocks the injecting thread until the user id has been read on the IO dispatcher, since
        // a provider method cannot suspend.
        val userId = runBlocking {
            withContext(ioDispatcher) {
                sessionRepository.stringUserId
            }
        }

        // The file name is prefixed with the user id, so user "42" gets "42_checklist.db" and each
        // user keeps a separate database; the one listed migration is registered, and the journal
        // runs in truncate mode.
        return Room.databaseBuilder(
            context,
            AppRoomDatabase::class.java,
            "${userId}_checklist.db"
        )
            .addMigrations(MIGRATION_136_137)
            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
            .build()
    }

    /**
     * Unscoped DAO providers: each injection asks the singleton database for its DAO again.
     */
    @Provides
    fun provideTaskDao(db: AppRoomDatabase): TaskDao = db.taskDao()

    @Provides
    fun provideTaskFileDao(db: AppRoomDatabase): TaskFileDao = db.taskFileDao()

    @Provides
    fun provideTaskResponsibleDao(db: AppRoomDatabase): TaskResponsibleDao = db.taskResponsibleDao()

    @Provides
    @Singleton
    fun provideMoshiConverterFactory(): MoshiConverterFactory = MoshiConverterFactory.create()

    /**
     * Singleton client shared by both Retrofit instances built in this module; connect, write and
     * read each time out after 60 seconds.
     */
    @Provides
    @Singleton
    fun provideChecklistOkHttpClient(
        sessionRepository: SessionSettings,
        @ApplicationContext context: Context,
        ioDispatcher: CoroutineDispatcher
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .apply {
                // Application interceptors run for each request in the order they are added, and
                // the response comes back through them in reverse. The auth header is therefore
                // set before the retry and unauthorized interceptors see the request.
                addInterceptor(
                     AuthHeaderInterceptor(
                         context = context,
                         ioDispatcher = ioDispatcher,
                         sessionRepository = sessionRepository
                        )
                    )
                addInterceptor(RetryInterceptor())
                addInterceptor(UnauthorizedInterceptor())
                // Added last, so among these interceptors it sits closest to the network and sees
                // the request after the ones above have changed it.
                addInterceptor(
                    SyncFileInterceptor(
                        ioDispatcher = ioDispatcher,
                        sessionRepository = sessionRepository
                    )
                )
            }
            .build()
    }

    @Provides
    @Singleton
    fun provideLegacyRepository() : LegacyRepository = LegacyRepositoryImpl()

    /**
     * Every blocking session read in this module switches to this dispatcher.
     */
    @Provides
    @Singleton
    fun provideIoDispatcher() : CoroutineDispatcher = Dispatchers.IO

    /**
     * Passes the shared client, the singleton converter factory and the endpoint provider to
     * RetrofitFactory.
     */
    @Provides
    @Singleton
    fun provideRemoteDataSource(
        okHttpClient: OkHttpClient,
        moshiConverterFactory: MoshiConverterFactory,
        baseUrlProvider: ApiEndpoints
    ): RetrofitFactory = RetrofitFactory(okHttpClient, moshiConverterFactory, baseUrlProvider)

    /**
     * Rooted at the endpoint provider's baseApiUrl; it uses the intercepted singleton client but
     * creates its own Moshi converter.
     */
    @Singleton
    @Provides
    fun provideApiRetrofit(okHttpClient: OkHttpClient, baseUrlProvider: ApiEndpoints): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrlProvider.baseApiUrl)
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
    }

    /**
     * Same client and converter setup as the previous provider, but rooted at baseUrl instead of
     * baseApiUrl.
     */
    @Singleton
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient, baseUrlProvider: ApiEndpoints): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrlProvider.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
    }

    /**
     * Singleton, so the database name, both interceptors and every other injection site read one
     * shared session object.
     */
    @Provides
    @Singleton
    fun provideSessionRepository(
        @ApplicationContext context: Context,
        localSessionDataSource: LocalSessionDataSource,
        localActiveSessionDataSource: LocalActiveSessionDataSource
    ): SessionSettings {
        return SessionRepositoryImpl(
            context = context,
            localSessionDataSource = localSessionDataSource,
            localActiveSessionDataSource = localActiveSessionDataSource
        )
    }

    /**
     * On every request, reads the current user id and company id and hands them to a newly built
     * sync-file interceptor, which then proceeds with the chain.
     */
    private class SyncFileInterceptor(private val ioDispatcher: CoroutineDispatcher, private val sessionRepository: SessionSettings): Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var userId = ""
            var companyId = 0

            // Blocks the OkHttp worker thread while both values are read on the IO dispatcher; the
            // defaults above stand only until these assignments run.
            runBlocking {
                withContext(ioDispatcher) {
                    val session = sessionRepository.stringUserId
                    userId = session
                    companyId = sessionRepository.companyId
                }
            }

            // toIntOrNull gives null when the stored user id is empty or not numeric, and the
            // request is then sent and logged with a null userId.
            return NewRelicSyncFileInterceptor(companyId = companyId, userId = userId.toIntOrNull()).intercept(chain)
        }
    }

    /**
     * Attaches an encoded bearer token to each request. The token and user id are read from the
     * session anew every time, so a new login takes effect on the next call.
     */
    @Instrumented
    private class AuthHeaderInterceptor(
        private val context: Context,
        private val ioDispatcher: CoroutineDispatcher,
        private val sessionRepository: SessionSettings
    ): Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var token = ""
            var userId = ""

            runBlocking {
                withContext(ioDispatcher) {
                    // first() waits for the token flow's first value; if the flow completes
                    // without emitting, it throws, and the exception leaves intercept and fails
                    // the call.
                    token = sessionRepository.getLoggedUserToken().first()
                    userId = sessionRepository.stringUserId
                }
            }

            val request = chain.request()
            // header() replaces any Authorization value already on the request, and TokenEncoder
            // encodes the token together with the user id.
            var requestBuilder = request.newBuilder()
                .header(
                    "Authorization",
                    "Bearer ${TokenEncoder(context).encode(token, userId)}"
                )

            // The token is only sent to the app's own hosts (the development environment's are the local server's)
            if(! request.url.host.endsWith(".sample-host.example") && ! request.url.toString().startsWith(Constant.HOMOL_APP_URL)) requestBuilder.removeHeader("Authorization")

            // Builds the final request through OkHttp3Instrumentation rather than calling build()
            // directly, then continues down the chain.
            return chain.proceed(
                when (requestBuilder) {
                    null -> requestBuilder.build()
                    else -> OkHttp3Instrumentation.build(requestBuilder) }
            )
        }
    }
}
