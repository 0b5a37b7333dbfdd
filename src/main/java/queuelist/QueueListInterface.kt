package queuelist

import br.com.rz2.checklistfacil.queue.infra.queue.QueueJob

/**
 * The jobs waiting in the queues of the signed-in user, as the queue workers read them.
 */
interface QueueListInterface {
    fun add(job: QueueJob)

    /**
     * The next job for the worker [identifier] of [queue]: the one it already claimed, else the
     * oldest unclaimed one, or null when there is none.
     */
    fun nextJob(queue: String, identifier: String): QueueJob?

    fun remove(job: QueueJob)

    fun isEmpty(queue: String, identifier: String): Boolean
}
