/*
 * Lets implementations supply the app's version name as a string.
 */
package app.common

interface AppVersionProvider {
    fun getAppVersionName(): String
}
