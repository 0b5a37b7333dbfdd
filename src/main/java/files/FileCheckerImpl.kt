package files

import java.io.File
import java.io.FileNotFoundException
import javax.inject.Inject

/**
 * A missing file fails with FileNotFoundException; an existing one passes when it can be read.
 */
class FileCheckerImpl @Inject constructor() : FileChecker {

    override fun check(file: File): Boolean {
        if (!file.exists()) {
            throw FileNotFoundException(file.path)
        }
        return file.canRead()
    }
}
