/*
 * Default secondary-click handler for LastLocationFoundDialog; invoking it does nothing.
 */
package app.dialogs2

internal object DialogNoOpAction2 : () -> Unit {
    override fun invoke() {}
}
