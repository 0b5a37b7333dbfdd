/*
 * Single-method hook that may wrap or replace a window extensions instance.
 */
package app.windowsdk

interface WindowExtensionsDecorator {
    fun decorate(windowSdkExtensions: WindowExtensions): WindowExtensions
}
