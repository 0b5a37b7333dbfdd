package timezone

import java.util.TimeZone

/**
 * Gives the time zone dates are written in: the device's own zone unless a subclass names
 * another.
 */
open class TimeZoneProvider {
    open fun getZoneId(): String = TimeZone.getDefault().id
}
