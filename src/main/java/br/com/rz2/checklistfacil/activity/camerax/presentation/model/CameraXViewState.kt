/*
 * Camera screen states: loading, error, or a ViewConfig carrying recording, torch, camera-swap and
 * scanning flags.
 */
package br.com.rz2.checklistfacil.activity.camerax.presentation.model

sealed class CameraXViewState {
    /**
     * Both scanning flags default to false when omitted.
     */
    data class ViewConfig(
        val isRecording: Boolean,
        val canEnableTorch: Boolean,
        val canSwapCameras: Boolean,
        val isTorchEnabled: Boolean,
        val isScanningEnabled: Boolean = false,
        val isScanning: Boolean = false,
    ) : CameraXViewState()

    object Loading : CameraXViewState()
    object Error : CameraXViewState()
}
