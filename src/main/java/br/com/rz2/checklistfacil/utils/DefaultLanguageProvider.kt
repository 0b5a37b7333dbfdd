package br.com.rz2.checklistfacil.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Gives the language dates are shown in.
 */
interface DefaultLanguageProvider {
    fun getDefaultLanguage(): String
}

/**
 * The date in its language's pattern: English year first, every other language day first.
 */
fun Date.toFormat(languageProvider: DefaultLanguageProvider): String {
    val pattern = when (languageProvider.getDefaultLanguage()) {
        "en" -> "yyyy-MM-dd"
        else -> "dd/MM/yyyy"
    }
    return SimpleDateFormat(pattern, Locale.getDefault()).format(this)
}
