package br.com.rz2.checklistfacil.presentation_files.viewmodels

import androidx.lifecycle.MutableLiveData

/**
 * Supplies an empty string LiveData each time it is invoked.
 */
internal object MessageFactory : Function0<MutableLiveData<String>> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}
