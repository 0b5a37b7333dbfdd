package app.camera

import br.com.rz2.checklistfacil.utils.UserPreferences
import model.CameraFlashMode

abstract class CameraFlashSettings {
    companion object FlashModeStore {
        // Keeps the platform type of the stored preference; uses that need a value check it there.
        var cameraViewFlashMode = UserPreferences.getCameraViewFlashMode()

        /**
         * Derived from the current mode on every read, so it follows refreshFlashMode without
         * being set again.
         */
        val flashModeIcon: FlashModeState
            get() = CameraFlashMode.toFlashModeState(cameraViewFlashMode)
        val flashModeValue: Int
            get() = cameraViewFlashMode.imageResource

        /** Switches to the following flash mode and stores it in the preferences. */
        fun refreshFlashMode(): CameraFlashMode {
            // The new mode is assigned before it is stored, so the field and the preference hold
            // the same value when it is returned.
            cameraViewFlashMode = CameraFlashMode.getNextFlashMode(cameraViewFlashMode)
            UserPreferences.setCameraViewFlashMode(cameraViewFlashMode)
            return cameraViewFlashMode
        }
    }
}
