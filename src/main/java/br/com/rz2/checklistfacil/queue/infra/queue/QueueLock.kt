package br.com.rz2.checklistfacil.queue.infra.queue

/**
 * Keeps a busy flag per queue so that callbacks run for the same queue wait for each other.
 */
object QueueLock {
    private var queueStates = HashMap<String, Boolean>()

    /**
     * Waits for the queue to be not busy. Blocks the current thread until the queue is not busy,
     * giving up after 100 checks of 100 ms, and then marks the queue as busy.
     */
    private fun waitWhileBusy(queueName: String) {
        // Waits at most 100 × 100 ms = 10 s.
        var maxTimeWaiting = 0
        while (queueStates[queueName] == true && maxTimeWaiting < 100) {
            Thread.sleep(100)
            maxTimeWaiting += 1
        }

        // After the 10 s limit the flag is still true and the callback runs anyway.
        if (queueStates[queueName] == null || queueStates[queueName] == false) {
            queueStates[queueName] = true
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
        // If callback throws, release is not reached and the queue stays marked busy.
        val result = callback()
        release(queueName)
        return result
    }
}
