/*
 * Runs SyncTasksUseCase against a fake local repository and a stubbed remote one, with no Android
 * runtime. Results are read only after latches count down, and the shared lists are thread-safe.
 * This keeps the checks from depending on which thread or moment the use case's work finishes on.
 * In the first test, the remote accepts task 1 with server id 555 and rejects task 2, which should
 * give one update and one failure. In the second test, the only task is rejected and only onFail
 * may be called.
 */
package br.com.rz2.checklistfacil.tasks

import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskEntity
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskFileEntity
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskResponsibleEntity
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskWithFilesAndResponsible
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.model.SyncTaskAttachment
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.model.SyncTaskRequest
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskLocalRepository
import br.com.rz2.checklistfacil.tasks.domain.repository.remote.TaskSyncRepository
import br.com.rz2.checklistfacil.tasks.domain.usecase.SyncTasksUseCase
import br.com.rz2.checklistfacil.tasks.domain.usecase.TaskSyncCallBack
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sending an item's pending tasks to the server and marking the sent ones as synced. */
class SyncTasksUseCaseTest {

    /**
     * The deadline is at noon in the default time zone, so formatting it as a date in that zone
     * keeps the same day.
     */
    private val deadline = Calendar.getInstance(TimeZone.getDefault()).apply {
        set(2024, Calendar.MARCH, 5, 12, 0)
    }.timeInMillis

    /**
     * A task with one uploaded file, a responsible and a deadline, on item 30, category 20 and
     * response 9.
     */
    private val assigned = TaskWithFilesAndResponsible(
        task = TaskEntity(id = 1, title = "Fix the door", description = "Hinge", itemId = 30,
            categoryId = 20, checklistResponseId = 9, deadline = deadline, createdDate = 0),
        files = listOf(TaskFileEntity(taskId = 1, storedName = "s3/abc.jpg", createdDate = 0,
            path = "/files/door.jpg", fileName = "door.jpg", type = 1)),
        responsible = TaskResponsibleEntity(id = 4, name = "Ana", email = "ana@example.com"),
    )
    /**
     * A task on the same response with no files, no responsible and no deadline.
     */
    private val unassigned = TaskWithFilesAndResponsible(
        task = TaskEntity(id = 2, title = "Paint", description = "Wall", itemId = 30,
            categoryId = 20, checklistResponseId = 9, createdDate = 0),
        files = emptyList(),
        responsible = null,
    )

    @Test
    fun sendsEachPendingTaskAndMarksTheAcceptedOneAsSynced() {
        val local = FakeTaskRepository(listOf(assigned, unassigned))
        val sent = CopyOnWriteArrayList<SyncTaskRequest>()
        val remote = object : TaskSyncRepository {
            override suspend fun syncTask(request: SyncTaskRequest): Result<Long> {
                sent.add(request)
                // Accepts only local task 1, returning server id 555. Every other request fails
                // with "rejected".
                return if (request.taskLocalId == 1L) Result.success(555L)
                else Result.failure(IllegalStateException("rejected"))
            }
        }
        val failures = CopyOnWriteArrayList<Throwable>()
        val failed = CountDownLatch(1)
        val callBack = object : TaskSyncCallBack {
            override fun onSuccess() = Unit
            override fun onFail(exception: Throwable) {
                failures.add(exception)
                failed.countDown()
            }
        }

        SyncTasksUseCase(local, remote).execute(SyncTasksUseCase.Params(evaluationId = 77, checklistResponseId = 9), callBack)

        // Waits for the fake's single update and for the failure callback, up to five seconds
        // each.
        assertTrue(local.updated.await(5, TimeUnit.SECONDS))
        assertTrue(failed.await(5, TimeUnit.SECONDS))
        // Task 1's request carries evaluation 77 from the params, category 20, the responsible's
        // email and a date-only deadline. Its attachments map storedName to fileName and fileName
        // to originalName.
        val first = sent.single { it.taskLocalId == 1L }
        assertEquals(77L, first.evaluationId)
        assertEquals(20L, first.categoryId)
        assertEquals("ana@example.com", first.responsible)
        assertEquals("2024-03-05", first.deadline)
        assertEquals(listOf(SyncTaskAttachment(fileName = "s3/abc.jpg", originalName = "door.jpg")), first.attachments)
        // A task nobody was given to goes out under the "unassigned" label.
        assertEquals("Não atribuido", sent.single { it.taskLocalId == 2L }.responsible)

        // single() proves that the rejected task 2 was never updated. Task 1's update stores
        // server id 555 and sets syncStatus.
        val synced = local.updates.single()
        assertEquals(1L, synced.id)
        assertEquals(555L, synced.taskResponseId)
        assertTrue(synced.syncStatus)
        // The exception passed to onFail is the one the remote returned.
        assertEquals("rejected", failures.single().message)
    }

    @Test
    fun aTaskTheServerRejectsIsReportedAsAFailureAndNotAsASuccess() {
        val remote = object : TaskSyncRepository {
            override suspend fun syncTask(request: SyncTaskRequest): Result<Long> =
                Result.failure(IllegalStateException("offline"))
        }
        val outcomes = CopyOnWriteArrayList<String>()
        val failed = CountDownLatch(1)
        val callBack = object : TaskSyncCallBack {
            override fun onSuccess() { outcomes.add("success") }
            override fun onFail(exception: Throwable) {
                outcomes.add("fail")
                failed.countDown()
            }
        }

        SyncTasksUseCase(FakeTaskRepository(listOf(unassigned)), remote).execute(SyncTasksUseCase.Params(evaluationId = 77, checklistResponseId = 9), callBack)

        assertTrue(failed.await(5, TimeUnit.SECONDS))
        // Gives a late onSuccess 200 ms to be recorded before the check that "fail" is the only
        // outcome.
        Thread.sleep(200)
        assertEquals(listOf("fail"), outcomes)
    }

    private class FakeTaskRepository(private val pending: List<TaskWithFilesAndResponsible>) : TaskLocalRepository {
        val updates = CopyOnWriteArrayList<TaskEntity>()
        val updated = CountDownLatch(1)

        /**
         * Filters by response id, so only tasks of the requested response are returned for
         * sending.
         */
        override fun getTasksForSyncWithFiles(checklistResponseId: Long) =
            pending.filter { it.task.checklistResponseId == checklistResponseId }

        /**
         * Records each update and counts down the latch, then reports success through
         * flowOf(true).
         */
        override suspend fun update(taskEntity: TaskEntity): Flow<Boolean> {
            updates.add(taskEntity)
            updated.countDown()
            return flowOf(true)
        }

        /**
         * The remaining members return fixed values that these tests never check.
         */
        override suspend fun create(taskEntity: TaskEntity): Flow<Long> = flowOf(0L)
        override suspend fun softDelete(taskId: Long, deletedDate: Long): Flow<Boolean> = flowOf(true)
        override suspend fun hardDelete(taskId: Long): Flow<Boolean> = flowOf(true)
        override suspend fun list(checklistResponseId: Long, itemId: Long): Flow<List<TaskWithFilesAndResponsible>> = flowOf(pending)
        override fun hasTask(checklistResponseId: Long, itemId: Long) = pending.isNotEmpty()
    }
}
