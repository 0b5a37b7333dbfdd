package app.sync2

/**
 * How urgently the store update found by the in-app update check must be installed: NO_UPDATE when
 * there is none, LEVEL_0 (no action) up to LEVEL_5 (the immediate flow).
 */
enum class UpdatePriority {
    NO_UPDATE,
    LEVEL_0,
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4,
    LEVEL_5,
}
