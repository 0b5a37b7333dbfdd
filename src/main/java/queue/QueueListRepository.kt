package queue

import br.com.rz2.checklistfacil.queue.infra.queue.QueueJob
import network.LocalPreferences
import queuelist.QueueListInterface

/**
 * The queues of the signed-in user: jobs are stored serialized in [datasource] under the user id
 * that [session] holds, and restored when a worker takes them.
 */
class QueueListRepository(
    private val datasource: QueueRepository,
    private val session: LocalPreferences,
) : QueueListInterface {

    override fun add(job: QueueJob) {
        datasource.enqueue(job.id, session.id, job.queueName, job.serialize())
    }

    override fun nextJob(queue: String, identifier: String): QueueJob? {
        val job = datasource.findJob(queue, identifier, session.id) ?: return null
        return QueueJob.restore(job.data)
    }

    override fun remove(job: QueueJob) {
        datasource.remove(job.id, job.queueName, session.id)
    }

    override fun isEmpty(queue: String, identifier: String): Boolean {
        return !datasource.exists(queue, identifier, session.id)
    }
}
