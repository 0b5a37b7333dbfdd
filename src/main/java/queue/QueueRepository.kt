/*
 * Stores queued jobs through JobDao, scoped by queue and user, and lets a caller claim a job by
 * tagging it with an identifier.
 */
package queue

import br.com.rz2.checklistfacil.queue.infra.queue.QueueLock
import dao.JobDao
import db.Job
import java.util.Date

class QueueRepository(val dao: JobDao) {

    fun enqueue(id: String, userId: String, queue: String, jobData: String) {
        dao.insertJob(
                Job(
                    id = id,
                    userId = userId,
                    queue = queue,
                    identifier = "",
                    data = jobData,
                    createdAt = Date().time
                )
        )
    }

    fun remove(id: String, queue: String, userId: String) =
            dao.deleteJob(id, queue, userId)

    /**
     * Inside QueueLock.runExclusive for this queue, returns the job already tagged with
     * identifier, else tags the user's next job with it; null if neither exists.
     */
    fun findJob(queue: String, identifier: String, userId: String) = QueueLock.runExclusive(queue) {
        var job = dao.findJob(queue, identifier = identifier, userId =  userId)

        if (job == null) {
            // No job for this identifier yet: assign the identifier to the first job of the queue
            job = dao.findNextJob(queue, userId =  userId)

            job?.let {
                dao.updateJob(it.copy(identifier = identifier))
            }
        }

        return@runExclusive job
    }

    fun exists(queue: String, identifier: String, userId: String) =
            !dao.isQueueEmpty(queue, identifier, userId =  userId)
}
