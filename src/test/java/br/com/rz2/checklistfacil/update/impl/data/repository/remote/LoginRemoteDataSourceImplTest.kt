/*
 * Tests LoginRemoteDataSourceImpl.getUserInfo against a MockWebServer, using the real Retrofit
 * API, the session mapper and a recording ErrorLogger. In one case the server sends a trial
 * flagged as expired, and the flow is expected to fail with the trial error wrapped as the cause
 * of a network error, plus one log entry. In the other case a normal session is sent, and the
 * first emission is expected with nothing logged.
 */
package br.com.rz2.checklistfacil.update.impl.data.repository.remote

import androidx.test.core.app.ApplicationProvider
import app.analytics2.ErrorLogger
import app.errors2.AppException
import app.errors2.SessionException
import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.api.UserInfoApi
import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.mapper.SessionResponseDataMapperImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The update's user-info download refuses the session of a free trial that has ended, and logs it. */
@RunWith(RobolectricTestRunner::class)
class LoginRemoteDataSourceImplTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun anExpiredTrialSessionIsNotEmittedAndFailsAsANetworkError() {
        server.enqueue(MockResponse().setBody("""{"success":true,"data":{"id":7,"has_runrunit":false,"is_free_trial":true,"is_trial_expired":true}}"""))
        val api = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create())
            .build().create(UserInfoApi::class.java)
        val logged = mutableListOf<String>()
        // Records each call as `title|full|item`, so one string checks all three arguments and the
        // list checks the number of calls.
        val logger = object : ErrorLogger {
            override fun logError(errorTitle: String, errorFull: String, itemName: String) {
                logged += "$errorTitle|$errorFull|$itemName"
            }
        }
        val source = LoginRemoteDataSourceImpl(ApplicationProvider.getApplicationContext(), api, SessionResponseDataMapperImpl(), logger)

        // toList drains the whole flow. The exception it throws leaves runBlocking and is caught
        // by runCatching, so `failure` is null only if the flow completed normally.
        val failure = runCatching { runBlocking { source.getUserInfo().toList() } }.exceptionOrNull()

        assertTrue(failure is AppException.NetworkError)
        // The session error is not thrown on its own; it is kept as the cause of the network
        // error.
        assertTrue(failure!!.cause is SessionException.TrialExpired)
        // The item name is the endpoint path. Comparing against a one-element list proves the
        // error was logged exactly once.
        assertEquals(listOf("NetWork Error|Trial Expired|/mobile/user-info"), logged)
    }

    @Test
    fun aCollectorTakingOnlyTheFirstSessionGetsItWithoutAnError() {
        server.enqueue(MockResponse().setBody("""{"success":true,"data":{"id":7,"has_runrunit":false}}"""))
        val api = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create())
            .build().create(UserInfoApi::class.java)
        val logged = mutableListOf<String>()
        val logger = object : ErrorLogger {
            override fun logError(errorTitle: String, errorFull: String, itemName: String) {
                logged += errorTitle
            }
        }
        val source = LoginRemoteDataSourceImpl(ApplicationProvider.getApplicationContext(), api, SessionResponseDataMapperImpl(), logger)

        // first() cancels the flow as soon as a value arrives. The empty log below shows that this
        // cancellation is not reported through the logger.
        val session = runBlocking { source.getUserInfo().first() }

        assertEquals(7L, session!!.id)
        assertEquals(emptyList<String>(), logged)
    }
}
