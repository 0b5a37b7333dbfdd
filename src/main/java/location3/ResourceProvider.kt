/*
 * Looks up a string by resource id without exposing its source.
 */
package location3

interface ResourceProvider {
    fun getString(id: Int): String
}
