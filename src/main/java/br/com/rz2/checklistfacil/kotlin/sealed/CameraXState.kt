/*
 * Models the camera screen as states, one per lens side and flash mode (on, off, auto, or none
 * when that side has no flash), plus a recording state. The companion keeps the last activity and
 * its context in static fields that every state reads. So setActivity, reached through
 * getInitialState, getFacingCameraMode or fixWrongFacingCamera, must run before a state is built
 * or applied. getInitialState rebuilds the state from the saved flash mode. applyState then
 * updates the switch and flash buttons, changeState cycles the flash mode, and switchCamera moves
 * to the other lens, with most transitions writing the mode back to UserPreferences.
 */
package br.com.rz2.checklistfacil.kotlin.sealed

import androidx.camera.core.CameraSelector

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.view.View

import androidx.camera.core.ImageCapture

import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXActivity
import br.com.rz2.checklistfacil.kotlin.enums.CameraXFlashMode
import br.com.rz2.checklistfacil.kotlin.interfaces.CameraXModeChange
import br.com.rz2.checklistfacil.utils.UserPreferences

/**
 * The constructor argument is not stored; members of every subclass read the companion's activity
 * and context instead, so an instance acts on whichever activity was registered last.
 */
sealed class CameraXState(activity: CameraXActivity?) : CameraXModeChange {

    companion object {
        /**
         * Shared by all instances and replaced on each setActivity call.
         */
        private var activity: CameraXActivity? = null
        /**
         * Holds the same object as activity; the camera checks that read it answer false while it
         * is null.
         */
        private var context: Context? = null

        private fun setActivity(activity: CameraXActivity?) {
            this.activity = activity
            this.context = activity
        }

        fun getInitialState(activity: CameraXActivity?): CameraXState {

            setActivity(activity)

            // A null activity skips the lookup and yields CameraBackEmpty, with nothing stored on
            // any activity or applied.
            return activity?.run {
                val flashMode = UserPreferences.getCameraXFlashMode()

                // getFromMode may downgrade the saved mode to the Empty state of its side when
                // that lens has no flash.
                this@Companion.getFromMode(flashMode!!).also {

                    // The state is stored before fixWrongFacingCamera because that method compares
                    // the activity's selector against cameraXState and restarts the camera on a
                    // mismatch.
                    this.cameraXState = it
                    this@Companion.fixWrongFacingCamera(this)
                    // Applied last so the buttons and flash mode follow the corrected state; the
                    // flashing states also save their mode back here.
                    this.cameraXState?.applyState()
                }
            } ?: CameraBackEmpty(null)
        }

        /**
         * Maps a saved mode to a state, keeping the flash choice only when the matching lens
         * reports a flash. Example: CameraFrontFlashAutoState on a device whose front camera has
         * no flash gives CameraFrontEmpty. It reads the companion context, so with no activity
         * registered every flashing mode falls back to the Empty state of its side.
         */
        fun getFromMode(cameraXFlashMode: CameraXFlashMode): CameraXState {

            return when (cameraXFlashMode) {

                CameraXFlashMode.CameraBackFlashOnState -> {

                    if (hasBackCameraFlash(context)) {
                        CameraBackOn(activity)
                    } else {
                        CameraBackEmpty(activity)
                    }
                }
                CameraXFlashMode.CameraBackFlashOffState -> {

                    if (hasBackCameraFlash(context)) {
                        CameraBackOff(activity)
                    } else {
                        CameraBackEmpty(activity)
                    }
                }
                CameraXFlashMode.CameraBackFlashAutoState -> {

                    if (hasBackCameraFlash(context)) {
                        CameraBackAuto(activity)
                    } else {
                        CameraBackEmpty(activity)
                    }
                }
                CameraXFlashMode.CameraFrontFlashOnState -> {
                    if (hasFrontCameraFlash(context)) {
                        CameraFrontOn(activity)
                    } else {
                        CameraFrontEmpty(activity)
                    }
                }
                CameraXFlashMode.CameraFrontFlashOffState -> {
                    if (hasFrontCameraFlash(context)) {
                        CameraFrontOff(activity)
                    } else {
                        CameraFrontEmpty(activity)
                    }
                }
                CameraXFlashMode.CameraFrontFlashAutoState -> {
                    if (hasFrontCameraFlash(context)) {
                        CameraFrontAuto(activity)
                    } else {
                        CameraFrontEmpty(activity)
                    }
                }
                // Empty modes are returned as they are, without checking the hardware.
                CameraXFlashMode.CameraBackFlashEmptyState -> {
                    CameraBackEmpty(activity)
                }
                CameraXFlashMode.CameraFrontFlashEmptyState -> {
                    CameraFrontEmpty(activity)
                }
            }
        }

        /**
         * False when the context is null; otherwise true if any camera facing back reports an
         * available flash.
         */
        fun hasBackCameraFlash(context: Context?): Boolean {
            return context?.let {
                hasCameraWithFlash(it, CameraMetadata.LENS_FACING_BACK)
            } ?: false
        }

        fun hasFrontCameraFlash(context: Context?): Boolean {
            return context?.let {
                hasCameraWithFlash(it, CameraMetadata.LENS_FACING_FRONT)
            } ?: false
        }

        /**
         * Scans the camera ids and stops at the first one facing lensFacing whose
         * FLASH_INFO_AVAILABLE is true; a null characteristic never matches. A
         * CameraAccessException is printed and the result is false, even if a later camera would
         * have matched.
         */
        private fun hasCameraWithFlash(context: Context, lensFacing: Int): Boolean {
            val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

            try {
                for (cameraId in cameraManager.cameraIdList) {
                    val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                    val cOrientation = characteristics.get(CameraCharacteristics.LENS_FACING)
                    val available = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                    if (cOrientation == lensFacing && available == true) {
                        return true
                    }
                }
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * Checks the generic camera feature, then looks for a camera facing back.
         */
        fun hasBackCamera(): Boolean {
            return hasCamera(PackageManager.FEATURE_CAMERA, CameraMetadata.LENS_FACING_BACK)
        }


        fun hasFrontCamera(): Boolean {
            return hasCamera(
                PackageManager.FEATURE_CAMERA_FRONT,
                CameraMetadata.LENS_FACING_FRONT
            )
        }

        /**
         * True only when the package manager lists featureFaceCamera and some camera id reports
         * lensFacing. It reads the companion context, so it answers false until an activity is
         * registered. The return statements inside the let leave hasCamera directly; a
         * CameraAccessException is printed and falls through to false.
         */
        fun hasCamera(featureFaceCamera: String, lensFacing: Int): Boolean {

            return context?.packageManager?.let { isPackageContainKeyFeature ->
                if (isPackageContainKeyFeature.hasSystemFeature(featureFaceCamera)) {
                    val cameraManager =
                        context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                    try {
                        for (cameraId in cameraManager.cameraIdList) {
                            val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                            val cOrientation =
                                characteristics.get(CameraCharacteristics.LENS_FACING)
                            if (cOrientation == lensFacing) {
                                return true
                            }
                        }
                    } catch (e: CameraAccessException) {
                        e.printStackTrace()
                    }
                }
                return false
            } ?: false
        }

        /**
         * Translates the state type back into its CameraXFlashMode and persists it. Recording has
         * no mode, so recording never overwrites the saved flash choice, which is what lets
         * Recording.changeState rebuild the earlier state from the preference. A null state writes
         * nothing.
         */
        fun saveCameraStatePreference(cameraXState: CameraXState?) {
            cameraXState?.let {
                val mode = when (cameraXState) {
                    is CameraBackEmpty -> {
                        CameraXFlashMode.CameraBackFlashEmptyState
                    }
                    is CameraFrontEmpty -> {
                        CameraXFlashMode.CameraFrontFlashEmptyState
                    }
                    is CameraFrontOff -> {
                        CameraXFlashMode.CameraFrontFlashOffState
                    }
                    is CameraFrontOn -> {
                        CameraXFlashMode.CameraFrontFlashOnState
                    }
                    is CameraFrontAuto -> {
                        CameraXFlashMode.CameraFrontFlashAutoState
                    }
                    is CameraBackOff -> {
                        CameraXFlashMode.CameraBackFlashOffState
                    }
                    is CameraBackOn -> {
                        CameraXFlashMode.CameraBackFlashOnState
                    }
                    is CameraBackAuto -> {
                        CameraXFlashMode.CameraBackFlashAutoState
                    }
                    is Recording -> {
                        null
                    }
                }

                mode?.let { UserPreferences.setCameraXFlashMode(it) }
            }
        }

        /**
         * Cycles the flash during recording, chosen from the current ImageCapture flash mode. ON
         * moves to AUTO with the torch on, AUTO moves to OFF with the torch off, and OFF or any
         * other value, including a missing imageCapture, moves to ON with the torch on. Example:
         * starting from OFF, three calls give ON, AUTO, OFF.
         */
        fun setFlashRecordingStatus() {
            when (activity?.imageCapture?.flashMode) {
                ImageCapture.FLASH_MODE_ON -> {
                    applyCurrentState(ImageCapture.FLASH_MODE_AUTO, R.drawable.ic_camera_flash_auto)
                    activity?.enableTorch(true)
                }
                ImageCapture.FLASH_MODE_AUTO -> {
                    applyCurrentState(ImageCapture.FLASH_MODE_OFF, R.drawable.ic_camera_flash_off)
                    activity?.enableTorch(false)
                }
                else -> {
                    applyCurrentState(ImageCapture.FLASH_MODE_ON, R.drawable.ic_camera_flash_on)
                    activity?.enableTorch(true)
                }
            }
        }

        /**
         * Compares against the library's default selector, so any other front selector counts as
         * neither front nor back.
         */
        fun isFrontCameraActive(cameraSelector: CameraSelector): Boolean {

            return cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA
        }

        fun isBackCameraActive(cameraSelector: CameraSelector): Boolean {

            return cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA
        }

        /**
         * Any front state gives the front selector; back states, Recording, a null state or a null
         * activity give the back one. It also registers the activity for later calls.
         */
        fun getFacingCameraMode(activity: CameraXActivity?): CameraSelector {

            setActivity(activity)
            return activity?.run {
                when (cameraXState) {
                    is CameraFrontEmpty -> CameraSelector.DEFAULT_FRONT_CAMERA
                    is CameraFrontAuto -> CameraSelector.DEFAULT_FRONT_CAMERA
                    is CameraFrontOn -> CameraSelector.DEFAULT_FRONT_CAMERA
                    is CameraFrontOff -> CameraSelector.DEFAULT_FRONT_CAMERA
                    else -> CameraSelector.DEFAULT_BACK_CAMERA
                }
            } ?: CameraSelector.DEFAULT_BACK_CAMERA
        }

        /**
         * Brings the selected lens in line with the state's side. A null selector is derived from
         * the state and the camera started. Otherwise a back selector with a front state, or the
         * reverse, is swapped and the camera restarted. Both checks use the selector captured
         * before either swap, so at most one fires, and Recording belongs to neither group.
         */
        fun fixWrongFacingCamera(cameraXActivity: CameraXActivity) {

            setActivity(cameraXActivity)
            cameraXActivity.run {
                cameraSelector?.let { currentCameraMode ->

                    if (isBackCameraActive(currentCameraMode) &&
                        (cameraXState is CameraFrontOff ||
                            cameraXState is CameraFrontOn ||
                            cameraXState is CameraFrontAuto ||
                            cameraXState is CameraFrontEmpty)
                    ) {
                        cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
                        startCamera()
                    }
                    if (isFrontCameraActive(currentCameraMode) &&
                        (cameraXState is CameraBackOff ||
                            cameraXState is CameraBackOn ||
                            cameraXState is CameraBackAuto ||
                            cameraXState is CameraBackEmpty)
                    ) {
                        cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                        startCamera()
                    }
                } ?: run {

                    cameraSelector = getFacingCameraMode(this)
                    startCamera()
                }
            }
        }

        /**
         * Sets the capture flash mode, shows the flash button and sets its icon. It does not touch
         * the preference, so callers save the mode themselves, and it does nothing where
         * imageCapture or binding is null.
         */
        fun applyCurrentState(flashMode: Int, resourceId: Int) {
            activity?.imageCapture?.flashMode = flashMode
            activity?.binding?.flashButton?.visibility = View.VISIBLE
            activity?.binding?.flashButton?.setImageResource(resourceId)
        }

        /**
         * The state becomes Recording and its applyState hides the switch icon before captureVideo
         * runs. Nothing happens without a registered activity.
         */
        fun startVideoRecord() {

            activity?.let {
                it.cameraXState = Recording(it)
                it.cameraXState?.applyState()
                it.captureVideo()
            }
        }
    }

    /**
     * Active while video is captured: lens switching and a second start are ignored, and
     * changeState hands control back to the saved flash state.
     */
    class Recording(
        activity: CameraXActivity?
    ) :
        CameraXState(activity) {

        /**
         * Only the switch icon is hidden; the flash button keeps whatever the previous state set.
         */
        override fun applyState() {
            activity?.let {
                it.binding?.switchIcon?.visibility = View.GONE
            }
        }

        /**
         * captureVideo is called first. Then getInitialState rebuilds the previous state from the
         * saved mode, which Recording never overwrote, and applies it. Rotation is unblocked and
         * the rebuilt state saved.
         */
        override fun changeState() {
            activity?.let {
                it.captureVideo()
                getInitialState(it)
                it.unblockRotation()
                saveCameraStatePreference(it.cameraXState)
            }
        }

        override fun startRecording() {
            //do nothing
        }

        override fun switchCamera(activity: CameraXActivity?) {
            //do nothing
        }
    }

    /**
     * Back lens with the flash forced on; changeState moves to CameraBackAuto.
     */
    class CameraBackOn(activity: CameraXActivity?) : CameraXState(activity) {

        /**
         * The switch icon shows only if a front camera exists. The flash button shows only if a
         * back flash exists, and only then is FLASH_MODE_ON applied and the mode saved; without a
         * back flash nothing is saved.
         */
        override fun applyState() {
            activity?.binding?.switchIcon?.visibility =
                when (hasFrontCamera()) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            when (hasBackCameraFlash(context)) {
                false -> View.GONE
                true -> View.VISIBLE
            }.also { flashState ->
                activity?.binding?.flashButton?.visibility = flashState
                if (flashState == View.VISIBLE) {
                    applyCurrentState(ImageCapture.FLASH_MODE_ON, R.drawable.ic_camera_flash_on)
                    saveCameraStatePreference(this)
                }
            }
        }

        /**
         * Cycles On to Auto. The preference is written directly and the new state is not applied,
         * so only the flash mode and its icon change.
         */
        override fun changeState() {
            UserPreferences.setCameraXFlashMode(CameraXFlashMode.CameraBackFlashAutoState)
            applyCurrentState(ImageCapture.FLASH_MODE_AUTO, R.drawable.ic_camera_flash_auto)
            activity?.let {
                it.cameraXState = CameraBackAuto(it)
            }
        }

        /**
         * Only this state turns the torch on before recording starts.
         */
        override fun startRecording() {
            activity?.enableTorch(true)
            startVideoRecord()
        }

        /**
         * Needs a front camera, else nothing happens. The front state keeps the flash-on choice
         * when the front lens has a flash and is CameraFrontEmpty otherwise. It is applied and
         * saved before startCamera runs with the front selector.
         */
        override fun switchCamera(activity: CameraXActivity?) {
            activity?.let {
                if (hasFrontCamera()) {
                    activity.cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
                    activity.cameraXState = when (hasFrontCameraFlash(activity)) {
                        false -> CameraFrontEmpty(activity)
                        true -> CameraFrontOn(activity)
                    }
                    activity.cameraXState?.applyState()
                    saveCameraStatePreference(activity.cameraXState)
                    activity.startCamera()
                }
            }
        }
    }

    /**
     * Back lens with the flash off; changeState moves to CameraBackOn.
     */
    class CameraBackOff(activity: CameraXActivity?) : CameraXState(activity) {
        /**
         * Same checks as CameraBackOn.applyState, applying FLASH_MODE_OFF.
         */
        override fun applyState() {
            activity?.binding?.switchIcon?.visibility =
                when (hasFrontCamera()) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            when (hasBackCameraFlash(context)) {
                false -> View.GONE
                true -> View.VISIBLE
            }.also { flashState ->
                activity?.binding?.flashButton?.visibility = flashState
                if (flashState == View.VISIBLE) {
                    applyCurrentState(ImageCapture.FLASH_MODE_OFF, R.drawable.ic_camera_flash_off)
                    saveCameraStatePreference(this)
                }
            }
        }

        /**
         * Cycles Off to On. The new state is stored before the preference and flash mode, the
         * reverse of the other flash states; the result is the same.
         */
        override fun changeState() {

            activity?.let {
                it.cameraXState = CameraBackOn(it)
            }

            UserPreferences.setCameraXFlashMode(CameraXFlashMode.CameraBackFlashOnState)
            applyCurrentState(ImageCapture.FLASH_MODE_ON, R.drawable.ic_camera_flash_on)
        }

        override fun startRecording() {
            startVideoRecord()
        }

        /**
         * Same path as CameraBackOn.switchCamera, but a front flash maps to CameraFrontOff.
         */
        override fun switchCamera(activity: CameraXActivity?) {

            activity?.let {

                if (hasFrontCamera()) {

                    activity.cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

                    activity.cameraXState = when (hasFrontCameraFlash(activity)) {
                        false -> CameraFrontEmpty(activity)
                        true -> CameraFrontOff(activity)
                    }
                    activity.cameraXState?.applyState()

                    saveCameraStatePreference(activity.cameraXState)
                    activity.startCamera()
                }
            }
        }
    }

    /**
     * Back lens with automatic flash; changeState moves to CameraBackOff, closing the cycle On,
     * Auto, Off, On.
     */
    class CameraBackAuto(activity: CameraXActivity?) : CameraXState(activity) {
        /**
         * FLASH_MODE_AUTO is applied and saved only when a back flash exists.
         */
        override fun applyState() {
            activity?.binding?.switchIcon?.visibility =
                when (hasFrontCamera()) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            when (hasBackCameraFlash(context)) {
                false -> View.GONE
                true -> View.VISIBLE
            }.also { flashState ->
                activity?.binding?.flashButton?.visibility = flashState
                if (flashState == View.VISIBLE) {
                    applyCurrentState(ImageCapture.FLASH_MODE_AUTO, R.drawable.ic_camera_flash_auto)
                    saveCameraStatePreference(this)
                }
            }
        }

        /**
         * Cycles Auto to Off without applying the new state.
         */
        override fun changeState() {
            UserPreferences.setCameraXFlashMode(CameraXFlashMode.CameraBackFlashOffState)
            applyCurrentState(ImageCapture.FLASH_MODE_OFF, R.drawable.ic_camera_flash_off)
            activity?.let {
                it.cameraXState = CameraBackOff(it)
            }
        }

        override fun startRecording() {
            startVideoRecord()
        }

        /**
         * A front flash maps to CameraFrontAuto, so the auto choice carries over.
         */
        override fun switchCamera(activity: CameraXActivity?) {
            activity?.let {
                if (hasFrontCamera()) {
                    activity.cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
                    activity.cameraXState = when (hasFrontCameraFlash(activity)) {
                        false -> CameraFrontEmpty(activity)
                        true -> CameraFrontAuto(activity)
                    }
                    activity.cameraXState?.applyState()
                    saveCameraStatePreference(activity.cameraXState)
                    activity.startCamera()
                }
            }
        }
    }

    /**
     * Back lens without a flash: the flash button stays hidden and changeState does nothing.
     */
    class CameraBackEmpty(activity: CameraXActivity?) : CameraXState(activity) {
        /**
         * Unlike the flash states, this one always saves its mode, since there is no flash check
         * to pass.
         */
        override fun applyState() {
            activity?.binding?.switchIcon?.visibility = when (hasFrontCamera()) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            activity?.binding?.flashButton?.visibility = View.GONE
            saveCameraStatePreference(this)
        }

        override fun changeState() {
          //do nothing
        }

        override fun startRecording() {
            startVideoRecord()
        }

        /**
         * Needs a front camera. A front flash gives CameraFrontOff. The state is saved before it
         * is applied, and applyState may save the same mode again.
         */
        override fun switchCamera(activity: CameraXActivity?) {
            activity?.let {
                if (hasFrontCamera()) {
                    activity.cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
                    activity.cameraXState = when (hasFrontCameraFlash(activity)) {
                        false -> CameraFrontEmpty(activity)
                        true -> CameraFrontOff(activity)
                    }
                    saveCameraStatePreference(activity.cameraXState)
                    activity.cameraXState?.applyState()
                    activity.startCamera()
                }
            }
        }
    }

    /**
     * Front lens with the flash on; changeState moves to CameraFrontAuto.
     */
    class CameraFrontOn(activity: CameraXActivity?) : CameraXState(activity) {
        /**
         * The switch icon depends on a back camera existing, the flash button on a front flash.
         */
        override fun applyState() {
            activity?.binding?.switchIcon?.visibility =
                when (hasBackCamera()) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            when (hasFrontCameraFlash(context)) {
                false -> View.GONE
                true -> View.VISIBLE
            }.also { flashState ->
                activity?.binding?.flashButton?.visibility = flashState
                if (flashState == View.VISIBLE) {
                    applyCurrentState(ImageCapture.FLASH_MODE_ON, R.drawable.ic_camera_flash_on)
                    saveCameraStatePreference(this)
                }
            }
        }

        /**
         * Cycles On to Auto; the new state is not applied.
         */
        override fun changeState() {
            UserPreferences.setCameraXFlashMode(CameraXFlashMode.CameraFrontFlashAutoState)
            applyCurrentState(ImageCapture.FLASH_MODE_AUTO, R.drawable.ic_camera_flash_auto)
            activity?.let {
                it.cameraXState = CameraFrontAuto(it)
            }
        }

        override fun startRecording() {
            startVideoRecord()
        }

        /**
         * Switches only when the back lens has a flash, not merely a back camera, and goes to
         * CameraBackOn; without a back flash the press is ignored.
         */
        override fun switchCamera(activity: CameraXActivity?) {
            activity?.let {
                if (hasBackCameraFlash(activity)) {
                    activity.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                    activity.cameraXState = CameraBackOn(activity)
                    activity.cameraXState?.applyState()
                    saveCameraStatePreference(activity.cameraXState)
                    activity.startCamera()
                }
            }
        }
    }

    /**
     * Front lens with the flash off; changeState moves to CameraFrontOn.
     */
    class CameraFrontOff(activity: CameraXActivity?) : CameraXState(activity) {
        override fun applyState() {
            activity?.binding?.switchIcon?.visibility =
                when (hasBackCamera()) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            when (hasFrontCameraFlash(context)) {
                false -> View.GONE
                true -> View.VISIBLE
            }.also { flashState ->
                activity?.binding?.flashButton?.visibility = flashState
                if (flashState == View.VISIBLE) {
                    applyCurrentState(ImageCapture.FLASH_MODE_OFF, R.drawable.ic_camera_flash_off)
                    saveCameraStatePreference(this)
                }
            }
        }

        /**
         * Cycles Off to On; the new state is not applied.
         */
        override fun changeState() {
            UserPreferences.setCameraXFlashMode(CameraXFlashMode.CameraFrontFlashOnState)
            applyCurrentState(ImageCapture.FLASH_MODE_ON, R.drawable.ic_camera_flash_on)
            activity?.let {
                it.cameraXState = CameraFrontOn(it)
            }
        }

        override fun startRecording() {
            startVideoRecord()
        }


        /**
         * This switch has no hardware check and always goes to CameraBackOff. Its applyState hides
         * the flash button when the back has no flash, and a later getFromMode turns the saved
         * mode into CameraBackEmpty there.
         */
        override fun switchCamera(activity: CameraXActivity?) {
            activity?.let {
                activity.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                activity.cameraXState = CameraBackOff(activity)
                activity.cameraXState?.applyState()
                saveCameraStatePreference(activity.cameraXState)
                activity.startCamera()
            }
        }
    }

    /**
     * Front lens with automatic flash; changeState moves to CameraFrontOff.
     */
    class CameraFrontAuto(activity: CameraXActivity?) : CameraXState(activity) {

        /**
         * Here the mode is saved before the flash mode is set, the reverse of the other flash
         * states.
         */
        override fun applyState() {
            activity?.binding?.switchIcon?.visibility =
                when (hasBackCamera()) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            when (hasFrontCameraFlash(context)) {
                false -> View.GONE
                true -> View.VISIBLE
            }.also { flashState ->
                activity?.binding?.flashButton?.visibility = flashState
                if (flashState == View.VISIBLE) {
                    saveCameraStatePreference(this)
                    applyCurrentState(ImageCapture.FLASH_MODE_AUTO, R.drawable.ic_camera_flash_auto)
                }
            }
        }

        /**
         * Cycles Auto to Off; the new state is not applied.
         */
        override fun changeState() {
            UserPreferences.setCameraXFlashMode(CameraXFlashMode.CameraFrontFlashOffState)
            applyCurrentState(ImageCapture.FLASH_MODE_OFF, R.drawable.ic_camera_flash_off)
            activity?.let {
                it.cameraXState = CameraFrontOff(it)
            }
        }

        override fun startRecording() {
            startVideoRecord()
        }

        /**
         * Needs a back flash and carries the auto choice to CameraBackAuto.
         */
        override fun switchCamera(activity: CameraXActivity?) {
            activity?.let {
                if (hasBackCameraFlash(activity)) {
                    activity.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                    activity.cameraXState = CameraBackAuto(activity)
                    activity.cameraXState?.applyState()
                    saveCameraStatePreference(activity.cameraXState)
                    activity.startCamera()
                }
            }
        }
    }

    /**
     * Front lens without a flash: the flash button stays hidden and changeState does nothing.
     */
    class CameraFrontEmpty(activity: CameraXActivity?) : CameraXState(activity) {

        /**
         * Always saves its mode, as CameraBackEmpty does.
         */
        override fun applyState() {
            activity?.binding?.switchIcon?.visibility = when (hasBackCamera()) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            activity?.binding?.flashButton?.visibility = View.GONE
            saveCameraStatePreference(this)
        }

        override fun changeState() {
            //do nothing
        }

        override fun startRecording() {
            startVideoRecord()
        }

        /**
         * Switches when the back has a flash, or when the preview_camera_empty_back_support
         * resource allows a back side without one. Example: no back flash with the flag true gives
         * CameraBackEmpty, while a back flash gives CameraBackOff whatever the flag.
         */
        override fun switchCamera(activity: CameraXActivity?) {
            activity?.let {
                val emptyBackCameraAllowed = activity.resources.getBoolean(R.bool.preview_camera_empty_back_support)

                if (hasBackCameraFlash(activity) || emptyBackCameraAllowed) {
                    activity.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                    // The back side starts as Empty when it has no flash, and as Off when a back
                    // flash exists.
                    activity.cameraXState = when (!hasBackCameraFlash(activity)) {
                                                true -> CameraBackEmpty(activity)
                                                false -> CameraBackOff(activity)
                                            }

                    // Saved before applyState, as in CameraBackEmpty.switchCamera.
                    saveCameraStatePreference(activity.cameraXState)
                    activity.cameraXState?.applyState()
                    activity.startCamera()
                }
            }
        }
    }
}
