/*
 * Seven singleton flash modes; a when over FlashMode can list them exhaustively.
 */
package app.camera

sealed class FlashMode {
    object Auto : FlashMode()
    object On : FlashMode()
    object Off : FlashMode()
    object Torch : FlashMode()
    object RedEye : FlashMode()
    object Fill : FlashMode()
    object Unknown : FlashMode()
}
