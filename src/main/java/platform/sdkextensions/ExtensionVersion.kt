/*
 * Reads an SDK extension version and returns 0 when the device is older than Android R.
 */
package platform.sdkextensions

import android.os.Build
import android.os.ext.SdkExtensions

object ExtensionVersion {

    fun getSafeExtensionVersion(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersionHolder.readExtensionVersion()
        } else {
            EXTENSION_VERSION_UNAVAILABLE
        }

    /**
     * The SdkExtensions call lives in this nested object, and it is reached only after the R check
     * passes.
     */
    private object ExtensionVersionHolder {
        fun readExtensionVersion(): Int {
            // Ad services SDK extension
            return SdkExtensions.getExtensionVersion(1000000)
        }
    }

    private const val EXTENSION_VERSION_UNAVAILABLE = 0

}
