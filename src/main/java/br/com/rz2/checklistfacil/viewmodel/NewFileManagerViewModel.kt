/*
 * Saves a task file through the use case and exposes whether it worked: isSaved starts false, and
 * each count the flow emits sets it to true when positive, false otherwise.
 */
package br.com.rz2.checklistfacil.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.tasks.domain.model.TaskFile
import br.com.rz2.checklistfacil.tasks.domain.usecase.SaveTaskFileUseCase
import kotlinx.coroutines.launch

class NewFileManagerViewModel(
    private val saveTaskFileUseCase: SaveTaskFileUseCase
) : ViewModel() {
    val _isSaved = MutableLiveData(false)
    val isSaved: LiveData<Boolean> = _isSaved

    fun saveFile(file: TaskFile) {
        viewModelScope.launch {
            // Collected on viewModelScope, so collection stops when the view model is cleared.
            saveTaskFileUseCase(file).collect { value ->
                _isSaved.value = value > 0
            }
        }
    }
}
