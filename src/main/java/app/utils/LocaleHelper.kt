/*
 * Maps the device's default language to a region-tagged code, falling back to "pt-br" for unlisted
 * languages and to an empty string when an exception occurs.
 */
package app.utils

import java.util.Locale

abstract class LocaleHelper {
    companion object {
        fun getLocaleCode(): String {
            return try {
                val currentLanguage = Locale.getDefault().language
                when (currentLanguage) {
                    "pt" -> "pt-br"
                    "es" -> "es-es"
                    "en" -> "en-us"
                    else -> "pt-br"
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }
}
