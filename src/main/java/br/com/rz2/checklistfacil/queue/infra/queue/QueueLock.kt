package br.com.rz2.checklistfacil.queue.infra.queue

/**
 * Keeps a busy flag per queue so that callbacks run for the same queue wait for each other.
 */
object QueueLock {
    private val queueStates = java.util.concurrent.ConcurrentHashMap<String, Boolean>()

    /**
     * Waits for the queue to be not busy. Blocks the current thread until the queue is not busy,
     * giving up after 100 checks of 100 ms; each check marks the queue as busy in the same step
     * (put returns the flag it replaced), so two callers never both find it free.
     */
    private fun waitWhileBusy(queueName: String) {
        // Waits at most 100 × 100 ms = 10 s. After the limit the flag is still true and the
        // callback runs anyway.
        var maxTimeWaiting = 0
        while (queueStates.put(queueName, true) == true && maxTimeWaiting < 100) {
            Thread.sleep(100)
            maxTimeWaiting += 1
        }
    }

    private fun release(queueName: String) {
        if (queueStates[queueName] == null || queueStates[queueName] == true) {
            queueStates[queueName] = false
        }
    }

    /**
     * Runs [callback] while the queue is marked as busy and returns its result.
     */
    fun <T> runExclusive(queueName: String, callback: () -> T): T {
        waitWhileBusy(queueName)
        // The queue is released even if callback throws.
        val result = try {
            callback()
        } finally {
            release(queueName)
        }
        return result
    }
}
