package br.com.rz2.checklistfacil.session.config.utils

import br.com.rz2.checklistfacil.session.SessionRepository
import org.json.JSONObject

/**
 * Gerencia o acesso às configurações do usuário armazenadas na sessão atual.
 *
 * Se as configurações não puderem ser lidas ou a chave não existir, retorna um valor padrão.
 */
object UserConfig {

    /**
     * Recupera um valor booleano das configurações do usuário.
     *
     * @param key Dot path separated by dots to read a configuration
     * @param fallbackValue Valor padrão caso a chave não seja encontrada.
     * @return O valor booleano encontrado ou o valor padrão.
     */
    @JvmStatic
    fun getBoolean(key: String, fallbackValue: Boolean): Boolean {
        return SessionRepository.getSession().configJson?.resolvePath(key)?.let { (node, leafKey) ->
            node.optBoolean(leafKey, fallbackValue)
        } ?: fallbackValue
    }

    /**
     * Recupera um valor inteiro das configurações do usuário.
     *
     * @param key Dot path separated by dots to read a configuration
     * @param fallbackValue Valor padrão caso a chave não seja encontrada.
     * @return O valor inteiro encontrado ou o valor padrão.
     */
    @JvmStatic
    fun getInt(key: String, fallbackValue: Int): Int {
        return SessionRepository.getSession().configJson?.resolvePath(key)?.let { (node, leafKey) ->
            node.optInt(leafKey, fallbackValue)
        } ?: fallbackValue
    }

    /**
     * Recupera um valor de string das configurações do usuário.
     *
     * @param key Dot path separated by dots to read a configuration
     * @param fallbackValue Valor padrão caso a chave não seja encontrada.
     * @return A string encontrada ou o valor padrão.
     */
    @JvmStatic
    fun getString(key: String, fallbackValue: String): String {
        return SessionRepository.getSession().configJson?.resolvePath(key)?.let { (node, leafKey) ->
            node.optString(leafKey, null) ?: fallbackValue
        } ?: fallbackValue
    }

    private fun <T> getFromPath(
        key: String,
        fallbackValue: T,
        reader: (node: JSONObject, leafKey: String, defaultValue: T) -> T?
    ): T {
        return SessionRepository.getSession().configJson?.resolvePath(key)?.let { (node, leafKey) ->
            reader(node, leafKey, fallbackValue) ?: fallbackValue
        } ?: fallbackValue
    }

    private fun JSONObject.resolvePath(key: String): Pair<JSONObject, String>? {
        // A key without dots is looked up directly on the root object, even if blank.
        if (!key.contains('.')) {
            return Pair(this, key)
        }

        // Blank segments are dropped, so "a..b" resolves like "a.b" and "." yields null.
        val segments = key.split('.').filter { it.isNotBlank() }
        if (segments.isEmpty()) return null

        var current: JSONObject = this
        for (segment in segments.dropLast(1)) {
            // Any intermediate segment that is missing or not an object aborts the lookup with
            // null, giving the fallback.
            current = current.optJSONObject(segment) ?: return null
        }

        // For "sync.retry.max" the node is root["sync"]["retry"] and the leaf key is "max".
        val leafKey = segments.last()
        return Pair(current, leafKey)
    }
}
