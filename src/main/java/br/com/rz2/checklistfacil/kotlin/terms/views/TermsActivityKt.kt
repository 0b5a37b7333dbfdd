@file:JvmName("TermsActivityKt")

package br.com.rz2.checklistfacil.kotlin.terms.views

import java.util.Locale

/**
 * Selects the terms PDF asset based on the given locale.
 *
 * Supported languages:
 * - pt (Portuguese) -> terms_pt.pdf
 * - es (Spanish) -> terms_es.pdf
 * - All others -> terms_en.pdf (English)
 *
 * @param locale The Locale to select terms for.
 * @return The filename of the PDF asset.
 */
fun selectTermsAsset(locale: Locale): String {
    // Only the language part is compared, so any region such as pt-BR or es-MX maps to the same
    // file.
    val lang = locale.language.lowercase(locale)
    return when (lang) {
        "pt" -> "terms_pt.pdf"
        "es" -> "terms_es.pdf"
        else -> "terms_en.pdf"
    }
}
