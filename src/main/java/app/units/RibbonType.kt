/*
 * Enumerates ribbon states, each paired with a fixed integer index.
 */
package app.units

enum class RibbonType(val index: Int) {
    EMPTY(0),
    USE_LAST_LOCATION(1),
    USING_LAST_LOCATION(2),
    LAST_LOCATION_NOT_FOUND(3),
    ;

    companion object
}
