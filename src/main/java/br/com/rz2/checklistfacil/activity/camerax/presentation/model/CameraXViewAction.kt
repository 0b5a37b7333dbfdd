/*
 * Commands the camera screen can dispatch: nothing, switch camera, torch on or off.
 */
package br.com.rz2.checklistfacil.activity.camerax.presentation.model

sealed class CameraXViewAction {
    object None : CameraXViewAction()
    object SwitchCamera : CameraXViewAction()
    object EnableTorch : CameraXViewAction()
    object DisableTorch : CameraXViewAction()
}
