/*
 * Holds the camera screen's pending action and its view state as two LiveData streams, starting at
 * None and Loading; callers write both through dispatchAction and setViewState.
 */
package br.com.rz2.checklistfacil.activity.camerax.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.rz2.checklistfacil.activity.camerax.presentation.model.CameraXViewAction
import br.com.rz2.checklistfacil.activity.camerax.presentation.model.CameraXViewState

class CameraXViewModel : ViewModel() {

    private val _action = MutableLiveData<CameraXViewAction>(CameraXViewAction.None)
    val action = _action

    private val _viewState = MutableLiveData<CameraXViewState>(CameraXViewState.Loading)
    val viewState = _viewState


    /**
     * Casts the current value, which is set at creation to Loading.
     */
    fun currentViewState() = _viewState.value as CameraXViewState

    /**
     * Uses setValue, so callers must be on the main thread.
     */
    fun dispatchAction(action: CameraXViewAction) {
        _action.value = action
    }

    fun setViewState(viewConfig: CameraXViewState) {
        _viewState.value = viewConfig
    }

}
