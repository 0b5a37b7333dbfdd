package app.camera.validation

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import br.com.rz2.checklistfacil.utils.Constant

/**
 * Checks a picked document before it is attached: an image of a supported type, no larger than
 * the app's file limit (10 MB).
 */
class FileValidator(private val contentResolver: ContentResolver) {

    sealed class ValidationResult {
        object Valid : ValidationResult()
        object TooLarge : ValidationResult()
        object InvalidType : ValidationResult()
    }

    /**
     * A size the provider does not report counts as 0, so only the type decides then.
     */
    fun validate(uri: Uri): ValidationResult {
        val type = contentResolver.getType(uri)
        if (type == null || type !in supportedMimeTypes) return ValidationResult.InvalidType
        val size = contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else 0L
        } ?: 0L
        return if (size > Constant.MAX_FILE_SIZE) ValidationResult.TooLarge else ValidationResult.Valid
    }

    companion object {
        val supportedMimeTypes = listOf("image/jpeg", "image/png", "image/webp")
    }
}
