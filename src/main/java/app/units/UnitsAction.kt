/*
 * Sealed action hierarchy whose only member is the Initial object.
 */
package app.units

sealed class UnitsAction {
    object Initial : UnitsAction()
}
