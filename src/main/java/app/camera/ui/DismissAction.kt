/*
 * Callback that ends capturing by clearing the shared isCapturing flag.
 */
package app.camera.ui

import androidx.compose.runtime.MutableState

class DismissAction(val isCapturing: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isCapturing.value = false
    }
}
