/*
 * Default onLinkClick for CustomBanner; invoking it does nothing and returns Unit.
 */
package app.ui.banner

internal object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
