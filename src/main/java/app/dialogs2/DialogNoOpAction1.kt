/*
 * Default primary-click handler for LastLocationFoundDialog, so clicking does nothing.
 */
package app.dialogs2

internal object DialogNoOpAction1 : () -> Unit {
    override fun invoke() {}
}
