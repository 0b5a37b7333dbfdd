/*
 * Holds one shared mutable timestamp; reset returns it to zero.
 */
package app.utils

abstract class TimestampHolder {
    companion object {
        var timestamp: Long = 0L
        fun reset() {
            timestamp = 0
        }
    }
}
