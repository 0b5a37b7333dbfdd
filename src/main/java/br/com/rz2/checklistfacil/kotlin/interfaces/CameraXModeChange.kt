/*
 * Declares the camera operations that a CameraX mode switches, starts, changes and applies.
 */
package br.com.rz2.checklistfacil.kotlin.interfaces

import br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXActivity

interface CameraXModeChange {
    fun switchCamera(iCameraX: CameraXActivity?)
    fun startRecording()
    fun changeState()
    fun applyState()
}
