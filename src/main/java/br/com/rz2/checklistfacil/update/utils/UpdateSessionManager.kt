/*
 * Holds one process-wide update session id that metrics attach to events; startNew replaces it
 * with a random UUID.
 */
package br.com.rz2.checklistfacil.update.utils

import java.util.UUID

object UpdateSessionManager {
    /**
     * Volatile makes a write from one thread visible to readers on other threads.
     */
    @Volatile
    private var currentId: String? = null

    @JvmStatic
    fun get(): String? = currentId

    @JvmStatic
    fun set(id: String?) {
        currentId = id
    }

    @JvmStatic
    fun startNew() {
        currentId = UUID.randomUUID().toString()
    }

    @JvmStatic
    fun clear() {
        currentId = null
    }
}
