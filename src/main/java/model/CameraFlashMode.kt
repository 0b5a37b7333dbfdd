/*
 * Pairs each camera flash setting with a numeric mode and an icon drawable. It cycles through the
 * settings in mode order and converts a setting to the camera layer's FlashModeState.
 */
package model

import androidx.annotation.DrawableRes
import app.camera.FlashModeState

enum class CameraFlashMode(val mode: Int, @DrawableRes val imageResource: Int) {
    OFF(0, R.drawable.ic_flash_off_black_24dp),
    ON(1, R.drawable.ic_flash_on_black_24dp),
    AUTO(2, R.drawable.ic_flash_auto_black_24dp);

    companion object {

        fun findByMode(mode: Int): CameraFlashMode {
            // Throws NoSuchElementException when no entry has the given mode.
            return values().first { it.mode == mode }
        }

        fun getNextMode(mode: Int): CameraFlashMode {
            // Wraps around because the modes run 0 to size−1; for example, AUTO gives (2+1)%3 = 0,
            // which is OFF. A negative input gives a negative remainder, and findByMode then
            // throws.
            val nextMode = (mode + 1) % entries.size
            return findByMode(nextMode)
        }

        fun getNextFlashMode(cameraViewFlashMode: CameraFlashMode): CameraFlashMode {
            return getNextMode(cameraViewFlashMode.mode)
        }

        /**
         * The when has no else branch, so adding an entry without a matching branch stops
         * compilation.
         */
        fun toFlashModeState(cameraViewFlashMode: CameraFlashMode): FlashModeState {
            return when(cameraViewFlashMode) {
                OFF  -> FlashModeState.OFF
                ON   -> FlashModeState.ON
                AUTO -> FlashModeState.AUTO
            }
        }
    }
}
