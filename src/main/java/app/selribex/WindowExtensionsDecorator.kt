package app.selribex

/**
 * Wraps a WindowExtensions and may return the same instance, as the identity does.
 */
interface WindowExtensionsDecorator {
    fun decorate(selriBexExtensions: WindowExtensions): WindowExtensions
}
