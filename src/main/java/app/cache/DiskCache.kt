package app.cache

import android.os.StatFs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import java.io.Closeable
import java.io.File

/** An on-disk cache whose maximum size is configured through [Builder]. */
interface DiskCache {
  interface Snapshot : Closeable {
    /** The source of the cache entry's blob. */
    val data: Path

    /** The value of the cache entry's metadata. */
    val metadata: Path

    fun edit(): Editor?
  }

  interface Editor {
    /** The destination to which the value must be written. */
    val data: Path

    /** The destination to which the metadata must be written. */
    val metadata: Path

    fun commit(): Snapshot?

    fun abort()
  }

  val fileSystem: FileSystem?

  fun openSnapshot(key: String): Snapshot?

  fun edit(key: String): Editor?

  class Builder {
    private var fileSystem = FileSystem.SYSTEM
    private var directory: Path? = null
    private var sizeRatio = 0.02
    private var minSize: Long = 1024 * 1024 * 10 // 10 MB
    private var maxSize: Long = 1024 * 1024 * 250 // 250 MB
    private var fallbackSize: Long = 0
    private var dispatcher: CoroutineDispatcher = Dispatchers.IO

    fun setDirectory(file: File): Builder {
      return setDirectory(file.toOkioPath())
    }

    fun setDirectory(directory: Path): Builder {
      this.directory = directory
      return this
    }

    fun build(): DiskCache? {
      // Building without a directory throws IllegalStateException.
      val directory =
          checkNotNull(this.directory) { "directory == null" }

      val maxSize: Long =
          if (sizeRatio > 0) {
            try {
              val dir = directory.toFile()
              // The directory must exist before StatFs can query its volume.
              dir.mkdir()
              val statFs = StatFs(dir.absolutePath)
              // Cache size is a share of the volume's total blocks; for example, 0.02 of a 64 GB
              // disk is about 1.28 GB, which is then clamped to 250 MB.
              val size = sizeRatio * statFs.blockCountLong * statFs.blockSizeLong
              size.toLong().coerceIn(minimumValue = minSize, maximumValue = maxSize)
            } catch (e: Exception) {
              minSize
            }
          } else {
            // A non-positive ratio skips the disk query and uses the fixed fallback size, which is
            // 0 unless changed.
            fallbackSize
          }

      return RealDiskCache(
          maxSize = maxSize, directory = directory, fileSystem = fileSystem, dispatcher = dispatcher)
    }
  }
}
