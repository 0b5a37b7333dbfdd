/*
 * Wraps the given camera callback as a function object that forwards each call to it.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

internal class CameraFabClickAction(
    private val onCameraFabClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onCameraFabClick()
    }
}
