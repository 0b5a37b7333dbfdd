package br.com.rz2.checklistfacil.presentation_files.viewmodels

import androidx.lifecycle.MutableLiveData
import java.io.File

/**
 * Returns a fresh File LiveData with no value yet, on each call.
 */
internal object ZipFileResultFactory : Function0<MutableLiveData<File>> {
    override fun invoke(): MutableLiveData<File> {
        return MutableLiveData()
    }
}
