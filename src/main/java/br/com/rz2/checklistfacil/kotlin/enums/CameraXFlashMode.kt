package br.com.rz2.checklistfacil.kotlin.enums

/**
 * The camera side and flash state the camera screen restores; mode is the value kept in the user
 * preferences. Nothing stored (0) means the back camera with the flash off.
 */
enum class CameraXFlashMode(val mode: Int) {
    CameraBackFlashOffState(0),
    CameraBackFlashOnState(1),
    CameraBackFlashAutoState(2),
    CameraBackFlashEmptyState(3),
    CameraFrontFlashOffState(4),
    CameraFrontFlashOnState(5),
    CameraFrontFlashAutoState(6),
    CameraFrontFlashEmptyState(7);

    companion object {
        /**
         * An unknown stored value falls back to the back camera with the flash off.
         */
        fun get(mode: Int): CameraXFlashMode =
            entries.firstOrNull { it.mode == mode } ?: CameraBackFlashOffState
    }
}
