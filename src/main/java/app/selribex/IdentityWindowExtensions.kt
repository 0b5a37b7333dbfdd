package app.selribex

/**
 * Default decorator that returns the given extensions unchanged.
 */
object IdentityWindowExtensions : WindowExtensionsDecorator {
    override fun decorate(selriBexExtensions: WindowExtensions) = selriBexExtensions
}
