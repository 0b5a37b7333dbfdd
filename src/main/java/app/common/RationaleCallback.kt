package app.common

/**
 * Told when the user confirms the explanation shown before a permission prompt.
 */
interface RationaleCallback {
    fun onConfirm()
}
