/*
 * Default primary-click handler for LastLocationWithoutAddressFoundDialog; it does nothing.
 */
package app.dialogs2

internal object DialogNoOpAction3 : () -> Unit {
    override fun invoke() {}
}
