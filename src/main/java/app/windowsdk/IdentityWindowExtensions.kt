/*
 * Decorator that returns the given extensions instance unchanged.
 */
package app.windowsdk

object IdentityWindowExtensions : WindowExtensionsDecorator {
    override fun decorate(windowSdkExtensions: WindowExtensions) = windowSdkExtensions
}
