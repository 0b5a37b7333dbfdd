package app.camera

/**
 * The flash state the camera screens show, one per stored flash mode.
 */
enum class FlashModeState {
    OFF,
    ON,
    AUTO
}
