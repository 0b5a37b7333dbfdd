/*
 * Exception for an empty file; its message includes the given path.
 */
package app.errors

class EmptyFileException(private val filePath: String) : Exception() {
    override val message: String
        get() = "This file is empty: $filePath"
}
