package br.com.rz2.checklistfacil.session.config.utils

import br.com.rz2.checklistfacil.session.model.Session
import org.json.JSONException
import org.json.JSONObject

/**
 * Converts the [Session.config] JSON string into a [JSONObject], if possible.
 */
internal val Session.configJson: JSONObject?
    get() = this.parseConfigJson()

fun Session.parseConfigJson(): JSONObject? {
    // Whitespace-only config is treated like a missing one and yields null.
    val raw = this.config?.trim()
    if (raw.isNullOrEmpty()) return null

    // Malformed JSON yields null instead of throwing, so readers fall back to their defaults.
    return try {
        JSONObject(raw)
    } catch (_: JSONException) {
        null
    }
}
