/*
 * Checks how the remote data source turns a failed HTTP answer into a TaskResponsibleException. A
 * fake TaskResponsibleApi returns Retrofit's Response.error with the chosen status code and a `{}`
 * body. The source's flow is collected for its first value, and the thrown error is compared by
 * type.
 */
package br.com.rz2.checklistfacil.tasks

import br.com.rz2.checklistfacil.tasks.data.datasource.remote.TaskResponsibleRemoteDataSourceImpl
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.api.TaskResponsibleApi
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.model.TaskResponsibleData
import br.com.rz2.checklistfacil.tasks.domain.exception.TaskResponsibleException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

/** A failed responsibles request reaches the task screen as a typed error, by status code. */
class TaskResponsibleRemoteDataSourceImplTest {

    /**
     * Runs the flow inside runBlocking and returns what it threw. The `!!` fails the test with a
     * NullPointerException if the source emits a value instead of failing for that code.
     */
    private fun failureFor(code: Int): Throwable = runBlocking {
        val api = object : TaskResponsibleApi {
            override suspend fun getResponsibles(): Response<TaskResponsibleData> =
                Response.error(code, "{}".toResponseBody())
        }
        runCatching { TaskResponsibleRemoteDataSourceImpl(api).getResponsibleUsers().first() }
            .exceptionOrNull()!!
    }

    @Test
    fun mapsTheStatusCodeToItsError() {
        assertTrue(failureFor(404) is TaskResponsibleException.NotFound)
        assertTrue(failureFor(422) is TaskResponsibleException.PayloadValidationFailed)
        assertTrue(failureFor(503) is TaskResponsibleException.ServerError)
        // A 401 gets no error of its own in this mapping and falls to UnknowError, which is
        // compared by equality rather than by type.
        assertEquals(TaskResponsibleException.UnknowError, failureFor(401))
    }
}
