/*
 * Declares separate callbacks for a granted and a denied outcome.
 */
package app.common

interface PermissionCallback {
    fun onGranted()
    fun onDenied()
}
