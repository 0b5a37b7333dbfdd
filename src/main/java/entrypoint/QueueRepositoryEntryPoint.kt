package entrypoint

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import queuelist.QueueListInterface

/**
 * Lets jobs and queue workers, which Hilt does not construct, reach the job queue.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface QueueRepositoryEntryPoint {
    fun queueList(): QueueListInterface
}
