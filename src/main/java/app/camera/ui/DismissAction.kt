package app.camera.ui

import e1.MutableState

/**
 * Clears the capturing flag on dismiss.
 */
class DismissAction(val isCapturing: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isCapturing.value = false
    }
}
