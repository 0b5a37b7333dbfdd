package camera

import app.camera.model.CameraProperties

/**
 * Each subclass fixes T to CameraProperties and carries one instance, so lens and flash mode come
 * from the subclass alone. Unlike CameraType, there is no idle or edit-image case, so a when over
 * these has eight branches.
 */
public sealed class CameraState<T> {
    public data class CameraBackFlashOff(val cameraProperties: CameraProperties)
        : CameraState<CameraProperties>()

    public data class CameraFrontFlashOff(val cameraProperties: CameraProperties)
        : CameraState<CameraProperties>()

    public data class CameraBackFlashAuto(val cameraProperties: CameraProperties)
        : CameraState<CameraProperties>()

    public data class CameraFrontFlashAuto(val cameraProperties: CameraProperties)
        : CameraState<CameraProperties>()

    public data class CameraBackFlashOn(val cameraProperties: CameraProperties)
        : CameraState<CameraProperties>()

    public data class CameraFrontFlashOn(val cameraProperties: CameraProperties)
        : CameraState<CameraProperties>()

    public data class CameraFront(val cameraProperties: CameraProperties)
        : CameraState<CameraProperties>()

    public data class CameraBack(val cameraProperties: CameraProperties)
        : CameraState<CameraProperties>()
}
