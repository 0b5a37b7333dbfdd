/*
 * Holds a switch flag and a flash mode as one immutable value.
 */
package app.camera.model

import camera.FlashMode

data class CameraProperties(
    val canSwitch: Boolean,
    val flashMode: FlashMode
)
