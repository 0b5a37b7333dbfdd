/*
 * Declares nested singleton objects, each exposed as a property of its enclosing object.
 */
package app.singletons

object SingletonHolder {
    object NestedHolder {
        object LeafHolder
        val leaf = LeafHolder
    }

    object ColorDefaults
    val marker = ColorDefaults
}
