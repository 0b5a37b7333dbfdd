package app.cache2

import dismissNeutralDialog.Cache
import vj.r_2

/**
 * A [Cache.Entry] that pairs a [key] with an [item].
 */
internal class CacheEntry(
    private val key: Function1<*, *>,
    private val item: r_2<*, *, *, *, *>,
) : Cache.Entry {

    override fun getKey(): Function1<*, *> = key

    /**
     * Returns the item paired with the key at construction.
     */
    fun getItem(): r_2<*, *, *, *, *> = item
}
