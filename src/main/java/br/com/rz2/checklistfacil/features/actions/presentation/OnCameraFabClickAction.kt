/*
 * Wraps a camera-button callback as a function object that forwards each call.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

class OnCameraFabClickAction(
    private val onCameraFabClick: () -> Unit
) : () -> Unit{
    override fun invoke() {
        onCameraFabClick.invoke()
    }
}
