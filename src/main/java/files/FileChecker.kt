package files

import java.io.File

/**
 * Checks a file before the local file data source reads or hands it on.
 */
interface FileChecker {
    fun check(file: File): Boolean
}
