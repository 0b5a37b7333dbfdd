/*
 * Records the extensions version at construction. The companion's decorator defaults to the
 * identity one, so created instances are the private base unchanged.
 */
package app.windowsdk

import windowutil.ExtensionsVersion

abstract class WindowExtensions() {
    private val sdkVersion = ExtensionsVersion.current()

    companion object {
        private class BaseWindowExtensions : WindowExtensions()

        private var extensions: WindowExtensionsDecorator = IdentityWindowExtensions

        // Wraps a base instance with the current decorator.
        fun createExtensions() = extensions.decorate(BaseWindowExtensions())
    }
}
