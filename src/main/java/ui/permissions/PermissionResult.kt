/*
 * Outcome of a permission request: granted or denied, each a singleton.
 */
package ui.permissions

sealed class PermissionResult {
    object PermissionGranted : PermissionResult()
    object PermissionDenied : PermissionResult()
}
