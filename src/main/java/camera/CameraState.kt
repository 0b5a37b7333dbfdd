package camera

import app.camera.model.CameraProperties

/**
 * Each subclass carries one CameraProperties, so lens and flash mode come from the subclass
 * alone. Unlike CameraType, there is no idle or edit-image case, so a when over
 * these has eight branches.
 */
public sealed class CameraState {
    public data class CameraBackFlashOffState(val cameraProperties: CameraProperties)
        : CameraState()

    public data class CameraFrontFlashOffState(val cameraProperties: CameraProperties)
        : CameraState()

    public data class CameraBackFlashAutoState(val cameraProperties: CameraProperties)
        : CameraState()

    public data class CameraFrontFlashAutoState(val cameraProperties: CameraProperties)
        : CameraState()

    public data class CameraBackFlashOnState(val cameraProperties: CameraProperties)
        : CameraState()

    public data class CameraFrontFlashOnState(val cameraProperties: CameraProperties)
        : CameraState()

    public data class CameraFrontState(val cameraProperties: CameraProperties)
        : CameraState()

    public data class CameraBackState(val cameraProperties: CameraProperties)
        : CameraState()
}
