/*
 * Default onClick for CustomBanner; invoking it does nothing and returns Unit.
 */
package app.ui.banner

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
