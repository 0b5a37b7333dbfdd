package br.com.rz2.checklistfacil.presentation_files.viewmodels

import com.microsoft.clarity.s6.l
import java.io.File

/**
 * Lazy initializer for the zipped directory holder; one empty holder per view model.
 */
internal object ZipDirResultFactory : Function0<l<File>> {
    override fun invoke(): l<File> {
        return l()
    }
}
