/*
 * Declares a disk cache that is read through snapshots and written through editors, plus a builder
 * that picks its size limit. build needs a directory, sizes the cache from it, and passes that
 * size, the file system and the task runner to RealDiskCache.
 */
package app.cache3

import support.CacheSize
import support.FileSystems
import support.TaskRunners
import tasks.TaskRunner
import okio.FileSystem
import okio.Path

interface DiskCache {
    class Builder {
        private var directory: Path? = null
        private var fileSystem: FileSystem = FileSystems.system()
        /**
         * Share of the size from CacheSize.calculateMaxSize that the cache uses; zero or less
         * makes build use fallbackSize instead.
         */
        private var cleanupRatio: Double = 0.02
        private var minimumSize: Long = 10L * 1024 * 1024 // 10 MB
        private var maximumSize: Long = 250L * 1024 * 1024// 250 MB
        private var fallbackSize: Long = 0

        private var taskRunner: TaskRunner = TaskRunners.defaultTaskRunner()

        /**
         * Set the directory to use for the cache. Required.
         */
        fun directory(directory: Path) = apply {
            this.directory = directory
        }

        /**
         * Builds the cache.
         *
         * @throws IllegalStateException if the directory is not set.
         */
        fun build(): DiskCache {
            val actualDirectory = directory ?: throw IllegalStateException("directory == null")
            val size = if (cleanupRatio > 0) {
                try {
                    val maxSize = CacheSize.calculateMaxSize(fileSystem, actualDirectory)
                    val cleanupSize = (cleanupRatio * maxSize).toLong()

                    // Example: 0.02 of 1024 MB is about 20.5 MB and is kept; 0.02 of 100 MB is 2
                    // MB, which is raised to minimumSize.
                    cleanupSize.coerceIn(minimumSize, maximumSize)
                } catch (e: Exception) {
                    // Any failure while measuring the directory yields minimumSize rather than
                    // failing build.
                    minimumSize
                }
            } else {
                fallbackSize
            }

            return RealDiskCache(
                maxCacheSize = size,
                directory = actualDirectory,
                fileSystem = fileSystem,
                taskRunner = taskRunner
            )
        }
    }

    fun openSnapshot(key: String): Snapshot?

    fun openEditor(key: String): Editor

    fun getFileSystem(): FileSystem

    /** A snapshot of the values for an entry. */
    interface Snapshot : AutoCloseable {
        val data: Path

        fun metadata(): Path
        /**
         * Opens an editor on the same entry.
         */
        fun edit(): DiskCache.Editor
    }

    /** Edits the values for an entry. */
    interface Editor {
        val data: Path

        fun newMetadata(): Path

        fun snapshot(): Snapshot

        fun abort()
    }
}
