package camera

import br.com.rz2.checklistfacil.R
import com.otaliastudios.cameraview.controls.Flash

/**
 * Flash mode of the video/picture camera screen, kept for the whole process so the next opening of
 * the camera starts with the mode last chosen. Toggling cycles ON -> AUTO -> OFF -> ON, the same
 * order as the CameraX screen.
 */
class FlashModeManager {
    companion object {
        private var flash: Flash = Flash.OFF

        fun getFlash(): Flash = flash

        fun getIconRes(): Int = when (flash) {
            Flash.ON -> R.drawable.ic_camera_flash_on
            Flash.AUTO -> R.drawable.ic_camera_flash_auto
            else -> R.drawable.ic_camera_flash_off
        }

        fun toggle() {
            flash = when (flash) {
                Flash.ON -> Flash.AUTO
                Flash.AUTO -> Flash.OFF
                else -> Flash.ON
            }
        }
    }
}
