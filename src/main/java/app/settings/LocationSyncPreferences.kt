/*
 * Exposes the last known coordinates, a setter for each, and a read-only Wi-Fi-only sync flag.
 */
package app.settings

interface LocationSyncPreferences {

    val lastKnownLatitude: Double

    val lastKnownLongitude: Double

    val isSyncOnlyOnWifi: Boolean

    fun saveLastKnownLatitude(value: Double)

    fun saveLastKnownLongitude(value: Double)
}
