/*
 * Weakly holds a value; get() yields null after collection or clear().
 */
package app.util

import java.lang.ref.WeakReference

class WeakHolder<T>(reference: T) {
    private val reference = WeakReference<T>(reference)
    fun get(): T? = reference.get()
    fun clear() {
        reference.clear()
    }
}
