/*
 * Default tertiary-click handler for LastLocationWithoutAddressFoundDialog; it has no effect.
 */
package app.dialogs2

internal object DialogNoOpAction5 : () -> Unit {
    override fun invoke() {}
}
